/*
 * Holds a three-part envelope: an int status code, a message string and a DataBean payload, which
 * in turn carries a level string and a list of AgentConfigBean records. Every accessor only reads
 * or writes its field, with no checks, copying or defaults beyond Java's own, so reference fields
 * start null and int fields start at 0. Callers walk getData(), then getAgentConfig(), and must
 * test each step for null before reading a record.
 */
package com.zalmetor.app.bean;

import java.util.List;

public class DlsBean {

    /**
     * Starts at 0, so a freshly built instance and one whose code was set to 0 look the same.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called; getData hands back this same object, so changes made
     * through it are seen here.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created on its own without a DlsBean instance.
     */
    public static class DataBean {

        private String agent_level;
        /**
         * setAgentConfig stores the reference it is given, so later changes to the caller's list
         * show up here; an unset list reads as null.
         */
        private List<AgentConfigBean> agentConfig;

        public String getAgent_level() {
            return agent_level;
        }

        public void setAgent_level(String agent_level) {
            this.agent_level = agent_level;
        }

        public List<AgentConfigBean> getAgentConfig() {
            return agentConfig;
        }

        public void setAgentConfig(List<AgentConfigBean> agentConfig) {
            this.agentConfig = agentConfig;
        }

        /**
         * Each record holds mostly text: numeric-looking values such as buy_amount or
         * dividend_ratio stay strings, so a value of "12.50" comes back as that exact text and has
         * to be parsed before any arithmetic.
         */
        public static class AgentConfigBean {

            private String id;
            private String name;
            private String buy_amount;
            private String value_sharing;
            private String value_sharing_days;
            private String lock_zt;
            private String save_zt;
            private String partner_number;
            private String city_number;
            private String dividend_ratio;
            private String create_time;
            private String update_time;
            private String bouns;
            /**
             * One of only two int fields in the record; if never set it reads as 0, the same as an
             * explicit zero.
             */
            private int area_agent_number;
            /**
             * Has the same default of 0 as area_agent_number; the two counts are kept apart and
             * nothing relates them.
             */
            private int city_agent_number;
            private String auth_code;
            private String vs_number;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBuy_amount() {
                return buy_amount;
            }

            public void setBuy_amount(String buy_amount) {
                this.buy_amount = buy_amount;
            }

            public String getValue_sharing() {
                return value_sharing;
            }

            public void setValue_sharing(String value_sharing) {
                this.value_sharing = value_sharing;
            }

            public String getValue_sharing_days() {
                return value_sharing_days;
            }

            public void setValue_sharing_days(String value_sharing_days) {
                this.value_sharing_days = value_sharing_days;
            }

            public String getLock_zt() {
                return lock_zt;
            }

            public void setLock_zt(String lock_zt) {
                this.lock_zt = lock_zt;
            }

            public String getSave_zt() {
                return save_zt;
            }

            public void setSave_zt(String save_zt) {
                this.save_zt = save_zt;
            }

            public String getPartner_number() {
                return partner_number;
            }

            public void setPartner_number(String partner_number) {
                this.partner_number = partner_number;
            }

            public String getCity_number() {
                return city_number;
            }

            public void setCity_number(String city_number) {
                this.city_number = city_number;
            }

            public String getDividend_ratio() {
                return dividend_ratio;
            }

            public void setDividend_ratio(String dividend_ratio) {
                this.dividend_ratio = dividend_ratio;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getBouns() {
                return bouns;
            }

            public void setBouns(String bouns) {
                this.bouns = bouns;
            }

            public int getArea_agent_number() {
                return area_agent_number;
            }

            public void setArea_agent_number(int area_agent_number) {
                this.area_agent_number = area_agent_number;
            }

            public int getCity_agent_number() {
                return city_agent_number;
            }

            public void setCity_agent_number(int city_agent_number) {
                this.city_agent_number = city_agent_number;
            }

            public String getAuth_code() {
                return auth_code;
            }

            public void setAuth_code(String auth_code) {
                this.auth_code = auth_code;
            }

            public String getVs_number() {
                return vs_number;
            }

            public void setVs_number(String vs_number) {
                this.vs_number = vs_number;
            }
        }
    }
}
