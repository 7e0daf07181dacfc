/*
 * Base type for home-list holders, which get the page data and presenter through bindData.
 */
package tao.jd.hdcp.main.viewholder;

import tao.jd.hdcp.main.obj.MainHomeObj;
import tao.jd.hdcp.main.presenter.MainPre;

public abstract class MainHomeHolder {
    protected MainPre pre;

    /**
     * 绑定数据
     */
    public abstract void bindData(MainHomeObj data,MainPre pre);
    
    
}
