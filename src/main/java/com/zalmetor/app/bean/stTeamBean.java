/*
 * Plain data for a parsed reply: the root wraps a DataBean pairing one ResBean summary with a list
 * of TeamListBean member rows. There are no setters, so fields are filled reflectively and read
 * through getters.
 */
package com.zalmetor.app.bean;

import java.util.List;

/** The answer of NewApi/stTeam: the ST team's figures and its members. */
public class stTeamBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResBean res;
        private List<TeamListBean> team_list;

        public ResBean getRes() {
            return res;
        }

        public List<TeamListBean> getTeam_list() {
            return team_list;
        }

        /**
         * Its four fields reappear by name in TeamListBean, but the two classes share no
         * supertype, so code that reads both must access each one separately.
         */
        public static class ResBean {

            private String one_activity;
            private String team_activity;
            private String team_num;
            private String star_level;

            public String getOne_activity() {
                return one_activity;
            }

            public String getTeam_activity() {
                return team_activity;
            }

            public String getTeam_num() {
                return team_num;
            }

            public String getStar_level() {
                return star_level;
            }
        }

        /**
         * Each member row adds avatar and name to the summary's four figures; all values are raw
         * Strings, numbers included, and each is null when its key is missing.
         */
        public static class TeamListBean {

            private String avatar;
            private String name;
            private String one_activity;
            private String team_activity;
            private String team_num;
            private String star_level;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getOne_activity() {
                return one_activity;
            }

            public String getTeam_activity() {
                return team_activity;
            }

            public String getTeam_num() {
                return team_num;
            }

            public String getStar_level() {
                return star_level;
            }
        }
    }
}
