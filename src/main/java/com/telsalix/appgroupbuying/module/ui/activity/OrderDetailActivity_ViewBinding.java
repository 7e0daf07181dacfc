package com.telsalix.appgroupbuying.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.appgroupbuying.module.R;

/**
 * Binds the views of an OrderDetailActivity to its fields and routes the clicks of back, the three
 * state buttons and the two copy buttons to their methods; unbind() undoes both and may run only once.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    private View viewBackTv;
    private View viewBtnCancel;
    private View viewBtnQuery;
    private View viewBtnPay;
    private View viewTvCopy;
    private View viewTvCopy1;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the root, so it can only run after the layout has been
        // set. Otherwise every required view lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once, cast for its field, and kept in a viewXxx field so
        // unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'close'");
        target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
        viewBackTv = view;
        // Debounced listeners drop a tap that follows another too quickly. A double tap therefore
        // does not call close(), cancel() or pay() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.theme_toolbar, "field 'toolbar'", RelativeLayout.class);
        // view and view2 are kept as plain Views, with no cast, so any view type in the layout
        // fits them.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
        target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
        target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
        target.tvOtherPrice = Utils.findRequiredViewAsType(source, R.id.tv_other_price, "field 'tvOtherPrice'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no, "field 'tvInvoiceNo'", TextView.class);
        target.tvInvoiceNoTime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no_time, "field 'tvInvoiceNoTime'", TextView.class);
        // The layout id is spelled tv_nxpress_delivery and differs from the field name. When
        // changing the layout, search by the id.
        target.tvExpressDelivery = Utils.findRequiredViewAsType(source, R.id.tv_nxpress_delivery, "field 'tvExpressDelivery'", TextView.class);
        target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancel'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'query'");
        target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", TextView.class);
        viewBtnQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.query();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'pay'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        viewBtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
        // The layout id is tv_copy_1, while the field is tv_copy1 and the kept view is
        // viewTvCopy1. These must stay paired, or unbind detaches the wrong listener.
        view = Utils.findRequiredView(source, R.id.tv_copy_1, "field 'tv_copy1' and method 'copy1'");
        target.tv_copy1 = Utils.castView(view, R.id.tv_copy_1, "field 'tv_copy1'", TextView.class);
        viewTvCopy1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copy1();
            }
        });
        // The activity has no field for tv_copy; only its click is bound, so unbind clears just
        // its listener.
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'copy'");
        viewTvCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second call fails at the check above
        // without touching any view.
        this.target = null;

        // After this, every view field of the activity reads null. Code that runs after unbind
        // must not use them.
        target.backTv = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.view = null;
        target.view2 = null;
        target.tvAddressName = null;
        target.tvAddressPhone = null;
        target.tvAddress = null;
        target.ivShopImg = null;
        target.tvShopTitle = null;
        target.tvLable = null;
        target.tvUnitPrice = null;
        target.tvNumber = null;
        target.tvShopPrice = null;
        target.tvOtherPrice = null;
        target.tvPayPrice = null;
        target.tvOrderStatus = null;
        target.tvOrderNumber = null;
        target.tvOrderTime = null;
        target.tvPayNumber = null;
        target.tvPayTime = null;
        target.tvInvoiceNo = null;
        target.tvInvoiceNoTime = null;
        target.tvExpressDelivery = null;
        target.tvFinishTime = null;
        target.btnCancel = null;
        target.btnQuery = null;
        target.btnPay = null;
        target.tv_copy1 = null;

        // Detaching the listeners stops the views from calling back into an activity whose
        // bindings are gone.
        viewBackTv.setOnClickListener(null);
        viewBackTv = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnQuery.setOnClickListener(null);
        viewBtnQuery = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewTvCopy.setOnClickListener(null);
        viewTvCopy = null;
        viewTvCopy1.setOnClickListener(null);
        viewTvCopy1 = null;
    }
}
