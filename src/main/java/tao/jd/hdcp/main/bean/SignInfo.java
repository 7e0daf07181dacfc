/*
 * Holds a response with an int error, an info string and four string values, read and written only
 * through plain getters and setters.
 */
package tao.jd.hdcp.main.bean;

public class SignInfo {

    private int error;
    private String info;
    private String jifen;
    private String doudou;
    /**
     * jfb and jifenbao are separate fields with separate accessors. Setting one does not change
     * the other.
     */
    private String jfb;
    private String jifenbao;

    public String getJifenbao() {
        return jifenbao;
    }

    public void setJifenbao(String jifenbao) {
        this.jifenbao = jifenbao;
    }

    public String getJfb() {
        return jfb;
    }

    public void setJfb(String jfb) {
        this.jfb = jfb;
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

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getDoudou() {
        return doudou;
    }

    public void setDoudou(String doudou) {
        this.doudou = doudou;
    }
}
