/*
 * Holds one wallet's amounts, wallet_num and lock_num, next to a page of its log lines, each with
 * exp, time, sign, num and wallet_type. Everything is text, and the wrapper has no code or msg.
 */
package com.zalmetor.app.bean;

import java.util.List;

/** The answer of NewApi/getNewLogs: a wallet's amounts and a page of its log. */
public class getNewLogsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both amounts are text; anything that adds or compares them must parse them first.
         */
        private String wallet_num;
        private String lock_num;
        private List<ListBean> list;

        public String getWallet_num() {
            return wallet_num;
        }

        public String getLock_num() {
            return lock_num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String exp;
            private String create_time;
            private String sign;
            private String num;
            /**
             * Each line carries its own wallet_type as text, kept as it arrives.
             */
            private String wallet_type;

            public String getExp() {
                return exp;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getSign() {
                return sign;
            }

            public String getNum() {
                return num;
            }

            public String getWallet_type() {
                return wallet_type;
            }
        }
    }
}
