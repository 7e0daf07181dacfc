/*
 * Shows one row of revenue figures from a StatisticalInformationBean and wires two taps: one opens
 * StatisticalInformationActivity, the other reads the cached user info from shared preferences and
 * opens CashWithdrawalActivity with its withdrawal fields. onCreateViewHolder inflates the row,
 * and onBindViewHolder points the adapter's view fields at that row before writing text and
 * listeners.
 */
package com.telsalix.me.module.adapter.inside;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.google.gson.Gson;
import com.telsalix.http.module.bean.StateBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.bean.StatisticalInformationBean;
import com.telsalix.me.module.ui.activity.CashWithdrawalActivity;
import com.telsalix.me.module.ui.activity.StatisticalInformationActivity;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.SharePreferenceUitls;

import tao.jd.hdcp.main.R;

/**
 * Single-row revenue summary. Views are bound by ButterKnife onto the adapter itself, not the
 * holder, and are rebound to the holder's views each time a row is bound.
 */
public class RevenueMessageAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Read on every bind; when it is null the row keeps its layout's default text and gets no
     * click handlers.
     */
    private StatisticalInformationBean bean;
    private LayoutHelper mHelper;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.month_order)
    TextView monthOrder;
    @BindView(R.id.old_month_order)
    TextView oldMonthOrder;
    @BindView(R.id.month_estimate)
    TextView monthEstimate;
    @BindView(R.id.old_month_estimate)
    TextView oldMonthEstimate;
    @BindView(R.id.month_settlement)
    TextView monthSettlement;
    @BindView(R.id.old_month_settlement)
    TextView oldMonthSettlement;
    @BindView(R.id.order_today)
    TextView orderToday;
    @BindView(R.id.yesterdays_order)
    TextView yesterdaysOrder;
    @BindView(R.id.orders_this_week)
    TextView ordersThisWeek;
    @BindView(R.id.forecast_today)
    TextView forecastToday;
    @BindView(R.id.yesterday_estimate)
    TextView yesterdayEstimate;
    @BindView(R.id.forecast_for_this_week)
    TextView forecastForThisWeek;
    @BindView(R.id.more_information)
    TextView moreInformation;
    @BindView(R.id.my_income)
    LinearLayout myIncome;

    public RevenueMessageAdapter(Context mContext, LayoutHelper mHelper, StatisticalInformationBean bean) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.bean = bean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(com.telsalix.me.module.R.layout.salesman_info_item3, parent, false);
        // This first bind points the fields at the newly inflated row; the bind in
        // onBindViewHolder still has to run, because the holder being bound need not be the one
        // created last.
        ButterKnife.bind(this, convertView);
        return new RecyclerViewItemHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 52) {
            // Rebinding here ties the fields to this holder's views, so the text below lands in
            // the row actually being bound.
            ButterKnife.bind(this, holder.itemView);
            if (bean != null) {
                balance.setText(bean.getMoney());
                monthOrder.setText(bean.getOrder_this_month());
                oldMonthOrder.setText(bean.getLast_month_s_order());
                monthEstimate.setText(bean.getForecast_this_month());
                oldMonthEstimate.setText(bean.getLast_month_s_estimate());
                monthSettlement.setText(bean.getSettlement_this_month());
                oldMonthSettlement.setText(bean.getLast_month_settlement());
                orderToday.setText(bean.getOrder_today());
                yesterdaysOrder.setText(bean.getOrder_yesterday());
                ordersThisWeek.setText(bean.getOrders_this_week());
                forecastToday.setText(bean.getForecast_today());
                yesterdayEstimate.setText(bean.getYesterday_s_estimate());
                forecastForThisWeek.setText(bean.getForecast_for_this_week());
                // Taps reported by ClickUtil as a fast double click are ignored; otherwise the
                // statistics screen opens with no extras.
                moreInformation.setOnClickListener(view -> {
                    if (!ClickUtil.isFastDoubleClick()) {
                        Intent intent2 = new Intent(mContext, StatisticalInformationActivity.class);
                        mContext.startActivity(intent2);
                    }
                });

                myIncome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The stored ME_INFO value defaults to an empty string, meaning nothing is
                        // saved; in that case the tap does nothing.
                        String strMeInfo = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.ME_INFO.name(), "");
                        if (!strMeInfo.equals("")) {
                            // The saved JSON is parsed into a StateBean on each tap, so the
                            // withdrawal screen sees the latest stored values; Gson throws on
                            // malformed JSON.
                            StateBean stateBean = new Gson().fromJson(strMeInfo, StateBean.class);
                            Intent intent2 = new Intent(mContext, CashWithdrawalActivity.class);
                            // Extras passed: "name" and "phone" from the getZhifubao fields,
                            // "balance" from getRmb, plus the successful-withdrawal and cash-in
                            // figures.
                            intent2.putExtra("name", stateBean.getZhifubao_name());
                            intent2.putExtra("phone", stateBean.getZhifubao_id());
                            intent2.putExtra("balance", stateBean.getRmb());
                            intent2.putExtra("successfulWithdrawals", stateBean.getSuccessful_withdrawals());
                            intent2.putExtra("cashIn", stateBean.getCash_in());
                            mContext.startActivity(intent2);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one row, of type 52.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 52;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {


        /**
         * Only carries the row view; onBindViewHolder reads holder.itemView from it.
         */
        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
        }
    }
}
