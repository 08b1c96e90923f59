/*
 * Plain data for one parsed server reply: the root holds a single DataBean, which pairs one
 * ResBean summary with a list of StarListBean rows. No class here has setters or constructors, so
 * the private fields can only be filled reflectively, such as by a JSON parser matching field
 * names, and are read back through getters.
 */
package com.zalmetor.app.bean;

import java.util.List;

/** The answer of NewApi/getStarIndex: the user's star level and the star-level table. */
public class getStarIndexBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both stay null when nothing fills them, so callers check each before use.
         */
        private ResBean res;
        private List<StarListBean> star_list;

        public ResBean getRes() {
            return res;
        }

        public List<StarListBean> getStar_list() {
            return star_list;
        }

        public static class ResBean {

            private String one_activity;
            private String team_activity;
            private String star_level;

            public String getOne_activity() {
                return one_activity;
            }

            public String getTeam_activity() {
                return team_activity;
            }

            public String getStar_level() {
                return star_level;
            }
        }

        /**
         * Every column here, like every value in ResBean, is a raw String, so any number in it
         * must be parsed by the reader.
         */
        public static class StarListBean {

            private String name;
            private String one;
            private String two;
            private String three;
            private String four;
            private String five;

            public String getName() {
                return name;
            }

            public String getOne() {
                return one;
            }

            public String getTwo() {
                return two;
            }

            public String getThree() {
                return three;
            }

            public String getFour() {
                return four;
            }

            public String getFive() {
                return five;
            }
        }
    }
}
