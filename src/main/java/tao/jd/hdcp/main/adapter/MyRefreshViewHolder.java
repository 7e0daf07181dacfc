/*
 * Wraps one home-page row view and, on request, builds the section holder that fills it.
 * MainHomeAdapter passes the position as the type, so types 0–5 map to the first, YiYuan, BaiCai,
 * TeJia, Hot and bottom section holders. Each holder is built around the same stored root view.
 */
package tao.jd.hdcp.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import tao.jd.hdcp.main.viewholder.BaicCaiHolder;
import tao.jd.hdcp.main.viewholder.ButtomHolder;
import tao.jd.hdcp.main.viewholder.FirstHolder;
import tao.jd.hdcp.main.viewholder.HotHolder;
import tao.jd.hdcp.main.viewholder.MainHomeHolder;
import tao.jd.hdcp.main.viewholder.TeJiaHolder;
import tao.jd.hdcp.main.viewholder.YiYuanHolder;

public class MyRefreshViewHolder extends RecyclerView.ViewHolder {
    private YiYuanHolder yiYuanHolder;

    private View view;

    public MyRefreshViewHolder(View itemView, int type) {
        super(itemView);

        this.view = itemView;
    }

    /**
     * Any type outside 0–5 returns null. Each call constructs a fresh holder over the same view,
     * so no state carries between binds.
     */
    public MainHomeHolder getHolder(int type) {
        MainHomeHolder holder = null;
        switch (type) {
            case 0 : holder = new FirstHolder(view); break;
            case 1 : holder = new YiYuanHolder(view); break;
            case 2 : holder = new BaicCaiHolder(view); break;
            case 3 : holder = new TeJiaHolder(view); break;
            case 4 : holder = new HotHolder(view); break;
            case 5 : holder = new ButtomHolder(view); break;
        }

        return holder;
    }

    public View getView() {
        return view;
    }
}
