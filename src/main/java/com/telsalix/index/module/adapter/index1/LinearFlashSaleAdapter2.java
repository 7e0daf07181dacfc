/*
 * Lists flash-sale products from FlashSaleMainBean entries, showing the image, both prices, a
 * sold-progress bar and a live countdown to each item's end time. Each holder keeps one
 * CountDownTimer field, and a new one replaces the old on each bind. Started timers are also
 * stored in countDownMap so that cancelAllTimers can stop them together. Tapping a card opens
 * Index1ContentDetailActivity with the item's id as shopId.
 */
package com.telsalix.index.module.adapter.index1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.index1.FlashSaleMainBean;
import com.telsalix.index.module.ui.activity.Index1ContentDetailActivity;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.SaleProgressView;
import com.telsalix.utils.module.TimeTools;

import java.util.List;

public class LinearFlashSaleAdapter2 extends RecyclerView.Adapter<LinearFlashSaleAdapter2.MyHolder> {

  private LayoutInflater inflater;
  private List<FlashSaleMainBean> saleMainBeans;
  private Context mContext;
  /**
   * Keyed by the hashCode of a holder's end-time TextView, so each holder has one slot and a
   * rebind overwrites it.
   */
  private SparseArray<CountDownTimer> countDownMap;

  public LinearFlashSaleAdapter2(Context context, List<FlashSaleMainBean> saleMainBeans) {
    inflater = LayoutInflater.from(context);
    this.mContext = context;
    this.saleMainBeans = saleMainBeans;
    this.countDownMap = new SparseArray<>();
  }

  /**
   * 停止所有计时器
   */
  public void cancelAllTimers() {
    if (countDownMap == null) {
      return;
    }
    int size = countDownMap.size();
    for (int i = 0; i < size; i++) {
      // Timers are cancelled but their entries are not removed, so the map keeps its keys after
      // this call.
      CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
      if (timer != null) {
        timer.cancel();
      }
    }
  }

  public void setDataSource(List<FlashSaleMainBean> saleMainBeans) {
    this.saleMainBeans = saleMainBeans;
    notifyDataSetChanged();
  }

  public void addData(List<FlashSaleMainBean> saleMainBeans) {
    // Appends to the list held from earlier, so that list must be mutable; a fixed-size list such
    // as one from Arrays.asList throws UnsupportedOperationException.
    this.saleMainBeans.addAll(saleMainBeans);
    notifyDataSetChanged();
  }

  @Override
  @NonNull
  public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    MyHolder holder = new MyHolder(inflater.inflate(R.layout.flash_sale_item, parent, false));

    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull MyHolder holder, int position) {
    if (saleMainBeans.size() > 0) {
      GlideUtils.load(mContext, saleMainBeans.get(position).getImage(), holder.ivShopImg,10);
      // Both strings must parse as integers, otherwise NumberFormatException is thrown during
      // bind.
      holder.progressView.setTotalAndCurrentCount(Integer.parseInt(saleMainBeans.get(position).getTotal_amount()), Integer.parseInt(saleMainBeans.get(position).getPanic_buying()));
      holder.tvTitle.setText(saleMainBeans.get(position).getTitle());
      holder.tvShortTitle.setText(saleMainBeans.get(position).getCategory_name());
      holder.tvNowPrice.setText("￥" + saleMainBeans.get(position).getActivity_price());
      holder.originalPrice.setText("￥" + saleMainBeans.get(position).getOriginal_price());
      // setFlags replaces every paint flag with strike-through alone.
      holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
      // A null end time, or the not-started text, is shown as is with no timer; any other value is
      // parsed as a date by TimeTools.dateToStamp.
      if (saleMainBeans.get(position).getEnd_time() != null && !saleMainBeans.get(position).getEnd_time().equals("活动未开始")) {
        // Remaining time in milliseconds: for an end time 90 seconds ahead this is about 90000,
        // giving roughly one tick per second before onFinish.
        long interval = TimeTools.dateToStamp(saleMainBeans.get(position).getEnd_time()) - System.currentTimeMillis();

        // The holder may have shown another item before, so its old timer is cancelled first;
        // otherwise two timers would write to the same TextView.
        if (holder.countDownTimer != null) {
          holder.countDownTimer.cancel();
        }

        if (interval > 0) {
          holder.countDownTimer = new CountDownTimer(interval, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
              holder.tvEndTime.setText("结束时间：" + TimeTools.getCountTimeByLong(millisUntilFinished));
            }

            @Override
            public void onFinish() {
              holder.tvEndTime.setText("活动已结束");
            }
          }.start();
          // The key comes from this holder's TextView, so a rebound holder's entry is replaced by
          // its new timer.
          countDownMap.put(holder.tvEndTime.hashCode(), holder.countDownTimer);
        } else {
          holder.tvEndTime.setText("活动已结束");
        }
      } else {
        // The timer is cancelled here too, so a recycled holder stops counting down for the item
        // it showed before.
        if (holder.countDownTimer != null) {
          holder.countDownTimer.cancel();
        }
        holder.tvEndTime.setText(saleMainBeans.get(position).getEnd_time());
      }
      // Only the exact string "1.00" hides the grab button; any other string, such as "0.99" or
      // "1.0", leaves it visible.
      if (saleMainBeans.get(position).getPercentage().equals("1.00")) {
        holder.grabAtOnce.setVisibility(View.GONE);
      } else {
        holder.grabAtOnce.setVisibility(View.VISIBLE);
      }

      holder.cardview.setOnClickListener(v -> {
        Intent intent = new Intent(mContext, Index1ContentDetailActivity.class);
        // Reads the item at the position captured at bind time.
        intent.putExtra("shopId", saleMainBeans.get(position).getId());
        mContext.startActivity(intent);
      });
    }
  }

  @Override
  public int getItemCount() {
    return saleMainBeans.size();
  }

  class MyHolder extends RecyclerView.ViewHolder {
    SaleProgressView progressView;
    ImageView ivShopImg;
    TextView tvTitle;
    TextView tvShortTitle;
    TextView tvNowPrice;
    TextView originalPrice;
    TextView tvEndTime;
    TextView grabAtOnce;
    CardView cardview;
    CountDownTimer countDownTimer;
    View mItemView;

    public MyHolder(@NonNull View itemView) {
      super(itemView);
      progressView = itemView.findViewById(R.id.spv);
      ivShopImg = itemView.findViewById(R.id.iv_shop_img);
      tvTitle = itemView.findViewById(R.id.tv_title);
      tvShortTitle = itemView.findViewById(R.id.tv_short_title);
      tvNowPrice = itemView.findViewById(R.id.tv_nowPrice);
      originalPrice = itemView.findViewById(R.id.original_price);
      tvEndTime = itemView.findViewById(R.id.tv_end_time);
      grabAtOnce = itemView.findViewById(R.id.grab_at_once);
      cardview = itemView.findViewById(R.id.cardview);

      mItemView = itemView;
    }

    public View getItemView() {
      return mItemView;
    }
  }
}
