/*
 * Shows the signed-in member's level page. It fetches the member's level record using the saved
 * session, then fills in the header, the task progress and two paged grids of benefits.
 * initData(Bundle) only starts getLevelInfo; everything else runs in the success callback in the
 * order initView(), initData(), initListener(), because the grids need the adapters and the switch
 * needs grade already taken from the response. grade decides how many entries of the parallel
 * Img/Text1/Text2 arrays count as current benefits, and which slice of Img2, with the texts that
 * follow, becomes the next-level benefits. A loading dialog covers the request; it is closed at
 * the end of initData() or in onError, and requests are tagged with the activity so onDestroy can
 * cancel them.
 */
package com.telsalix.me.module.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.adapter.upgrade.UpgradeGridViewAdapter;
import com.telsalix.me.module.adapter.upgrade.UpgradeGridViewAdapter2;
import com.telsalix.me.module.adapter.upgrade.UpgradePagerAdapter;
import com.telsalix.me.module.bean.LevelBean;
import com.telsalix.me.module.bean.UpgradeBean;
import com.telsalix.me.module.image.CustomViewPager;
import com.telsalix.me.module.image.TaskProgressView;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.index.module.image.MyGridView;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registered with ARouter under this path, so other modules open the page by path rather than by
 * class.
 */
@Route(path = "/grade/activity")
public class UpgradeActivity extends BaseActivity {

    @BindView(R2.id.back_img)
    ImageView backImg;
    @BindView(R2.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R2.id.viewPager2)
    CustomViewPager viewPager2;
    /**
     * Page dots for the first pager; initData() shows one to three of them by page count and
     * initListener() swaps their selected image.
     */
    @BindView(R2.id.indicator1)
    ImageView indicator1;
    @BindView(R2.id.indicator2)
    ImageView indicator2;
    @BindView(R2.id.indicator3)
    ImageView indicator3;
    /**
     * Hidden together with viewPager2 and tips at grade 7, where dataList2 stays empty;
     * indicatorThree is then re-laid out on its own.
     */
    @BindView(R2.id.indicator_two)
    LinearLayout indicatorTwo;
    @BindView(R2.id.indicator_three)
    LinearLayout indicatorThree;
    /**
     * Page dots for the second pager, shown only when its next-level list needs two pages.
     */
    @BindView(R2.id.indicator4)
    ImageView indicator4;
    @BindView(R2.id.indicator5)
    ImageView indicator5;
    @BindView(R2.id.name)
    TextView name;
    /**
     * Frame drawn around the avatar; each grade case in initData() sets its own frame image.
     */
    @BindView(R2.id.dangfu_img)
    ImageView photoFrame;
    @BindView(R2.id.tv_grade)
    TextView tvGrade;
    @BindView(R2.id.head_portrait)
    ImageView headPortrait;
    /**
     * Only the grade 3 case makes task2 and task3 visible, matching the callback, which fills all
     * three tasks only at grade 3.
     */
    @BindView(R2.id.task_1)
    LinearLayout task1;
    @BindView(R2.id.task_2)
    LinearLayout task2;
    @BindView(R2.id.task_3)
    LinearLayout task3;
    @BindView(R2.id.tvp_1)
    TaskProgressView tpv1;
    @BindView(R2.id.tvp_2)
    TaskProgressView tpv2;
    @BindView(R2.id.tvp_3)
    TaskProgressView tpv3;
    /**
     * gz and jd texts are filled from the response fields of the same number; at grades other than
     * 3 only gz1 and jd1 get text.
     */
    @BindView(R2.id.gz1)
    TextView gz1;
    @BindView(R2.id.gz2)
    TextView gz2;
    @BindView(R2.id.gz3)
    TextView gz3;
    @BindView(R2.id.jd1)
    TextView jd1;
    @BindView(R2.id.jd2)
    TextView jd2;
    @BindView(R2.id.jd3)
    TextView jd3;
    @BindView(R2.id.to_finish1)
    TextView to_finish1;
    @BindView(R2.id.to_finish2)
    TextView to_finish2;
    @BindView(R2.id.to_finish3)
    TextView to_finish3;
    /**
     * Hidden at grade 7 along with the second pager.
     */
    @BindView(R2.id.tips)
    LinearLayout tips;

