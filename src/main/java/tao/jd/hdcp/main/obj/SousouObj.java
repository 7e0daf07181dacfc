/*
 * Mutable holder of public parameters with preset defaults, such as an empty search string and
 * pager 0.
 */
package tao.jd.hdcp.main.obj;

public class SousouObj {
    public String search="";
    public String type="0";
    public String list="";
    public String aa="0";
    public String b="1000000";
    public int pager=0;
}
