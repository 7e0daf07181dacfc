/*
 * Holds an integer code and one ListBean that carries String fields, two int fields, a list of
 * image strings, a ShareBean and two lists of nested entries. Every class only stores and returns
 * values through getters and setters, with no parsing or checks; Strings and lists read null and
 * ints read 0 until set. FlBean, ShareBean and TgBean are inner classes of ListBean, itself inner
 * to MyMembersBean, so each nested object is tied to an enclosing instance.
 */
package com.telsalix.me.module.bean.members;

import java.util.List;

public class MyMembersBean {

    private int code;
    /**
     * The field is named list but holds one ListBean, not a collection.
     */
    private ListBean list;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * As an inner class, ListBean can only be built directly from an existing MyMembersBean, as
     * outer.new ListBean(); its own inner classes in turn need a ListBean instance.
     */
    public class ListBean {

        /**
         * distance and is_vip are the only int fields in ListBean, so they never read null; an
         * unset value reads 0 and cannot be told apart from a real 0.
         */
        private int distance;
        private String explain;
        private ShareBean fenxiang;
        /**
         * fl_list, img and tg_list are null until set, so code that loops over them must check for
         * null first.
         */
        private List<FlBean> fl_list;
        private String grow;
        private String grow_tg;
        private String growth_value;
        private List<String> img;
        private int is_vip;
        private String text1;
        private List<TgBean> tg_list;
        private String userall_LogoImg;
        private String userall_Nickname;
        private String vip_spot;
        /**
         * Equity is capitalised while setEquity's parameter is not, so the bare assignment there
         * reaches the field.
         */
        private String Equity;

        public ShareBean getFenxiang() {
            return fenxiang;
        }

        public void setFenxiang(ShareBean fenxiang) {
            this.fenxiang = fenxiang;
        }

        public String getEquity() {
            return Equity;
        }

        public void setEquity(String equity) {
            Equity = equity;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }
        /**
         * Returns the stored list itself with no copy; adding or removing through the result
         * changes this bean, and the same holds for getFl_list and getImg.
         */
        public List<TgBean> getTg_list() {
            return tg_list;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getTg_list.
         */
        public void setTg_list(List<TgBean> tg_list) {
            this.tg_list = tg_list;
        }

        public List<FlBean> getFl_list() {
            return fl_list;
        }

        public void setFl_list(List<FlBean> fl_list) {
            this.fl_list = fl_list;
        }
        public void setUserall_Nickname(String userall_Nickname) {
            this.userall_Nickname = userall_Nickname;
        }
        public String getUserall_Nickname() {
            return userall_Nickname;
        }
        public void setUserall_LogoImg(String userall_LogoImg) {
            this.userall_LogoImg = userall_LogoImg;
        }
        public String getUserall_LogoImg() {
            return userall_LogoImg;
        }
        public void setGrowth_value(String growth_value) {
            this.growth_value = growth_value;
        }
        public String getGrowth_value() {
            return growth_value;
        }

        public String getVip_spot() {
            return vip_spot;
        }

        public void setVip_spot(String vip_spot) {
            this.vip_spot = vip_spot;
        }

        public String getGrow() {
            return grow;
        }

        public void setGrow(String grow) {
            this.grow = grow;
        }

        public String getGrow_tg() {
            return grow_tg;
        }

        public void setGrow_tg(String grow_tg) {
            this.grow_tg = grow_tg;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public List<String> getImg() {
            return img;
        }
        /**
         * setImg likewise stores the given list reference without copying.
         */
        public void setImg(List<String> img) {
            this.img = img;
        }

        /**
         * Each FlBean pairs text with cid, both Strings, with no check that either is present.
         */
        public class FlBean {

            private String text;
            private String cid;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }
        }
        /**
         * ShareBean is reached through the fenxiang field; its img is a single String, separate
         * from ListBean's List<String> img.
         */
        public class ShareBean{
            private String title;
            private String zi_title;
            private String img;
            private String fx_dizhi;

            public String getFx_dizhi() {
                return fx_dizhi;
            }

            public void setFx_dizhi(String fx_dizhi) {
                this.fx_dizhi = fx_dizhi;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getZi_title() {
                return zi_title;
            }

            public void setZi_title(String zi_title) {
                this.zi_title = zi_title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
        /**
         * TgBean entries sit in tg_list; every field, id included, is a String, so sorting or
         * totalling entries by any of them needs parsing by the caller.
         */
        public class TgBean {

            private String chengzhang;
            private String save_title;
            private String save_Sales_volume;
            private String svae_This_mouth;
            private String id;
            private String save_Stock;
            private String save_Master_graph;
            private String save_Original_price;

            public String getSvae_This_mouth() {
                return svae_This_mouth;
            }

            public void setSvae_This_mouth(String svae_This_mouth) {
                this.svae_This_mouth = svae_This_mouth;
            }

            public String getSave_Sales_volume() {
                return save_Sales_volume;
            }

            public void setSave_Sales_volume(String save_Sales_volume) {
                this.save_Sales_volume = save_Sales_volume;
            }

            public String getSave_title() {
                return save_title;
            }

            public void setSave_title(String save_title) {
                this.save_title = save_title;
            }

            /**
             * id is held as a String, so two ids must be compared with equals; == would compare
             * references.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setSave_Master_graph(String save_Master_graph) {
                this.save_Master_graph = save_Master_graph;
            }
            public String getSave_Master_graph() {
                return save_Master_graph;
            }

            public String getSave_Original_price() {
                return save_Original_price;
            }

            public void setSave_Original_price(String save_Original_price) {
                this.save_Original_price = save_Original_price;
            }

            public String getSave_Stock() {
                return save_Stock;
            }

            public void setSave_Stock(String save_Stock) {
                this.save_Stock = save_Stock;
            }

            /**
             * chengzhang is declared first but its accessors come last; member order changes
             * nothing.
             */
            public String getChengzhang() {
                return chengzhang;
            }

            public void setChengzhang(String chengzhang) {
                this.chengzhang = chengzhang;
            }


        }
    }
}
