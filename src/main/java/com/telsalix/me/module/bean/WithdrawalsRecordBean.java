package com.telsalix.me.module.bean;

import java.util.List;

/**
 * One page of withdrawal records (bs_setTiXianLog.lg).
 */
public class WithdrawalsRecordBean {
    private List<DetailsBean> list;

    public List<DetailsBean> getList() {
        return list;
    }

    /**
     * One record: zhuangtai is the state "0".."3", leixing its text.
     */
    public static class DetailsBean {
        /**
         * zhuangtai is text, so compare it with "0".."3" as strings, not numbers; leixing is the
         * text to show for it.
         */
        private String zhuangtai;
        private String leixing;
        private String date;
        /**
         * Amounts and dates stay as strings; parse them before any arithmetic.
         */
        private String zijin;
        private String text;

        public String getZhuangtai() {
            return zhuangtai;
        }

        public String getLeixing() {
            return leixing;
        }

        public String getDate() {
            return date;
        }

        public String getZijin() {
            return zijin;
        }

        public String getText() {
            return text;
        }
    }
}
