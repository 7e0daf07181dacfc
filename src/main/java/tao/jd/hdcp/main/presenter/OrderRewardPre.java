/*
 * Presenter for the order reward screen. It colours a row of title tabs and switches which
 * fragment is shown in the activity's container. The visible fragment is kept in the activity's
 * static mContent field. switchPage reads that field to decide what to hide and then overwrites
 * it, so mContent must always point at the fragment on screen.
 */
package tao.jd.hdcp.main.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import java.util.List;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.activity.my.AliOrderRewardActivity;
import tao.jd.hdcp.main.fragment.AliOrderRewardFrag;
import tao.jd.hdcp.main.minterface.UpdateUI;

public class OrderRewardPre extends BasePre1 {

    public OrderRewardPre(Context context, UpdateUI updateUI) {
        super(context, updateUI);
    }

    /**
     * Only the tab at pos gets main_red and every other tab gets color_242424; a pos outside the
     * array leaves all tabs in the second colour.
     */
    public void setTitleColors(int pos, TextView[] titles) {
        for (int i = 0; i < titles.length; i++)
            if (i == pos)
                titles[i].setTextColor(context.getResources().getColor(R.color.main_red));
            else
                titles[i].setTextColor(context.getResources().getColor(R.color.color_242424));
    }

    /**
     * @param pos 0 普通切换 1 刷新
     */
    public void switchPage(AliOrderRewardActivity context, Fragment targetFrag, List<AliOrderRewardFrag> frags, int pos) {
        try {
            // Picking the fragment already on screen starts no transaction; it only refreshes the
            // second list fragment if that is the target.
            if (AliOrderRewardActivity.mContent != targetFrag) {
                FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
                // The first time a fragment is shown it is added to add_rl, and pos is ignored in
                // that case.
                if (!targetFrag.isAdded()) {
                    // 隐藏当前的fragment，add下一个到Activity中
                    ft.hide(AliOrderRewardActivity.mContent).add(R.id.add_rl, targetFrag).commit();
                } else {
                    if (pos == 0) {
                        ft.hide(AliOrderRewardActivity.mContent).show(targetFrag).commit();
                    } else if (pos == 1) {
                        ft.hide(AliOrderRewardActivity.mContent).show(targetFrag).commit();
                        // Mode 1 refreshes frags.get(1) whichever fragment was the target.
                        frags.get(1).onRefresh();
                    }

                }
                // This is set only after the commit, so the next call hides this fragment.
                AliOrderRewardActivity.mContent = targetFrag;
            } else {
                if (targetFrag == frags.get(1)) {
                    frags.get(1).onRefresh();
                }
            }
        } catch (Exception e) {
            // Any failure, such as frags holding fewer than two items, is only printed, and
            // mContent may then keep its old value.
            e.printStackTrace();
        }
    }
}
