/*
 * Wraps an int code, a message and one CommissionRules object holding three string values, guize0
 * to guize2; the accessors only store and return references.
 */
package com.telsalix.index.module.bean.share;

/**
 * @introduce 分享页，提价规则
 */

public class CommissionRulesBean {

    private int code;
    private String msg;
    /**
     * Holds a single object that is null until set, so getCommission_rules can return null.
     */
    private CommissionRules Commission_rules;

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

    public CommissionRules getCommission_rules() {
        return Commission_rules;
    }

    public void setCommission_rules(CommissionRules Commission_rules) {
        this.Commission_rules = Commission_rules;
    }

    /**
     * Inner, non-static class: building one needs an enclosing CommissionRulesBean instance, and
     * any of its three strings that is never set reads as null.
     */
    public class CommissionRules {

        private String guize0;
        private String guize1;
        private String guize2;

        public String getGuize0() {
            return guize0;
        }

        public void setGuize0(String guize0) {
            this.guize0 = guize0;
        }

        public String getGuize1() {
            return guize1;
        }

        public void setGuize1(String guize1) {
            this.guize1 = guize1;
        }

        public String getGuize2() {
            return guize2;
        }

        public void setGuize2(String guize2) {
            this.guize2 = guize2;
        }
    }
}
