/*
 * Holds a response with a status code, an info string, the values grow, frow and row, and a list
 * of entries. Each entry is a nested lists object with its own fields. Both classes only store and
 * return values: every field is read and written only through its getter and setter, with no
 * checks or conversion.
 */
package tao.jd.hdcp.main.bean;

import java.util.List;

public class OrderRewardInfo {

    /**
     * Until set, this is 0, numeric fields are 0, and the string fields and list are null.
     */
    private int error;
    private String info;
    private String grow;
    private String frow;
    /**
     * Unlike grow and frow, which are strings, row is a float.
     */
    private float row;
    /**
     * Can be null; callers must check it before iterating.
     */
    private List<lists> list;

    public float getRow() {
        return row;
    }

    public void setRow(float row) {
        this.row = row;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getGrow() {
        return grow;
    }

    public void setGrow(String grow) {
        this.grow = grow;
    }

    public String getFrow() {
        return frow;
    }

    public void setFrow(String frow) {
        this.frow = frow;
    }

    public List<lists> getList() {
        return list;
    }

    public void setList(List<lists> list) {
        this.list = list;
    }

    /**
     * Plain entry type for the outer list. The int bot and the strings jiangli, date, dingdanhao,
     * auctionId and zhuangt_name are stored exactly as given.
     */
    public static class lists {

        private int bot;
        private String jiangli;
        private String date;
        private String dingdanhao;
        private String auctionId;
        private String zhuangt_name;

        public int getBot() {
            return bot;
        }

        public void setBot(int bot) {
            this.bot = bot;
        }

        public String getJiangli() {
            return jiangli;
        }

        public void setJiangli(String jiangli) {
            this.jiangli = jiangli;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDingdanhao() {
            return dingdanhao;
        }

        public void setDingdanhao(String dingdanhao) {
            this.dingdanhao = dingdanhao;
        }

        public String getAuctionId() {
            return auctionId;
        }

        public void setAuctionId(String auctionId) {
            this.auctionId = auctionId;
        }

        public String getZhuangt_name() {
            return zhuangt_name;
        }

        public void setZhuangt_name(String zhuangt_name) {
            this.zhuangt_name = zhuangt_name;
        }
    }
}
