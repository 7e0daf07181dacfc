/*
 * Fills the view fields of an UpgradeActivity from its layout and clears them again, implementing
 * ButterKnife's Unbinder. A binding is built either from the activity alone or from the activity
 * plus a root view to search. The constructor looks up each id under that root and assigns the
 * typed view straight to the activity's field. unbind() reverses this: it nulls the same fields
 * and detaches the binding, and it succeeds only once per binding.
 */
package com.telsalix.me.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;
import com.telsalix.me.module.image.CustomViewPager;
import com.telsalix.me.module.image.TaskProgressView;

public class UpgradeActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled; it becomes null in unbind(), which is how a second
     * unbind() is detected.
     */
    private UpgradeActivity target;

    /**
     * Searches the whole window through the decor view, so the activity's content view must
     * already be set when this runs, or every lookup fails.
     */
    @UiThread
    public UpgradeActivity_ViewBinding(UpgradeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup calls findViewById under source and casts the result to the given class.
     * ButterKnife throws IllegalStateException naming the field when an id is absent or the view
     * has another type. Fields are set in order, so a failure leaves earlier fields assigned and
     * later ones untouched.
     */
    @UiThread
    public UpgradeActivity_ViewBinding(UpgradeActivity target, View source) {
        this.target = target;

        // The two CustomViewPager and three TaskProgressView fields come first, then the image
        // views, text views and LinearLayout containers. A view id added for this activity needs a
        // matching line here and one in unbind().
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp1, "field 'viewPager'", CustomViewPager.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'viewPager2'", CustomViewPager.class);
        target.tpv1 = Utils.findRequiredViewAsType(source, R.id.tpv1, "field 'tpv1'", TaskProgressView.class);
        target.tpv2 = Utils.findRequiredViewAsType(source, R.id.tpv2, "field 'tpv2'", TaskProgressView.class);
        target.tpv3 = Utils.findRequiredViewAsType(source, R.id.tpv3, "field 'tpv3'", TaskProgressView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
        target.indicator1 = Utils.findRequiredViewAsType(source, R.id.indicator1, "field 'indicator1'", ImageView.class);
        target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", ImageView.class);
        target.indicator3 = Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'indicator3'", ImageView.class);
        target.indicator4 = Utils.findRequiredViewAsType(source, R.id.indicator4, "field 'indicator4'", ImageView.class);
        target.indicator5 = Utils.findRequiredViewAsType(source, R.id.indicator5, "field 'indicator5'", ImageView.class);
        target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photo_frame, "field 'photoFrame'", ImageView.class);
        target.headPortrait = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'headPortrait'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.gz1 = Utils.findRequiredViewAsType(source, R.id.gz_1, "field 'gz1'", TextView.class);
        target.gz2 = Utils.findRequiredViewAsType(source, R.id.gz_2, "field 'gz2'", TextView.class);
        target.gz3 = Utils.findRequiredViewAsType(source, R.id.gz_3, "field 'gz3'", TextView.class);
        target.jd1 = Utils.findRequiredViewAsType(source, R.id.jd_1, "field 'jd1'", TextView.class);
        target.jd2 = Utils.findRequiredViewAsType(source, R.id.jd_2, "field 'jd2'", TextView.class);
        target.jd3 = Utils.findRequiredViewAsType(source, R.id.jd_3, "field 'jd3'", TextView.class);
        target.to_finish1 = Utils.findRequiredViewAsType(source, R.id.to_finish1, "field 'to_finish1'", TextView.class);
        target.to_finish2 = Utils.findRequiredViewAsType(source, R.id.to_finish2, "field 'to_finish2'", TextView.class);
        target.to_finish3 = Utils.findRequiredViewAsType(source, R.id.to_finish3, "field 'to_finish3'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", LinearLayout.class);
        target.indicatorTwo = Utils.findRequiredViewAsType(source, R.id.indicator_two, "field 'indicatorTwo'", LinearLayout.class);
        target.indicatorThree = Utils.findRequiredViewAsType(source, R.id.indicator_three, "field 'indicatorThree'", LinearLayout.class);
        target.task1 = Utils.findRequiredViewAsType(source, R.id.task_1, "field 'task1'", LinearLayout.class);
        target.task2 = Utils.findRequiredViewAsType(source, R.id.task_2, "field 'task2'", LinearLayout.class);
        target.task3 = Utils.findRequiredViewAsType(source, R.id.task_3, "field 'task3'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field before clearing makes a repeated call fail fast
        // with the exception below instead of touching the activity twice.
        UpgradeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the view hierarchy be collected while the activity
        // object lives on; this list mirrors the constructor field by field.
        target.viewPager = null;
        target.viewPager2 = null;
        target.tpv1 = null;
        target.tpv2 = null;
        target.tpv3 = null;
        target.backImg = null;
        target.indicator1 = null;
        target.indicator2 = null;
        target.indicator3 = null;
        target.indicator4 = null;
        target.indicator5 = null;
        target.photoFrame = null;
        target.headPortrait = null;
        target.name = null;
        target.gz1 = null;
        target.gz2 = null;
        target.gz3 = null;
        target.jd1 = null;
        target.jd2 = null;
        target.jd3 = null;
        target.to_finish1 = null;
        target.to_finish2 = null;
        target.to_finish3 = null;
        target.tvGrade = null;
        target.tips = null;
        target.indicatorTwo = null;
        target.indicatorThree = null;
        target.task1 = null;
        target.task2 = null;
        target.task3 = null;
    }
}
