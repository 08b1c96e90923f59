/*
 * A data holder for a message, an integer code and a list of DataBean records, with no wrapper
 * object around the list. The record class declares part of its fields after its accessors, which
 * Java allows because a field is in scope throughout its class. All values are kept as given with
 * no parsing or checks. Most record fields are Strings, while update_time is an Object whose
 * runtime type depends on whatever sets it.
 */
package com.zalmetor.app.bean;

import java.util.List;

public class xfqmxBean {

    private String msg;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int code;
    /**
     * Written with the full java.util name, but it is the same List type the imported accessors
     * use; null until setData is called.
     */
    private java.util.List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be built without an outer xfqmxBean instance.
     */
    public  static class DataBean {
        /**
         * String fields keep counts and flags as text; turning them into numbers or booleans is
         * left to the caller, who must handle null and malformed values.
         */
        private String id;
        private String uid;
        private String create_time;
        private String zt_num;
        private String all_free_num;
        private String free_num;
        private String free_days;
        private String is_free_end;
        private String is_inc;

        public String getIs_inc() {
            return is_inc;
        }

        public void setIs_inc(String is_inc) {
            this.is_inc = is_inc;
        }

        public String getFree_num() {
            return free_num;
        }

        public void setFree_num(String free_num) {
            this.free_num = free_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFree_days() {
            return free_days;
        }

        public void setFree_days(String free_days) {
            this.free_days = free_days;
        }

        /**
         * Returns a field declared further down the class, which is legal since class members are
         * visible throughout the body.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAll_free_num() {
            return all_free_num;
        }

        public void setAll_free_num(String all_free_num) {
            this.all_free_num = all_free_num;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Returns Object, so callers must check the runtime type before casting.
         */
        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public String getResidue_zt_num() {
            return residue_zt_num;
        }

        public void setResidue_zt_num(String residue_zt_num) {
            this.residue_zt_num = residue_zt_num;
        }

        public String getIs_free_end() {
            return is_free_end;
        }

        public void setIs_free_end(String is_free_end) {
            this.is_free_end = is_free_end;
        }

        /**
         * These five fields belong to DataBean like those above; only their place in the source
         * differs.
         */
        private String type;
        private String residue_zt_num;
        private String pzt_id;
        private String mark;
        /**
         * Declared as Object rather than String, so any value, including null, can be stored
         * through setUpdate_time.
         */
        private Object update_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPzt_id() {
            return pzt_id;
        }

        public void setPzt_id(String pzt_id) {
            this.pzt_id = pzt_id;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getZt_num() {
            return zt_num;
        }

        public void setZt_num(String zt_num) {
            this.zt_num = zt_num;
        }
    }
}
