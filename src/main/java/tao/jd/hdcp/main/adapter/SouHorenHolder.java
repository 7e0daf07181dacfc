/*
 * Holds one search-result row for NewSouAdapter. Its @Bind fields are filled in the constructor by
 * ButterKnife, and view keeps the row root so the adapter can attach the row's click listener.
 */
package tao.jd.hdcp.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

public class SouHorenHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.image_tao)
    ImageView imageTao;
    @Bind(R.id.tv_quan)
    TextView tvQuan;
    @Bind(R.id.tv_quan_pay)
    TextView tvQuanPay;
    @Bind(R.id.tv_quan_price)
    TextView tvQuanPrice;
    @Bind(R.id.tv_prise)
    TextView tvPrise;
    @Bind(R.id.tv_yishou)
    TextView tvYishou;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.tv_name)
    TextView tvName;
    View view;

    public SouHorenHolder(View view) {
        super(view);
        // Fields are package-private so the binder in this package can assign them directly; they
        // are usable only after this call.
        ButterKnife.bind(this, view);
        this.view = view;
    }
}