    /**
     * Starting value only; the success callback replaces it from the response before initData()
     * reads it.
     */
    private int grade = 5;

    /**
     * Current benefits for the first pager; rebuilt from the arrays each time initData() runs.
     */
    private List<UpgradeBean> dataList;
    /**
     * Benefits of the next level for the second pager; left empty at grade 7.
     */
    private List<UpgradeBean> dataList2;
    /**
     * One MyGridView per page, handed to the matching pager adapter.
     */
    private List<MyGridView> gridList = new ArrayList<>();
    private List<MyGridView> gridList2 = new ArrayList<>();
    /**
     * Created in initView(), which has to run before initData() adds pages to them.
     */
    private UpgradePagerAdapter mAdapter;
    private UpgradePagerAdapter mAdapter2;


    /**
     * Benefit titles, index-aligned with Img and Text2; a grade takes a prefix of length entries
     * as current, and the next-level slice starts right after that prefix.
     */
    private String[] Text1 = new String[]{"高额优惠券", "专属客服服务", "购物返佣", "团队收益",
            "福利活动", "爆款群好货", "专属高级导师", "商海学院",
            "自定义码", "运营数据", "导师称号", "官方培训",
            "自购分享额外分佣", "升级奖励", "提升一级收益", "提升二级收益",
            "额外补贴", "专属二级外分佣", "团队收益翻倍",
            "一级翻倍", "二级翻倍", "额外翻倍", "二级外分佣翻倍"};

    /**
     * Subtitles aligned with Text1; entries 17 to 22 are empty strings.
     */
    private String[] Text2 = new String[]{"购物省钱少剁手", "贴心服务", "领券后还能返佣", "好友下单享收益",
            "参与更多活动", "每日更新", "1v1指导培训", "学习更多运营技巧",
            "靓码邀人更简单", "轻松管理", "下属均可联系", "根据个人培训",
            "增加个人15%收益", "公司额外补贴", "提升至17.48%", "提升至10.24%", "提升至30%",
            "", "", "","","",""};

    /**
     * Icons for current benefits, aligned by index with Text1 and Text2; grade 7 uses all 23.
     */
    private int[] Img = {
            R.mipmap.bronze_high_coupon_icon,
            R.mipmap.bronze_dedicated_service_icon,
            R.mipmap.bronze_rebate_icon,
            R.mipmap.upgrade_team_revenue_icon,
            R.mipmap.upgrade_welfare_icon,
            R.mipmap.upgrade_explosive_goods_icon,
            R.mipmap.upgrade_dedicated_tutor_icon1,
            R.mipmap.upgrade_college_icon1,
            R.mipmap.upgrade_custom_code_icon,
            R.mipmap.upgrade_data_icon,
            R.mipmap.upgrade_tutor_title_icon,
            R.mipmap.upgrade_official_training_icon,
            R.mipmap.upgrade_self_purchase_icon,
            R.mipmap.upgrade_upgrade_rewards_icon,
            R.mipmap.upgrade_primary_income_icon,
            R.mipmap.upgrade_secondary_income_icon,
            R.mipmap.upgrade_subsidy_icon,
            R.mipmap.upgrade_external_commission_icon,
            R.mipmap.upgrade_double_revenue_icon,
            R.mipmap.upgrade_double_icon,
            R.mipmap.upgrade_double_doubling_icon,
            R.mipmap.upgrade_extra_doubling_icon,
            R.mipmap.upgrade_double_commission_icon
    };

    // 下一等级可解锁权益的图标
    private int[] Img2 = {
            R.mipmap.bronze_team_revenue_icon,
            R.mipmap.bronze_welfare_icon,
            R.mipmap.bronze_explosive_goods_icon,
            R.mipmap.upgrade_dedicated_tutor_icon,
            R.mipmap.upgrade_college_icon,
            R.mipmap.gold_gray_custom_code_icon,
            R.mipmap.glory_gray_data_icon,
            R.mipmap.platinum_tutor_title_icon,
            R.mipmap.platinum_official_training_icon,
            R.mipmap.diamond_self_purchase_icon,
            R.mipmap.diamond_upgrade_rewards_icon,
            R.mipmap.starshine_primary_income_icon,
            R.mipmap.starshine_secondary_incomer_icon,
            R.mipmap.starshine_subsidy_icon,
            R.mipmap.starshine_double_commission_icon,
            R.mipmap.king_double_revenue_icon,
            R.mipmap.king_double_icon,
            R.mipmap.king_double_doubling_icon,
            R.mipmap.king_extra_doubling_icon,
            R.mipmap.king_double_commission_icon
    };

