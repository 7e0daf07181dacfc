package com.telsalix.appgroupbuying.module.beans;

/**
 * Answer of dd_Order_details.lg: one group-buy order (code 1 = ok). state is "0".."6" (awaiting payment,
 * cancelled, awaiting shipment, awaiting receipt, done, awaiting return, refunded); Logistics_number "-" is
 * none yet; amounts are text ending in ".dd".
 */
public class OrderDetailsBean {
    private int code;
    private ListBean list;

    public int getCode() {
        return code;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Compare state as text, "0" to "6"; any other value has no meaning listed here.
         */
        private String state;
        /**
         * "-" means there is no tracking number yet. Treat it as absent rather than as a real
         * number.
         */
        private String Logistics_number;
        private String Addressee;
        private String Phone_number;
        private String Check_the_address;
        /**
         * Unit_Price, payment, freight and Total_payment are text such as "12.50", with the last
         * three characters being the point and cents. Parse them before doing any arithmetic.
         */
        private String Unit_Price;
        private String Number;
        private String Master_graph;
        private String title;
        private String statement;
        private String payment;
        private String freight;
        private String Total_payment;
        private String Order_number;
        private String add_time;
        private String Payment_number;
        private String Payment_time;
        private String Delivery_time;
        private String Delivery;

        public String getState() {
            return state;
        }

        public String getLogistics_number() {
            return Logistics_number;
        }

        public String getAddressee() {
            return Addressee;
        }

        public String getPhone_number() {
            return Phone_number;
        }

        public String getCheck_the_address() {
            return Check_the_address;
        }

        public String getUnit_Price() {
            return Unit_Price;
        }

        public String getNumber() {
            return Number;
        }

        public String getMaster_graph() {
            return Master_graph;
        }

        public String getTitle() {
            return title;
        }

        public String getStatement() {
            return statement;
        }

        public String getPayment() {
            return payment;
        }

        public String getFreight() {
            return freight;
        }

        public String getTotal_payment() {
            return Total_payment;
        }

        public String getOrder_number() {
            return Order_number;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getPayment_number() {
            return Payment_number;
        }

        public String getPayment_time() {
            return Payment_time;
        }

        public String getDelivery_time() {
            return Delivery_time;
        }

        public String getDelivery() {
            return Delivery;
        }
    }
}
