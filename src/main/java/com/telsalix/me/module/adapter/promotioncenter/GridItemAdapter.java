/*
 * Fills each cell of a grid menu from a list of category entries: an icon loaded through
 * GlideUtils, a colored title and, for entries whose is_number is "1", a count read from the
 * shared StateBean.UpperRightBean according to the entry's jump target. The modular string picks
 * where that count appears: "1" puts it in the fansNumberTv badge, "2" puts it in the tipsTv text,
 * and any other value shows neither. Cell views are inflated once and then reused through a
 * ViewHolder kept in the view's tag. A click listener attached in each getView maps the same jump
 * target to an activity and starts it, passing extras such as a url, an order type or the
 * invitation code.
 */
package com.telsalix.me.module.adapter.promotioncenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsalix.http.module.bean.StateBean;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.CategoryContentBean;
import com.telsalix.me.module.ui.activity.CollectionListActivity;
import com.telsalix.me.module.ui.activity.FootPrintActivity;
import com.telsalix.me.module.ui.activity.MyMembersActivity;
import com.telsalix.me.module.ui.activity.SignInActivity;
import com.telsalix.me.module.ui.activity.myservice.AddressManagementActivity;
import com.telsalix.me.module.ui.activity.myservice.CommonProblemActivity;
import com.telsalix.me.module.ui.activity.myservice.FeedbackActivity;
import com.telsalix.me.module.ui.activity.myservice.GroupBuyingOrderActivity;
import com.telsalix.me.module.ui.activity.myservice.NoviceGuideActivity;
import com.telsalix.me.module.ui.activity.myservice.OrderRecoveryActivity;
import com.telsalix.me.module.ui.activity.promotioncenter.ExclusiveCustomerServiceActivity;
import com.telsalix.me.module.ui.activity.promotioncenter.InviteFriendsActivity;
import com.telsalix.me.module.ui.activity.promotioncenter.MyTeamActivity;
import com.telsalix.me.module.ui.activity.promotioncenter.PromotionOrderActivity;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class GridItemAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryContentBean> gridBeans;
    /**
     * Display mode compared with "1" and "2" for every cell in getView; it must be non-null,
     * because equals is called on it directly.
     */
    private String modular;
    /**
     * Read only when a cell whose jump target is "Invite_friends" is clicked, and then forwarded
     * as the "invitationCode" extra.
     */
    private String invitationCode;
    /**
     * Source of every count shown in the cells. It is read only when the mode is "1" or "2", the
     * entry's is_number is "1" and the jump target is one of the nine listed in getView; in that
     * case both the bean and the matching getter's value must be non-null, because length() is
     * called on the value.
     */
    private StateBean.UpperRightBean bean;

    /**
     * Stores references to the arguments without copying or checking them, so changes the caller
     * makes to the list show up the next time the grid redraws.
     */
    public GridItemAdapter(Context context, List<CategoryContentBean> gridBeans, String modular, String invitationCode, StateBean.UpperRightBean bean) {
        this.context = context;
        this.gridBeans = gridBeans;
        this.modular = modular;
        this.invitationCode = invitationCode;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        return gridBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return gridBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id; no field of the entry is used.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        //声明视图
        View view;
        //声明数据传递对象
        ViewHolder holder;
        // A null convertView means no recycled cell is available, so a new one is inflated and its
        // ViewHolder is stored as the tag. A recycled cell reuses that tag, which saves the
        // findViewById lookups on every bind.
        if (convertView == null) {
            //实例化自定义View所需要的布局
            view = View.inflate(context, R.layout.vlayout_menu1, null);
            //实例化ViewHolder
            holder = new ViewHolder(view);
            //设置ViewHolder为view的标记，方便重用
            view.setTag(holder);
        } else {
            //如果缓存View已存在，则取出View的标记作为ViewHolder实例
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        //显示徽标
        if (modular.equals("1") && gridBeans.get(i).getIs_number().equals("1")) {
            holder.fansNumberTv.setVisibility(View.VISIBLE);
            //设置文本,超过三位显示99+
            switch (gridBeans.get(i).getJump_target()) {
                case "Coupon_order":
                    if (bean.getCoupon_order().length() > 3) {
                        holder.fansNumberTv.setText("99+");
                    } else {
                        holder.fansNumberTv.setText(bean.getCoupon_order());
                    }
                    break;
                case "My_fans":
                    if (bean.getMy_fans().length() > 3) {
                        holder.fansNumberTv.setText("99+");
                    } else {
                        holder.fansNumberTv.setText(bean.getMy_fans());
                    }
                    break;
                case "To_be_paid":
                    if (bean.getTo_be_paid().length() > 3) {
                        holder.fansNumberTv.setText("99+");
                    } else {
                        holder.fansNumberTv.setText(bean.getTo_be_paid());
                    }
                    break;
                case "To_be_delivered":
                    if (bean.getTo_be_delivered().length() > 3) {
                        holder.fansNumberTv.setText("99+");
                    } else {
                        holder.fansNumberTv.setText(bean.getTo_be_delivered());
                    }
                    break;
                case "Deliver":
                    if (bean.getDeliver().length() > 3) {
                        holder.fansNumberTv.setText("99+");
                    } else {
                        holder.fansNumberTv.setText(bean.getDeliver());
                    }
                    break;
                case "Completed":
                    if (bean.getCompletedd().length() > 3) {
                        holder.fansNumberTv.setText("99+");
                    } else {
                        holder.fansNumberTv.setText(bean.getCompletedd());
                    }
                    break;
                case "Customer_service":
                    if (bean.getCustomer_service().length() > 3) {
                        holder.fansNumberTv.setText("99+");
                    } else {
                        holder.fansNumberTv.setText(bean.getCustomer_service());
                    }
                    break;
                case "footprint":
                    if (bean.getFootprint().length() > 3) {
                        holder.fansNumberTv.setText("99+");
                    } else {
                        holder.fansNumberTv.setText(bean.getFootprint());
                    }
                    break;
                case "Collection":
                    if (bean.getCollection().length() > 3) {
                        holder.fansNumberTv.setText("99+");
                    } else {
                        holder.fansNumberTv.setText(bean.getCollection());
                    }
                    break;
                default:
                    break;
            }
            holder.tipsTv.setVisibility(View.GONE);
        } else if (modular.equals("2") && gridBeans.get(i).getIs_number().equals("1")) {
            holder.fansNumberTv.setVisibility(View.GONE);
            holder.tipsTv.setVisibility(View.VISIBLE);//显示文字提示
            switch (gridBeans.get(i).getJump_target()) {
                case "Coupon_order":
                    if (bean.getCoupon_order().length() > 3) {
                        holder.tipsTv.setText("99+");
                    } else {
                        holder.tipsTv.setText(bean.getCoupon_order());
                    }
                    break;
                case "My_fans":
                    if (bean.getMy_fans().length() > 3) {
                        holder.tipsTv.setText("99+");
                    } else {
                        holder.tipsTv.setText(bean.getMy_fans());
                    }
                    break;
                case "To_be_paid":
                    if (bean.getTo_be_paid().length() > 3) {
                        holder.tipsTv.setText("99+");
                    } else {
                        holder.tipsTv.setText(bean.getTo_be_paid());
                    }
                    break;
                case "To_be_delivered":
                    if (bean.getTo_be_delivered().length() > 3) {
                        holder.tipsTv.setText("99+");
                    } else {
                        holder.tipsTv.setText(bean.getTo_be_delivered());
                    }
                    break;
                case "Deliver":
                    if (bean.getDeliver().length() > 3) {
                        holder.tipsTv.setText("99+");
                    } else {
                        holder.tipsTv.setText(bean.getDeliver());
                    }
                    break;
                case "Completed":
                    if (bean.getCompletedd().length() > 3) {
                        holder.tipsTv.setText("99+");
                    } else {
                        holder.tipsTv.setText(bean.getCompletedd());
                    }
                    break;
                case "Customer_service":
                    if (bean.getCustomer_service().length() > 3) {
                        holder.tipsTv.setText("99+");
                    } else {
                        holder.tipsTv.setText(bean.getCustomer_service());
                    }
                    break;
                case "footprint":
                    if (bean.getFootprint().length() > 3) {
                        holder.tipsTv.setText("99+");
                    } else {
                        holder.tipsTv.setText(bean.getFootprint());
                    }
                    break;
                case "Collection":
                    if (bean.getCollection().length() > 3) {
                        holder.tipsTv.setText("99+");
                    } else {
                        holder.tipsTv.setText(bean.getCollection());
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Cells without a count hide both views.
            holder.fansNumberTv.setVisibility(View.GONE);
            holder.tipsTv.setVisibility(View.GONE);
        }

        // Runs after every branch: a badge whose text is exactly "0" is hidden; the others keep
        // the visibility set above.
        if (holder.fansNumberTv.getText().toString().equals("0")) {
            holder.fansNumberTv.setVisibility(View.GONE);
        }
        if (holder.tipsTv.getText().toString().equals("0")) {
            holder.tipsTv.setVisibility(View.GONE);
        }

        // The icon and title come from the entry in every mode, whether or not it shows a count.
        GlideUtils.load(context, gridBeans.get(i).getImg(), holder.ivChannel);
        holder.tvChannel.setText(gridBeans.get(i).getTitle());
        // title_coloc must be a string that Color.parseColor accepts, such as "#333333"; any other
        // value throws IllegalArgumentException and the cell is not drawn.
        holder.tvChannel.setTextColor(Color.parseColor(gridBeans.get(i).getTitle_coloc()));

        //绑定GridView单击事件
        view.setOnClickListener(new View.OnClickListener() {
            // Setting the listener on every bind replaces the one left by a recycled cell. The
            // final index i makes a click read the entry at the position this view was last bound
            // to.
            @Override
            public void onClick(View view) {
                //声明意图对象intent
                Intent intent = new Intent(context, GroupBuyingOrderActivity.class);
                // The default intent targets GroupBuyingOrderActivity and is used unchanged by the
                // four order-state targets; every other case builds its own intent.
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Jump targets with no case below start nothing. A target can both show a count
                // and be clickable; for example "My_fans" shows its count and opens
                // MyTeamActivity.
                switch (gridBeans.get(i).getJump_target()) {
                    // Both customer service targets open the same screen and pass the entry's turl
                    // as the "url" extra.
                    case "Customer_service":
                    case "exclusive_customer_service"://专属客服
                        intent = new Intent(context, ExclusiveCustomerServiceActivity.class);
                        intent.putExtra("url", gridBeans.get(i).getTurl());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    // The four order-state targets differ only in the "type" extra: 1 for
                    // To_be_paid, 2 for To_be_delivered, 3 for Deliver and 4 for Completed, all on
                    // GroupBuyingOrderActivity.
                    case "To_be_paid"://待付款
                        intent.putExtra("type", 1);
                        context.startActivity(intent);
                        break;
                    case "To_be_delivered"://待发货
                        intent.putExtra("type", 2);
                        context.startActivity(intent);
                        break;
                    case "Deliver"://待收货
                        intent.putExtra("type", 3);
                        context.startActivity(intent);
                        break;
                    case "Completed"://已完成
                        intent.putExtra("type", 4);
                        context.startActivity(intent);
                        break;
                    case "Retrieve_order"://找回订单
                        intent = new Intent(context, OrderRecoveryActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "Coupon_order"://优惠券订单
                        intent = new Intent(context, PromotionOrderActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "My_fans"://我的粉丝
                        intent = new Intent(context, MyTeamActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    // Like the customer service case, this case forwards the entry's turl as
                    // "url".
                    case "common_problem"://常见问题
                        intent = new Intent(context, CommonProblemActivity.class);
                        intent.putExtra("url", gridBeans.get(i).getTurl());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "Opinion"://意见反馈
                        intent = new Intent(context, FeedbackActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "Invite_friends"://邀请好友
                        intent = new Intent(context, InviteFriendsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("invitationCode", invitationCode);
                        context.startActivity(intent);
                        break;
                    case "partner"://合作伙伴
                        intent = new Intent(context, MyMembersActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "Receiving_goods"://收货地址管理
                        intent = new Intent(context, AddressManagementActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "footprint"://我的足迹
                        intent = new Intent(context, FootPrintActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "Collection"://我的收藏
                        intent = new Intent(context, CollectionListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "Course": //新手引导
                        intent = new Intent(context, NoviceGuideActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "Sign_in": //签到
                        intent = new Intent(context, SignInActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;

                    // An unmatched target falls through silently, and the default intent built
                    // above is discarded.
                    default:
                        break;
                }
            }
        });
        //返回视图
        return view;
    }

    //声明自定义内部类实现数据传递
    class ViewHolder {
        //控件的声明
        ImageView ivChannel;
        TextView tvChannel;
        TextView fansNumberTv;
        TextView tipsTv;

        //实例化ViewHolder
        public ViewHolder(View view) {
            //从布局文件中获取其中的控件
            ivChannel = view.findViewById(R.id.iv_menu_home);
            // These IDs must exist in vlayout_menu1; otherwise findViewById returns null and
            // getView fails when it uses the field.
            tvChannel = view.findViewById(R.id.tv_menu_title_home);
            fansNumberTv = view.findViewById(R.id.fans_number_tv);
            tipsTv = view.findViewById(R.id.tips_tv);
        }
    }
}