    /**
     * Laid out in three columns, six items make two rows; the grade 7 case raises this to 9, which
     * is three rows.
     */
    public static int item_grid_num = 6;            // 每一页显示的个数
    /**
     * With three columns this is one row per page of next-level benefits.
     */
    public static int item_grid_num2 = 3;            // 每一页显示的个数
    /**
     * Used for both the first and second pagers' grids.
     */
    public static int number_columns = 3;           // 列数


    /**
     * Sets the status bar colour and dark mode before returning the page layout resource.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //初始化顶部状态栏颜色
        setStatusBar();
        StatusBarUtil.setDarkMode(this);
        return R.layout.upgrade_layout;
    }

    /**
     * Only starts the request; views are filled in getLevelInfo's success callback.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getLevelInfo();

    }

    /**
     * Attaches empty pager adapters; initData() fills them later with mAdapter.add and
     * mAdapter2.add.
     */
    private void initView() {
        mAdapter = new UpgradePagerAdapter();
        viewPager.setAdapter(mAdapter);
        mAdapter2 = new UpgradePagerAdapter();
        viewPager2.setAdapter(mAdapter2);
    }

    /**
     * Builds both benefit lists for the current grade, styles the header, sizes the page dots and
     * creates one grid per page.
     */
    private void initData() {
        int length = 0, length2 = 0;
        dataList = new ArrayList<>();
        dataList2 = new ArrayList<>();
        // For the next-level items, Text1/Text2 start at index length, and Img2 starts where the
        // previous grade's slice ended: offsets 0, 3, 5, 7, 9, 11, 15. Grade 6 therefore ends at
        // Img2[19], its last icon. A grade outside 0 to 7 matches no case: both lists stay empty
        // and no grid is built.
        switch (grade) {
            //青铜会员
            case 0:
                photoFrame.setImageResource(R.mipmap.bronze_avatar_box_icon);
                tvGrade.setBackgroundResource(R.mipmap.bronze_member_image);
                tvGrade.setText("青铜会员");
                // Three current items fit on one page of six; three next-level items fill one page
                // of three.
                length = 3;
                length2 = 3;
                for (int i = 0; i < length; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img[i]);
                    bean.setText1(Text1[i]);
                    bean.setText2(Text2[i]);
                    dataList.add(bean);
                }
                for (int i = 0; i < length2; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img2[i]);
                    bean.setText1(Text1[i + 3]);
                    bean.setText2(Text2[i + 3]);
                    dataList2.add(bean);
                }
                break;
            //白银会员
            case 1:
                photoFrame.setImageResource(R.mipmap.upgrade_avatar_box_icon);
                tvGrade.setBackgroundResource(R.mipmap.upgrade_member_image);
                tvGrade.setText("白银会员");
                length = 6;
                length2 = 2;
                for (int i = 0; i < length; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img[i]);
                    bean.setText1(Text1[i]);
                    bean.setText2(Text2[i]);
                    dataList.add(bean);
                }
                for (int i = 0; i < length2; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img2[i + 3]);
                    bean.setText1(Text1[i + 6]);
                    bean.setText2(Text2[i + 6]);
                    dataList2.add(bean);
                }
                break;
            //黄金会员
            case 2:
                photoFrame.setImageResource(R.mipmap.gold_avatar_box_icon);
                tvGrade.setBackgroundResource(R.mipmap.gold_member_image);
                tvGrade.setText("黄金会员");
                length = 8;
                length2 = 2;
                for (int i = 0; i < length; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img[i]);
                    bean.setText1(Text1[i]);
                    bean.setText2(Text2[i]);
                    dataList.add(bean);
                }
                for (int i = 0; i < length2; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img2[i + 5]);
                    bean.setText1(Text1[i + 8]);
                    bean.setText2(Text2[i + 8]);
                    dataList2.add(bean);
                }
                break;
            //白金会员
            case 3:
                photoFrame.setImageResource(R.mipmap.platinum_avatar_box_image);
                tvGrade.setBackgroundResource(R.mipmap.platinum_member_image);
                tvGrade.setText("铂金会员");
                length = 10;
                length2 = 2;
                // Only this grade shows the second and third task rows.
                task2.setVisibility(View.VISIBLE);
                task3.setVisibility(View.VISIBLE);
                for (int i = 0; i < length; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img[i]);
                    bean.setText1(Text1[i]);
                    bean.setText2(Text2[i]);
                    dataList.add(bean);
                }

                for (int i = 0; i < length2; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img2[i + 7]);
                    bean.setText1(Text1[i + 10]);
                    bean.setText2(Text2[i + 10]);
                    dataList2.add(bean);
                }
                break;
            //钻石会员
            case 4:
                photoFrame.setImageResource(R.mipmap.diamond_avatar_box_image);
                tvGrade.setBackgroundResource(R.mipmap.diamond_member_image);
                tvGrade.setText("钻石会员");
                length = 12;
                length2 = 2;
                for (int i = 0; i < length; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img[i]);
                    bean.setText1(Text1[i]);
                    bean.setText2(Text2[i]);
                    dataList.add(bean);
                }

                for (int i = 0; i < length2; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img2[i + 9]);
                    bean.setText1(Text1[i + 12]);
                    bean.setText2(Text2[i + 12]);
                    dataList2.add(bean);
                }
                break;
            //星耀会员
            case 5:
                photoFrame.setImageResource(R.mipmap.starshine_avatar_box_image);
                tvGrade.setBackgroundResource(R.mipmap.starshine_member_image);
                tvGrade.setText("星耀会员");
                length = 14;
                // Four next-level items at three per page give two pages, so both indicator4 and
                // indicator5 are shown.
                length2 = 4;
                for (int i = 0; i < length; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img[i]);
                    bean.setText1(Text1[i]);
                    bean.setText2(Text2[i]);
                    dataList.add(bean);
                }
                for (int i = 0; i < length2; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img2[i + 11]);
                    bean.setText1(Text1[i + 14]);
                    bean.setText2(Text2[i + 14]);
                    dataList2.add(bean);
                }
                break;
            //王者会员
            case 6:
                photoFrame.setImageResource(R.mipmap.king_avatar_box_image);
                tvGrade.setBackgroundResource(R.mipmap.king_member_image);
                tvGrade.setText("王者会员");
                length = 18;
                length2 = 5;
                for (int i = 0; i < length; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img[i]);
                    bean.setText1(Text1[i]);
                    bean.setText2(Text2[i]);
                    dataList.add(bean);
                }
                for (int i = 0; i < length2; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img2[i + 15]);
                    bean.setText1(Text1[i + 18]);
                    bean.setText2(Text2[i + 18]);
                    dataList2.add(bean);
                }
                break;
            //荣耀会员
            case 7:
                photoFrame.setImageResource(R.mipmap.glory_avatar_box_icon);
                tvGrade.setBackgroundResource(R.mipmap.glory_member_image);
                tvGrade.setText("荣耀会员");
                // Every entry is current at this grade; no next-level loop runs, so dataList2
                // stays empty.
                length = 23;
                for (int i = 0; i < length; i++) {
                    UpgradeBean bean = new UpgradeBean();
                    bean.setImg(Img[i]);
                    bean.setText1(Text1[i]);
                    bean.setText2(Text2[i]);
                    dataList.add(bean);
                }
                // 23 items at 9 per page gives 3 pages (23 / 9 = 2 remainder 5, rounded up).
                item_grid_num = 9;
                viewPager2.setVisibility(View.GONE);
                tips.setVisibility(View.GONE);
                indicatorTwo.setVisibility(View.GONE);
                // The copy made from the plain ViewGroup.LayoutParams keeps only width and height,
                // so any earlier relative rules are dropped and replaced by the two set next.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(indicatorThree.getLayoutParams());
                // Margins are in pixels, here a bottom margin of 90.
                layoutParams.setMargins(0, 0, 0, 90);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                indicatorThree.setLayoutParams(layoutParams);
                break;
        }

        // Ceiling division: for example 14 items at 6 per page gives 14 % 6 = 2, so 14 / 6 + 1 = 3
        // pages; an empty list gives 0.
        int pagerCount;
        if (dataList.size() % item_grid_num == 0) {
            pagerCount = dataList.size() / item_grid_num;
        } else {
            pagerCount = dataList.size() / item_grid_num + 1;
        }

        // 设置指示器
        if (pagerCount == 1) {
            // The shown grades give 1 to 3 pages (grade 6: 18 / 6 = 3; grade 7: 23 / 9 rounded up
            // = 3); any other count leaves the dots as laid out.
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.GONE);
            indicator3.setVisibility(View.GONE);
        } else if (pagerCount == 2) {
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.VISIBLE);
            indicator3.setVisibility(View.GONE);
        } else if (pagerCount == 3) {
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.VISIBLE);
            indicator3.setVisibility(View.VISIBLE);
        }
        // Each page's adapter receives the whole list together with its page index and the page
        // size.
        for (int i = 0; i < pagerCount; i++) {
            MyGridView gridView = new MyGridView(this);
            UpgradeGridViewAdapter adapter = new UpgradeGridViewAdapter(dataList, i, this, item_grid_num);
            // 列数
            gridView.setNumColumns(number_columns);
            // 去掉GridView的选择器
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setAdapter(adapter);
            gridList.add(gridView);
        }
        // All pages are handed over at once after the loop.
        mAdapter.add(gridList);
        // Grade 7 has no next-level list and its second pager is hidden, so it is not filled.
        if (grade != 7) {
            //适配第二个vp
            int pagerCount2;
            // Same ceiling division: 2 or 3 next-level items give 1 page, 4 or 5 give 2.
            if (dataList2.size() % item_grid_num2 == 0) {
                pagerCount2 = dataList2.size() / item_grid_num2;
            } else {
                pagerCount2 = dataList2.size() / item_grid_num2 + 1;
            }

            // 设置指示器
            if (pagerCount2 == 1) {
                // A single page needs no dots, so both are hidden.
                indicator4.setVisibility(View.GONE);
                indicator5.setVisibility(View.GONE);
            } else if (pagerCount2 == 2) {
                indicator4.setVisibility(View.VISIBLE);
                indicator5.setVisibility(View.VISIBLE);
            }

            for (int j = 0; j < pagerCount2; j++) {

                MyGridView gridView = new MyGridView(this);
                UpgradeGridViewAdapter2 adapter = new UpgradeGridViewAdapter2(dataList2, j, this, item_grid_num2);
                // 列数
                gridView.setNumColumns(number_columns);
                // 去掉GridView的选择器
                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                gridView.setAdapter(adapter);
                gridList2.add(gridView);
            }

            mAdapter2.add(gridList2);
        }
        // Closes the loading dialog opened in getLevelInfo; only reached on the success path.
        DialogUtil.getInstance().diaLogDismiss();
    }


    /**
     * Wires the back button and keeps the page dots in step with the page shown in each pager.
     */
    private void initListener() {
            backImg.setOnClickListener((View v) -> {
                finish();
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Position 0 to 2 maps to indicator1 to indicator3; the first pager never has
                    // more than three pages.
                    if (position == 0) {
                        indicator1.setImageResource(R.mipmap.upgrade_selected_icon);
                        indicator2.setImageResource(R.mipmap.upgrade_unselected_icon);
                        indicator3.setImageResource(R.mipmap.upgrade_unselected_icon);
                    } else if (position == 1) {
                        indicator2.setImageResource(R.mipmap.upgrade_selected_icon);
                        indicator1.setImageResource(R.mipmap.upgrade_unselected_icon);
                        indicator3.setImageResource(R.mipmap.upgrade_unselected_icon);
                    } else if (position == 2) {
                        indicator3.setImageResource(R.mipmap.upgrade_selected_icon);
                        indicator1.setImageResource(R.mipmap.upgrade_unselected_icon);
                        indicator2.setImageResource(R.mipmap.upgrade_unselected_icon);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The second pager has at most two pages, so only positions 0 and 1 are handled.
                if (position == 0) {
                    indicator4.setImageResource(R.mipmap.upgrade_selected_icon);
                    indicator5.setImageResource(R.mipmap.upgrade_unselected_icon);
                } else if (position == 1) {
                    indicator5.setImageResource(R.mipmap.upgrade_selected_icon);
                    indicator4.setImageResource(R.mipmap.upgrade_unselected_icon);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //获取等级详情
    private void getLevelInfo() {
        // The dialog stays up until initData dismisses it after a successful response, or until
        // the request fails.
        DialogUtil.getInstance().diaLogShow(UpgradeActivity.this, "加载中...");
        // Saved session read under the SEESION key name, defaulting to "" when none is stored.
        String session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
        // Tagged with the activity so onDestroy can cancel it by the same tag.
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).
                tag(this).
                params("BSphpSeSsL", session).
                params(ReqBean.toMap("dd_Glory_of_Kings.lg"), true).
                execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        //得到RespBean
                        RespBean respBean = response.body();
                        //从RespBean中得到数据
                        String result = respBean.getResponse().getData();
                        Gson gson = new Gson();
                        LevelBean data = gson.fromJson(result, LevelBean.class);
                        // The grade arrives as text; a non-numeric value throws here before any
                        // view is filled.
                        grade = Integer.parseInt(data.getList().getGrade());
                        name.setText(data.getList().getName());
                        // A null or empty image falls back to the bundled avatar; both branches
                        // crop the image into a circle.
                        if (data.getList().getImg() == null || data.getList().getImg().equals("")) {
                            Glide.with(mContext).load(R.mipmap.me_avatar_image).
                                    apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headPortrait);
                        } else {
                            Glide.with(mContext).load(data.getList().getImg()).
                                    apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headPortrait);
                        }
                        // Up to two fraction digits. For example 3.14159 formats as 3.14 before it
                        // is parsed back. A task's share done (0.5 = half) fills its progress bar.
                        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                        // Locale.US keeps "." as the decimal point so Float.parseFloat can read
                        // the formatted text back.
                        nf.setMaximumFractionDigits(2);
                        // Without grouping, 1234.5 formats as "1234.5" rather than "1,234.5",
                        // which parseFloat would reject.
                        nf.setGroupingUsed(false);
                        // Grade 3 is the only grade with three tasks; other grades fill the first
                        // task only.
                        if (grade == 3) {
                            float task1 = Float.parseFloat(nf.format(Float.parseFloat(data.getList().getTask_1())));
                            float task2 = Float.parseFloat(nf.format(Float.parseFloat(data.getList().getTask_2())));
                            float task3 = Float.parseFloat(nf.format(Float.parseFloat(data.getList().getTask_3())));
                            // Example: "0.456" formats to "0.46", so 0.46 × 100 rounds to 46 out
                            // of a total of 100.
                            tpv1.setTotalAndCurrentCount(100, Math.round(task1 * 100));
                            tpv2.setTotalAndCurrentCount(100, Math.round(task2 * 100));
                            tpv3.setTotalAndCurrentCount(100, Math.round(task3 * 100));
                            gz1.setText(data.getList().getGz_1());
                            gz2.setText(data.getList().getGz_2());
                            gz3.setText(data.getList().getGz_3());
                            jd1.setText(data.getList().getJd_1());
                            jd2.setText(data.getList().getJd_2());
                            jd3.setText(data.getList().getJd_3());
                        } else {
                            float task1 = Float.parseFloat(nf.format(Float.parseFloat(data.getList().getTask_1())));
                            tpv1.setTotalAndCurrentCount(100, Math.round(task1 * 100));
                            gz1.setText(data.getList().getGz_1());
                            jd1.setText(data.getList().getJd_1());
                        }
                        // The order matters: adapters must exist before initData() adds pages, and
                        // grade must already be set for its switch.
                        initView();
                        initData();
                        initListener();
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        // After a failure only the dialog is closed; the page keeps its layout
                        // defaults.
                        super.onError(response);
                        DialogUtil.getInstance().diaLogDismiss();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending level request tagged with this activity so its callback does not
        // touch views after destruction.
        OkGo.getInstance().cancelTag(this);
    }

}
