/*
 * Unlike Response, carries its own code, msg and data, so the whole answer parses into this class.
 * Its data mixes int counters, string settings and a list of SecondBean steps, each with num and
 * vs_num.
 */
package com.zalmetor.app.bean;

import java.util.List;

/** The answer of NewCallback/qqAdverIsSee: the rewarded-video ladder and the user's progress on it. */
public class VideoInfo {

    /**
     * Returned raw; Response treats 0 as success, but nothing in this class checks the value.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int is_kan;
        private int number;
        private int last_time;
        private String uid;
        /**
         * These two are text while number and last_time are ints, so any comparison between them
         * needs a parse first.
         */
        private String video_adver_number;
        private String video_adver_space_time;
        private String qq_advert_aid;
        /**
         * Each step keeps num and vs_num as text; getSecond returns the list as parsed, which may
         * be null.
         */
        private List<SecondBean> second;

        public int getIs_kan() {
            return is_kan;
        }

        public int getNumber() {
            return number;
        }

        public int getLast_time() {
            return last_time;
        }

        public String getUid() {
            return uid;
        }

        public String getVideo_adver_number() {
            return video_adver_number;
        }

        public String getVideo_adver_space_time() {
            return video_adver_space_time;
        }

        public String getQq_advert_aid() {
            return qq_advert_aid;
        }

        public List<SecondBean> getSecond() {
            return second;
        }

        public static class SecondBean {

            private String num;
            private String vs_num;

            public String getNum() {
                return num;
            }

            public String getVs_num() {
                return vs_num;
            }
        }
    }
}
