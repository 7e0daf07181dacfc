package tao.jd.hdcp.main.bean;

import java.util.List;

/**
 * A page of the user's notices (userlog.php): error "1" = ok, "990114" = not signed in.
 */
public class NoticeInfo {
    /**
     * Text, so "1" and "990114" are compared as strings, unlike PersonalInfo's int error.
     */
    private String error;
    private List<lists> list;

    public String getError() {
        return error;
    }

    public List<lists> getList() {
        return list;
    }

    public static class lists {
        private String info;
        private String date;

        public String getInfo() {
            return info;
        }

        public String getDate() {
            return date;
        }
    }
}
