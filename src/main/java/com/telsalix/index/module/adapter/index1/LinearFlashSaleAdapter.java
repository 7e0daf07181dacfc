/*
 * Binds the flash-sale time slots shown in a horizontal AutoLocateHorizontalView, writing each
 * FlashSaleTitleBean's name and wenan into two TextViews. The locating view reports selection
 * changes through onViewSelected, which enlarges and highlights the focused slot and restores the
 * others.
 */
package com.telsalix.index.module.adapter.index1;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.index.module.R;
import com.telsalix.index.module.bean.index1.FlashSaleTitleBean;
import com.telsalix.index.module.image.AutoLocateHorizontalView;

import java.util.List;

public class LinearFlashSaleAdapter extends RecyclerView.Adapter<LinearFlashSaleAdapter.MyHolder> implements AutoLocateHorizontalView.IAutoLocateHorizontalView {

  private Context mContext;

  private LayoutInflater inflater;
  private List<FlashSaleTitleBean> saleTitleInfos;
  private int pos;
  private int lastPosition;

  public LinearFlashSaleAdapter(Context context, List<FlashSaleTitleBean> saleTitleInfos) {
    inflater = LayoutInflater.from(context);
    this.mContext = context;
    this.saleTitleInfos = saleTitleInfos;
  }

  @Override
  @NonNull
  public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    MyHolder holder = new MyHolder(inflater.inflate(R.layout.flash_sale_head_item, parent, false));

    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull MyHolder holder, int position) {
    // Only the text is set here; the focused or unfocused styling comes from onViewSelected.
    holder.timeTv.setText(saleTitleInfos.get(position).getName());
    holder.typeTv.setText(saleTitleInfos.get(position).getWenan());
  }


  @Override
  public int getItemCount() {
    return saleTitleInfos.size();
  }

  @Override
  public View getItemView() {
    // Returns the item view of the most recently built MyHolder, because each holder's constructor
    // overwrites the shared field.
    return mItemView;
  }

  @Override
  public void onViewSelected(boolean hasFocus, int position, RecyclerView.ViewHolder holder, int state) {
    // The views are looked up by id on the given holder rather than by casting to MyHolder, so any
    // holder whose view has these ids works.
    TextView timeTv=holder.itemView.findViewById(R.id.time_tv);
    TextView typeTv=holder.itemView.findViewById(R.id.type_tv);
    // Focused: time text at size 30 and type text at size 14 with the head background. Unfocused:
    // sizes 26 and 12, with the background cleared by resource 0. The sizes use setTextSize's
    // default unit, scaled pixels.
    if (hasFocus) {
      timeTv.setTextSize(30);
      typeTv.setTextColor(Color.parseColor("#FF0D0D"));
      typeTv.setTextSize(14);
      typeTv.setBackgroundResource(R.drawable.bg_flash_sale_head);
    } else {
      timeTv.setTextSize(26);
      typeTv.setTextColor(Color.parseColor("#FFFFFF"));
      typeTv.setTextSize(12);
      typeTv.setBackgroundResource(0);
    }
  }

  class MyHolder extends RecyclerView.ViewHolder {
    TextView typeTv;
    TextView timeTv;

    public MyHolder(@NonNull View itemView) {
      super(itemView);
      typeTv = itemView.findViewById(R.id.type_tv);
      timeTv = itemView.findViewById(R.id.time_tv);

      mItemView = itemView;
    }

    public View getItemView() {
      return mItemView;
    }
  }

  /**
   * One field for the whole adapter, last written by whichever MyHolder was built most recently.
   */
  public View mItemView;
}
