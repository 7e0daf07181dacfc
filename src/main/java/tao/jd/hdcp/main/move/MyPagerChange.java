/*
 * Turns ViewPager scroll callbacks into a moving tab indicator. move() scrolls the parent view by
 * the current tab's left edge plus a fraction of the tab spacing, and forward moves also
 * cross-fade the current and next tab colors. lastStep, moveToNextItem and step_size carry state
 * from one sample to the next. skipTo() sets isSkip so that samples are ignored until the pager is
 * idle again.
 */
package tao.jd.hdcp.main.move;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class MyPagerChange implements ViewPager.OnPageChangeListener{

    private boolean moveToNextItem = true;
    /**
     * First sample of the current transition; null means the next sample starts a new transition.
     */
    private MoveStep lastStep;
    /**
     * Tab spacing, measured on the first move; while the two lefts are equal it stays 0 and is
     * measured again on the next call.
     */
    private float step_size = 0;
    private List<TextView> textViews;
    private int selectCol_R = 0xF2;
    private int selectCol_G = 0x2F;
    private int selectCol_B = 0x4A;
    private int uselectCol_RGB = 0x30;
    private TextView moveText;
    private View parent;
    private View child;
    /**
     * True from skipTo() until the next idle state, so onPageScrolled does nothing in between.
     */
    private boolean isSkip=false;
    private Handler handler=new Handler();

    public MyPagerChange(List<TextView> viewList, View scrollView, View iv_imgRect) {
        this.textViews = viewList;
        this.parent = scrollView;
        this.child = iv_imgRect;
    }

    //position viewpager的条目位置
    //positionOffset viewpager滑动的百分比
    //positionOffsetPixels viewpager滑动的像素单位
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(isSkip==false){
            move(parent, new MoveStep(position, positionOffset, positionOffsetPixels),child);
        }
    }
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE, which ends a skip.
        if(state==0){
            isSkip=false;
        }
    }

    //跳转到指定的条目
    public void skipTo(int item, ViewPager viewPager){
        // With a null pager, skipTo does nothing.
        if(viewPager!=null){
            isSkip=true;
            // The current item is read before setCurrentItem, so the old tab is the one that turns
            // grey.
            textViews.get(viewPager.getCurrentItem()).setTextColor(Color.argb(255, uselectCol_RGB, uselectCol_RGB, uselectCol_RGB));
            viewPager.setCurrentItem(item);
            textViews.get(item).setTextColor(Color.argb(255, selectCol_R, selectCol_G, selectCol_B));
            // A negative x scrolls the parent's content right, which puts it at the target tab's
            // left edge.
            parent.scrollTo(-textViews.get(item).getLeft(),child.getTop());
        }
    }

    private void move(View view, MoveStep step, View child) {
        // Needs at least two tabs; lefts of 0 and 120 give a step of 120.
        if (step_size == 0) {
            step_size = textViews.get(1).getLeft() - textViews.get(0)
                    .getLeft();
        }
        //如果还没有移动
        if (lastStep == null) {
            lastStep = step;
            // Direction is set only when the first sample is at a fraction of 0.1 or less;
            // otherwise the previous direction stands. An offset under 60 pixels counts as moving
            // forward.
            if (!(step.percentage > 0.1)) {
                if (step.position < 60) {
                    moveToNextItem = true;
                } else {
                    moveToNextItem = false;
                }
            }
        } else {
            // 移动过了
            if (moveToNextItem) {
                // 移动到下一个Item
                if (lastStep.curretItem == step.curretItem) {
                    movingToNext(view, step, child);
                } else {
                    // The page index changed, so the transition is over and the next sample starts
                    // a new one.
                    lastStep = null;
                }
            } else {
                moveText = textViews.get(step.curretItem);
                // Example: tab left 120, step 120 and fraction 0.5 give x = 180, so the call is
                // scrollTo(-180, top).
                int x = (int) (moveText.getLeft() + step_size * step.percentage);
                view.scrollTo(-x, child.getTop());
                if (step.percentage > 0.99) {
                    lastStep = null;
                }
            }
        }

    }

    /**
     * Cross-fades by alpha. At fraction 0.4 the current tab gets alpha 153 and the next tab 102,
     * both in the selected color. Near either end the tab snaps to opaque grey.
     */
    private void changeNextTextColor(MoveStep step) {
        TextView tvCurrent = textViews.get(step.curretItem);
        TextView tvNext = textViews.get(step.curretItem + 1);

        //当前文字颜色渐变
        if(step.percentage>0.9){
            tvCurrent.setTextColor(Color.argb(255, uselectCol_RGB, uselectCol_RGB, uselectCol_RGB));
        }else {
            int alpha=(int)(255.0*(1.0-step.percentage));
            tvCurrent.setTextColor(Color.argb(alpha, selectCol_R, selectCol_G, selectCol_B));
        }
        //下一个文字颜色渐变
        if(step.percentage<0.1){
            tvNext.setTextColor(Color.argb(255, uselectCol_RGB, uselectCol_RGB, uselectCol_RGB));
        }else {
            int alpha=(int)(255.0f*step.percentage);
            tvNext.setTextColor(Color.argb(alpha, selectCol_R, selectCol_G, selectCol_B));
        }
    }

    private void movingToNext(View view, MoveStep step, View child) {
        // The last tab has no next tab, so nothing moves and no color changes.
        if (step.curretItem == textViews.size() - 1) {
            return;
        }
        moveText = textViews.get(step.curretItem);
        int x = (int) (moveText.getLeft() + step_size * step.percentage);
        view.scrollTo(-x, child.getTop());
        changeNextTextColor(step);
        if (step.percentage > 0.99) {
            lastStep = null;
        }

    }

    /**
     * Shadows the package's top-level MoveStep; here position holds positionOffsetPixels.
     */
    class MoveStep {
        public MoveStep(int curretItem, float percentage, int position) {
            this.curretItem = curretItem;
            this.percentage = percentage;
            this.position = position;
        }

        public int curretItem;
        public float percentage;
        public int position;
    }
}
