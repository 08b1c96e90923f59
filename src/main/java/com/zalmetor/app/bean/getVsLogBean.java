/*
 * Plain data for a parsed reply whose data is a list of DataBean log entries; there are no
 * setters, so the fields are filled reflectively and read through getters.
 */
package com.zalmetor.app.bean;

import java.util.List;

/** The answer of User/getVsLog: the 共享值 log. */
public class getVsLogBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Counts, amounts and times are all kept as raw Strings, unparsed and unchecked, and any
         * field is null if the reply lacks it.
         */
        private String all_bonus_day;
        private String bonus_day;
        private String bonus_end;
        private String create_time;
        private String mark;
        private String type;
        private String vs_num;

        public String getAll_bonus_day() {
            return all_bonus_day;
        }

        public String getBonus_day() {
            return bonus_day;
        }

        public String getBonus_end() {
            return bonus_end;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMark() {
            return mark;
        }

        public String getType() {
            return type;
        }

        public String getVs_num() {
            return vs_num;
        }
    }
}
