/*
 * Plain data holder for one item's detail record, every value kept as a String, plus a list of
 * related items in the nested ListPileBean type. Code fills it through the setters and reads it
 * back through the getters, with no checks, conversion or defaults, so any field not set stays
 * null. The outer and nested types share many field names but not all of them: the outer one has
 * tall, moeny, url and set_top, while the nested one has tmall, money and catIds. Values are
 * therefore not copied field for field between the two.
 */
package tao.jd.hdcp.main.obj;

import java.util.List;

public class ProDetailsObj {

    private String discountPrice;
    private String biz30Day;
    private String table;
    /**
     * Spelled tall here, while the nested type uses tmall; the two are separate names.
     */
    private String tall;
    /**
     * Spelled moeny here, while the nested type uses money; each type keeps its own spelling.
     */
    private String moeny;
    private String tkCommFee;
    private String coupon;
    private String id;
    private String img;
    private String img_800;
    private String url;
    private String set_top;
    /**
     * Stays null until setList_pile is called; nothing here creates an empty list.
     */
    private List<ListPileBean> list_pile;

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getBiz30Day() {
        return biz30Day;
    }

    public void setBiz30Day(String biz30Day) {
        this.biz30Day = biz30Day;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getTall() {
        return tall;
    }

    public void setTall(String tall) {
        this.tall = tall;
    }

    public String getMoeny() {
        return moeny;
    }

    public void setMoeny(String moeny) {
        this.moeny = moeny;
    }

    public String getTkCommFee() {
        return tkCommFee;
    }

    public void setTkCommFee(String tkCommFee) {
        this.tkCommFee = tkCommFee;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_800() {
        return img_800;
    }

    public void setImg_800(String img_800) {
        this.img_800 = img_800;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSet_top() {
        return set_top;
    }

    public void setSet_top(String set_top) {
        this.set_top = set_top;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are seen by every
     * later reader of this object.
     */
    public List<ListPileBean> getList_pile() {
        return list_pile;
    }

    /**
     * Stores the given reference as it is, null included, with no copy.
     */
    public void setList_pile(List<ListPileBean> list_pile) {
        this.list_pile = list_pile;
    }

    /**
     * Static nested type, so an instance carries no link to an outer ProDetailsObj. It differs
     * from the outer fields: it adds catIds, lacks url and set_top, and uses money and tmall where
     * the outer type has moeny and tall.
     */
    public static class ListPileBean {

        private String table;
        private String money;
        private String tkCommFee;
        private String discountPrice;
        private String tmall;
        private String coupon;
        private String id;
        private String img;
        private String img_800;
        private String biz30Day;
        /**
         * String field present only in the nested type, with no outer counterpart.
         */
        private String catIds;

        public String getBiz30Day() {
            return biz30Day;
        }

        public void setBiz30Day(String biz30Day) {
            this.biz30Day = biz30Day;
        }

        public String getCatIds() {
            return catIds;
        }

        public void setCatIds(String catIds) {
            this.catIds = catIds;
        }

        public String getTable() {
            return table;
        }

        public void setTable(String table) {
            this.table = table;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTkCommFee() {
            return tkCommFee;
        }

        public void setTkCommFee(String tkCommFee) {
            this.tkCommFee = tkCommFee;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getTmall() {
            return tmall;
        }

        public void setTmall(String tmall) {
            this.tmall = tmall;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg_800() {
            return img_800;
        }

        public void setImg_800(String img_800) {
            this.img_800 = img_800;
        }
    }
}
