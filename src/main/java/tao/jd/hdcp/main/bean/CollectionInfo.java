package tao.jd.hdcp.main.bean;

import java.util.List;

/**
 * One chunk of the user's Taobao favourites with their coupons; i orders the items.
 */
public class CollectionInfo {
    /**
     * Null when the answer has no list.
     */
    private List<lists> list;

    public List<lists> getList() {
        return list;
    }

    public static class lists {
        /**
         * i is text, even though it orders the items.
         */
        private String i;
        private String id;
        private String img;
        private String img_800;
        private String table;
        private String discountPrice;
        private String money;
        /**
         * coupon is the only numeric field. The prices, fee and 30-day figures are all text.
         */
        private float coupon;
        private String tkCommFee;
        private String biz30Day;
        private String catIds;

        public String getI() {
            return i;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getImg_800() {
            return img_800;
        }

        public String getTable() {
            return table;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getMoney() {
            return money;
        }

        public float getCoupon() {
            return coupon;
        }

        public String getTkCommFee() {
            return tkCommFee;
        }

        public String getBiz30Day() {
            return biz30Day;
        }

        public String getCatIds() {
            return catIds;
        }
    }
}
