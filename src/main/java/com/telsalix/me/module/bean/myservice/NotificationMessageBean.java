package com.telsalix.me.module.bean.myservice;

import java.util.List;

/**
 * One page of the message centre (dd_log.lg).
 */
public class NotificationMessageBean {
    private List<JournalBean> list;

    public List<JournalBean> getList() {
        return list;
    }

    /**
     * One message.
     */
    public static class JournalBean {
        /**
         * Each message is three strings; date is kept as text and not parsed here.
         */
        private String leixing;
        private String test;
        private String date;

        public String getLeixing() {
            return leixing;
        }

        public String getTest() {
            return test;
        }

        public String getDate() {
            return date;
        }
    }
}
