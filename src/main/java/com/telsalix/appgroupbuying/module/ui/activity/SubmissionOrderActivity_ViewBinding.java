/*
 * Looks up each view the submission order activity needs from a root view and stores it in the
 * activity's fields. It also sends clicks on seven of those views to the activity's single
 * onViewClicked method, which must tell them apart by the View it receives. Either constructor
 * does all the binding at once, so the fields are filled as soon as it returns. unbind reverses
 * this: it nulls every field it set, detaches the seven listeners, and may run only once per
 * instance.
 */
package com.telsalix.appgroupbuying.module.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.appgroupbuying.module.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds the returned object as an Unbinder can clear
 * the bindings later through that one method.
 */
public class SubmissionOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and read again only by unbind. Non-null means the bindings are live;
     * null means they have already been cleared.
     */
    private SubmissionOrderActivity target;

    /**
     * Each of these seven fields keeps one view that got a click listener, so unbind can remove
     * that listener later. The fields are used only inside this class and are never exposed to the
     * activity.
     */
    private View view7f0b0121;
    private View view7f0b01d2;
    private View view7f0b01b1;
    private View view7f0b00fe;
    private View view7f0b00ff;
    private View view7f0b0058;
    private View view7f0b0227;

    @UiThread
    public SubmissionOrderActivity_ViewBinding(SubmissionOrderActivity target) {
        // Uses the window's decor view as the search root, so every id must exist in the
        // activity's current content. Call it only after the content view is set, because each
        // required lookup throws when its id is not found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. The quoted text in each lookup names the field, and the
     * method where one applies, so a failed lookup's error message says which binding broke.
     */
    @UiThread
    public SubmissionOrderActivity_ViewBinding(final SubmissionOrderActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it first holds the raw found view, which is then cast
        // into the activity field and saved in its view7f0b field before the listener goes on.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
        // castView checks the found view against the expected class and throws on a mismatch. A
        // layout that changes this id to another widget type therefore fails here, at bind time,
        // not at first use.
        target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
        view7f0b0121 = view;
        // The debouncing listener drops clicks on any such listener until the main thread runs the
        // re-enable step it posts after a click. Otherwise it forwards the clicked view to
        // target.onViewClicked; the same pattern repeats for the other six clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter captured by this anonymous class, so
                // each clickable view keeps a reference to the activity until unbind removes the
                // listener.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reduce, "field 'reduce' and method 'onViewClicked'");
        target.reduce = Utils.castView(view, R.id.reduce, "field 'reduce'", ImageView.class);
        view7f0b01d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.plus, "field 'plus' and method 'onViewClicked'");
        target.plus = Utils.castView(view, R.id.plus, "field 'plus'", ImageView.class);
        view7f0b01b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
        target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
        target.addressv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressv'", TextView.class);
        target.shoptitleTv = Utils.findRequiredViewAsType(source, R.id.shoptitle_tv, "field 'shoptitleTv'", TextView.class);
        target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        target.unitPriceTv = Utils.findRequiredViewAsType(source, R.id.unit_price_tv, "field 'unitPriceTv'", TextView.class);
        target.expressTv1 = Utils.findRequiredViewAsType(source, R.id.express_tv1, "field 'expressTv1'", TextView.class);
        target.freightTv1 = Utils.findRequiredViewAsType(source, R.id.freight_tv1, "field 'freightTv1'", TextView.class);
        target.freightTypeTv1 = Utils.findRequiredViewAsType(source, R.id.freight_type_tv1, "field 'freightTypeTv1'", TextView.class);
        target.expressTv2 = Utils.findRequiredViewAsType(source, R.id.express_tv2, "field 'expressTv2'", TextView.class);
        target.freightTv2 = Utils.findRequiredViewAsType(source, R.id.freight_tv2, "field 'freightTv2'", TextView.class);
        target.freightTypeTv2 = Utils.findRequiredViewAsType(source, R.id.freight_type_tv2, "field 'freightTypeTv2'", TextView.class);
        target.subtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotal'", TextView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
        target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
        target.expressChoiceImg1 = Utils.findRequiredViewAsType(source, R.id.express_choice_img1, "field 'expressChoiceImg1'", ImageView.class);
        target.expressChoiceImg2 = Utils.findRequiredViewAsType(source, R.id.express_choice_img2, "field 'expressChoiceImg2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.express_choice_layout1, "field 'expressChoiceLayout1' and method 'onViewClicked'");
        target.expressChoiceLayout1 = Utils.castView(view, R.id.express_choice_layout1, "field 'expressChoiceLayout1'", RelativeLayout.class);
        view7f0b00fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.express_choice_layout2, "field 'expressChoiceLayout2' and method 'onViewClicked'");
        target.expressChoiceLayout2 = Utils.castView(view, R.id.express_choice_layout2, "field 'expressChoiceLayout2'", RelativeLayout.class);
        view7f0b00ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both EditText fields are only bound; no listener is attached to them here, so typing in
        // them never reaches onViewClicked.
        target.numberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'numberEt'", EditText.class);
        target.orderRemarkEt = Utils.findRequiredViewAsType(source, R.id.order_remark_et, "field 'orderRemarkEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.address_cv, "field 'addressCv' and method 'onViewClicked'");
        target.addressCv = Utils.castView(view, R.id.address_cv, "field 'addressCv'", CardView.class);
        view7f0b0058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.expressInformationCv = Utils.findRequiredViewAsType(source, R.id.express_information_cv, "field 'expressInformationCv'", CardView.class);
        view = Utils.findRequiredView(source, R.id.submission_btn, "field 'submissionBtn' and method 'onViewClicked'");
        target.submissionBtn = Utils.castView(view, R.id.submission_btn, "field 'submissionBtn'", Button.class);
        view7f0b0227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View, so no type check is made for this id.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local and clears the field before anything else. A second unbind on
        // this instance therefore throws IllegalStateException instead of touching the activity
        // again.
        SubmissionOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, in the same order, so the activity no longer
        // holds these views. A field added to the constructor needs a matching line here.
        target.toolbar = null;
        target.goBackMainImg = null;
        target.reduce = null;
        target.plus = null;
        target.addressLayout = null;
        target.toolbarTitle = null;
        target.addressName = null;
        target.addressPhone = null;
        target.addressv = null;
        target.shoptitleTv = null;
        target.labelTv = null;
        target.numberTv = null;
        target.unitPriceTv = null;
        target.expressTv1 = null;
        target.freightTv1 = null;
        target.freightTypeTv1 = null;
        target.expressTv2 = null;
        target.freightTv2 = null;
        target.freightTypeTv2 = null;
        target.subtotal = null;
        target.totalTv = null;
        target.backTv = null;
        target.shopImg = null;
        target.expressChoiceImg1 = null;
        target.expressChoiceImg2 = null;
        target.expressChoiceLayout1 = null;
        target.expressChoiceLayout2 = null;
        target.numberEt = null;
        target.orderRemarkEt = null;
        target.addressCv = null;
        target.expressInformationCv = null;
        target.submissionBtn = null;
        target.view = null;

        // Removing each listener drops the activity reference that the anonymous listener held
        // inside the view. These saved views cannot be null at this point, since the constructor
        // would have thrown before this object existed.
        view7f0b0121.setOnClickListener(null);
        view7f0b0121 = null;
        view7f0b01d2.setOnClickListener(null);
        view7f0b01d2 = null;
        view7f0b01b1.setOnClickListener(null);
        view7f0b01b1 = null;
        view7f0b00fe.setOnClickListener(null);
        view7f0b00fe = null;
        view7f0b00ff.setOnClickListener(null);
        view7f0b00ff = null;
        view7f0b0058.setOnClickListener(null);
        view7f0b0058 = null;
        view7f0b0227.setOnClickListener(null);
        view7f0b0227 = null;
    }
}
