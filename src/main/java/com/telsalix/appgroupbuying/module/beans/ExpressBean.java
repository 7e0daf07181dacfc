package com.telsalix.appgroupbuying.module.beans;

import java.util.List;

/**
 * Answer of dd_express.lg: the two express options of the order form (code 1 = ok). freight is a
 * number as text, status the option's id sent back as Express_way.
 */
public class ExpressBean {
    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String express_business;
        /**
         * freight is numeric text, so parse it before adding it to a price. status is not a state;
         * it is the option id sent back as Express_way.
         */
        private String freight;
        private String payment_method;
        private String status;

        public String getExpress_business() {
            return express_business;
        }

        public String getFreight() {
            return freight;
        }

        public String getPayment_method() {
            return payment_method;
        }

        public String getStatus() {
            return status;
        }
    }
}
