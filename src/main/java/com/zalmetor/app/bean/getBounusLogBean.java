/*
 * Lists the log lines straight under data, one DataBean per line, with amount, time, exp and sign
 * as text, and has no code or msg of its own.
 */
package com.zalmetor.app.bean;

import java.util.List;

/** The answer of User/getBounusLog: dividend, withdrawal or balance log lines. */
public class getBounusLogBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * bonus_money is text, so a total over lines needs a parse of each; sign is kept exactly
         * as it arrives.
         */
        private String bonus_money;
        private String create_time;
        private String exp;
        private String sign;

        public String getBonus_money() {
            return bonus_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getExp() {
            return exp;
        }

        public String getSign() {
            return sign;
        }
    }
}
