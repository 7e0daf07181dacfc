package tao.jd.hdcp.main.viewholder;

import android.view.View;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.obj.MainHomeObj;
import tao.jd.hdcp.main.presenter.MainPre;
import tao.jd.hdcp.main.utils.CommonUtils;

/**
 * First home section: the channel entries (精选, 九块九, 天猫超市, 聚划算, 天猫国际). An entry whose
 * value is a link opens it as a Taobao affiliate link, any other value is searched for.
 */
public class FirstHolder extends MainHomeHolder implements View.OnClickListener {
    /**
     * IDS, TITLES and the values array in onClick are parallel: index i of each must be the same
     * channel, so reorder all three together.
     */
    private static final int[] IDS = {R.id.liner_jingxuan, R.id.liner_jxj, R.id.liner_tmcs, R.id.liner_jhs, R.id.liner_tmgj};
    private static final String[] TITLES = {"精选", "九块九", "天猫超市", "聚划算", "天猫国际"};
    private final View view;
    private MainHomeObj homeObj;

    public FirstHolder(View view) {
        this.view = view;
        for (int id : IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void bindData(MainHomeObj data, MainPre pre) {
        this.homeObj = data;
        this.pre = pre;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before bindData are ignored.
        if (homeObj == null) {
            return;
        }
        String[] values = {homeObj.getJingxuan(), homeObj.getJxj(), homeObj.getTmcs(), homeObj.getJhs(), homeObj.getTmgj()};
        for (int i = 0; i < IDS.length; i++) {
            // An empty value leaves the entry inert; any value that contains "http" anywhere
            // counts as a link.
            if (v.getId() == IDS[i] && !CommonUtils.isNUll(values[i])) {
                if (values[i].contains("http")) {
                    pre.openTaoBaoKe(values[i]);
                } else {
                    // A non-link value is searched for, with the entry's own title passed along.
                    pre.openSearchActivity(values[i], TITLES[i]);
                }
            }
        }
    }
}
