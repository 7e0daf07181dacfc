/*
 * A form screen for adding or editing a delivery address. initData applies theme colours and reads
 * the "edit" extra; when it is 2, the form is prefilled from the "bean" extra. It also parses
 * city_code.json into three index-aligned lists for a three-wheel picker and reads the session
 * from preferences. Clicks fill the location from the picker and toggle one of three mutually
 * exclusive tags. The switch sets the default flag. The save button reads and validates the
 * fields, then sends a GET request whose type parameter picks add or edit. The page finishes when
 * the reply code is 1, and onDestroy cancels requests tagged with this activity.
 */
package com.telsalix.me.module.ui.activity.myservice;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.AddressInfo;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.bean.CityBean;
import com.telsalix.me.module.bean.myservice.AddressManagementBean;
import com.telsalix.me.module.utils.InputBoxUtil;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.JsonUtils;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.SwitchButton;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import tao.jd.hdcp.main.R;

public class AddNewAddressActivity extends BaseActivity {

    @BindView(R.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.consignee_et)
    EditText consigneeEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.location_et)
    TextView locationEt;
    @BindView(R.id.detailed_address_et)
    EditText detailedAddressEt;
    @BindView(R.id.home_tv)
    TextView homeTv;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.school_tv)
    TextView schoolTv;
    @BindView(R.id.preservation)
    TextView preservationBtn;
    @BindView(R.id.toolbar1)
    RelativeLayout toolbar;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.toolbar_title1)
    TextView toolbarTitle;

    /**
     * Built in selectAddress after initJsonData has filled the lists. It is shown when the
     * location field is clicked.
     */
    private OptionsPickerView pvOptions;
    /**
     * Index-aligned picker data: provinceBeanList[i] is a province name, cityList[i] holds that
     * province's city names, and districtList[i][j] holds the district names of city j in province
     * i.
     */
    ArrayList<String> provinceBeanList = new ArrayList<>();
    /**
     * cities, district and districts are scratch references for initJsonData. Each loop pass gives
     * them a new list, so lists already added to the outer collections are not changed.
     */
    ArrayList<String> cities;
    ArrayList<String> district;
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<List<String>> districts;
    ArrayList<List<List<String>>> districtList = new ArrayList<>();
    private List<CityBean> cityBeans;
    /**
     * The tag methods keep at most one of these three flags true.
     */
    private boolean isHome = false;
    private boolean isSchool = false;
    private boolean isCompany = false;
    /**
     * Mirrors the switch as 0 or 1 and is sent as Default_address.
     */
    private int defaultAddress = 0;
    /**
     * Tag code: 1 for home, 2 for company, 3 for school, and 0 when no tag was ever chosen.
     * Deselecting a tag clears its flag but leaves this value as it was.
     */
    private int addressTtag = 0;
    private String consignee;
    private String detailedAddress;
    private String location;
    private String phone;
    private String session;
    /**
     * 1 means add and 2 means edit. It comes from the "edit" extra and is also sent as the type
     * parameter.
     */
    private int type = 1;
    private RespThemeBean.ThemeBean themeBean;
    /**
     * Set only when type is 2. editAddress reads its id.
     */
    private AddressInfo addressInfo;

    @Override
    public int initView(@Nullable Bundle bundle) {
        return com.telsalix.me.module.R.layout.add_new_address_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean !=null) {
            // The save button's background is recoloured in place, so it must be a
            // GradientDrawable.
            GradientDrawable myGrad = (GradientDrawable) preservationBtn.getBackground();
            myGrad.setColor(Color.parseColor(themeBean.getButton_back()));
            preservationBtn.setTextColor(Color.parseColor(themeBean.getButton_text()));
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // A status bar style of "0" selects light mode, and any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")){
                StatusBarUtil.setLightMode(this);
            }else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        // Defaults to 1, the add mode, when the extra is absent.
        type = getIntent().getIntExtra("edit",1);
        if (type==2){
            // In edit mode the "bean" extra must be present, and the getters compared with equals
            // must return non-null strings.
            addressInfo = (AddressInfo) getIntent().getSerializableExtra("bean");
            phoneEt.setText(addressInfo.getUser_user());
            consigneeEt.setText(addressInfo.getUser_name());
            detailedAddressEt.setText(addressInfo.getDetailed_address());
            locationEt.setText(addressInfo.getReceiving_area());
            // Only "1" turns the switch on. Otherwise the switch keeps its layout state and
            // defaultAddress stays 0.
            if (addressInfo.getDefault_address().equals("1")){
                switchButton.setChecked(true);
                defaultAddress = 1;
            }
            // Tags "1", "2" and "3" produce the same state as clicking home, company or school
            // from an empty selection. Any other value leaves no tag selected and addressTtag at
            // 0.
            if (addressInfo.getAddress_tag().equals("1")){
                homeTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_red);
                homeTv.setTextColor(Color.parseColor("#FFFFFF"));
                isHome = true;
                addressTtag = 1;
            }else if (addressInfo.getAddress_tag().equals("2")){
                isCompany = true;
                companyTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_red);
                companyTv.setTextColor(Color.parseColor("#FFFFFF"));
                addressTtag = 2;
            }else if (addressInfo.getAddress_tag().equals("3")){
                isSchool = true;
                schoolTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_red);
                schoolTv.setTextColor(Color.parseColor("#FFFFFF"));
                addressTtag = 3;
            }
        }
        //解析省市区的json数据
        initJsonData();
        //选择收货地址
        selectAddress();
        toolbarTitle.setText(getString(com.telsalix.me.module.R.string.me_add_new_address_title));
        // Read with "" as the fallback, then sent as BSphpSeSsL with every save request.
        session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
        // Calls the private no-argument initView, which is distinct from initView(Bundle) that
        // returns the layout id.
        initView();
    }

    private void initView() {
        //默认收货地址
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

        // defaultAddress follows the switch on every change, including changes made by setChecked
        // above, if the listener fires for those.
        if (isChecked){
            defaultAddress=1;
        }else {
            defaultAddress=0;
        }
            }
        });
    }

    //选择收货省市区
    private void selectAddress() {

        // The three wheel positions index cityBeans in the same order as the picker lists, because
        // both come from one parse.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                //获取省 市 区 的拼接成地址
                if ("北京市".equals(cityBeans.get(options1).getName())
                        ||"上海市".equals(cityBeans.get(options1).getName())
                        ||"天津市".equals(cityBeans.get(options1).getName())
                        ||"重庆市".equals(cityBeans.get(options1).getName())) {
                // 县
                String area = cityBeans.get(options1).getCity().get(options2).getArea().get(options3);
                // For the four municipalities named above, the city level is left out. For
                // example, province "北京市" with district D gives "北京市D".
                String s = cityBeans.get(options1).getName() + area;
                locationEt.setText(s);
            }else {
                //市
                String city = cityBeans.get(options1).getCity().get(options2).getName();
                // 县
                String area = cityBeans.get(options1).getCity().get(options2).getArea().get(options3);
                // Other provinces join all three levels, so province P, city C and district A give
                // "PCA".
                String s = cityBeans.get(options1).getName() + city + area;
                locationEt.setText(s);
            }
            }

        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("")//标题
                .setSubCalSize(17)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#FF0000"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.parseColor("#FDFDFC"))//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // Relies on initJsonData having filled these lists first, and initData runs it just before
        // this method.
        pvOptions.setPicker(provinceBeanList,cityList, districtList);
    }

    @OnClick({R.id.go_back_main, R.id.location_et, R.id.home_tv, R.id.company_tv, R.id.school_tv, R.id.preservation})
    public void onViewClicked(View view) {
        int id = view.getId();
        //返回上层页面
        if (id == com.telsalix.me.module.R.id.go_back_main) {
            finish();
        //收货地址选择
        } else if (id == com.telsalix.me.module.R.id.location_et) {
            //隐藏键盘
            InputMethodManager manager = ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE));
            // The keyboard is hidden only when a focused view with a window token exists, so the
            // picker opens without the soft keyboard over it.
            if (manager.isActive()&&(this.getCurrentFocus()!=null)){
                if (this.getCurrentFocus().getWindowToken()!=null){
                    manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // The chosen text is written to locationEt by the select listener, not here.
            pvOptions.show();
        //家标签
        } else if (id == com.telsalix.me.module.R.id.home_tv) {
            isHome();
        //公司标签
        } else if (id == com.telsalix.me.module.R.id.company_tv) {
            isCompany();
        //学校标签
        } else if (id == com.telsalix.me.module.R.id.school_tv) {
            isSchool();
        //保存按钮
        } else if (id == com.telsalix.me.module.R.id.preservation) {
            // getData refreshes the four strings first. The checks then run in this order:
            // consignee, phone empty, phone format, detailed address, location. The first failure
            // shows a toast and returns.
            getData();
            if (consignee.equals("")){
                ToastUtils.makeText(this,getString(com.telsalix.me.module.R.string.me_consignee_not_null),Toast.LENGTH_SHORT);
                return;
            }
            if (phone.equals("")){
                ToastUtils.makeText(this,getString(com.telsalix.me.module.R.string.me_toast_phone_not_null),Toast.LENGTH_SHORT);
                return;
            }
            if (!InputBoxUtil.isPhone(phone)) {
                ToastUtils.makeText(this,getString(com.telsalix.me.module.R.string.me_toast_incorrect_phone_format),Toast.LENGTH_SHORT);
                return;
            }
            if (detailedAddress.equals("")){
                ToastUtils.makeText(this,getString(com.telsalix.me.module.R.string.me_detailedAddress_not_null),Toast.LENGTH_SHORT);
                return;

            }
            if (location.equals("")){
                ToastUtils.makeText(this,getString(com.telsalix.me.module.R.string.me_location_not_null),Toast.LENGTH_SHORT);
                return;
            }
            // A type other than 1 or 2 passes validation but sends nothing.
            if (type==1){
                //添加新地址的接口
                preservationAddress();
            }else if (type==2){
                //编辑接口
                editAddress();
            }
        }
    }

    //读取城市代码的json数据
    public List<CityBean> getData1() {
        //将json数据变成字符串
        String originalFundData = JsonUtils.getOriginalFundData(this, "city_code.json");
        // JsonUtils reads the city_code.json data as a string, and Gson parses it. The anonymous
        // TypeToken subclass keeps the List<CityBean> element type.
        List<CityBean> cityBeans = new Gson().fromJson(originalFundData, new TypeToken<List<CityBean>>() {
        }.getType());
        return cityBeans;

    }

    //添加新地址
    private void preservationAddress() {
        // The loading dialog is shown before the request and dismissed in onSuccess.
        DialogUtil.getInstance().diaLogShow(this,"保存中");
        // Tagged with this activity so onDestroy can cancel it. The ReqBean.toMap entries are
        // added with OkGo's replace flag set.
        GetRequest<RespBean> getRequest = OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params("type", type)
                .params("user_user", phone)
                .params("user_name", consignee)
                .params("Receiving_area", location.trim())
                .params("Detailed_address", detailedAddress)
                .params("Address_tag", addressTtag)
                .params("Default_address", defaultAddress)
                .params(ReqBean.toMap("dd_set_address.lg"), true);
        // Only onSuccess is overridden here.
        getRequest.execute(new JsonCallback<RespBean>() {

            @Override
            public void onSuccess(Response<RespBean> response) {

       // The loading dialog is dismissed on every reply; the page is finished only when the code
       // is 1, for any other code the form stays open.
       AddressManagementBean bean = RespBean.fromJson(response, AddressManagementBean.class);
       DialogUtil.getInstance().diaLogDismiss();
       if (bean != null && bean.getCode()==1){
                       finish();
       }

            }
        });
    }
    //编辑旧地址
    private void editAddress() {
        DialogUtil.getInstance().diaLogShow(this,"保存中");
        // Sends the same parameters as preservationAddress plus address_id from the bean the form
        // was opened with.
        GetRequest<RespBean> getRequest = OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params("type", type)
                .params("user_user", phone)
                .params("user_name", consignee)
                .params("Receiving_area", location.trim())
                .params("Detailed_address", detailedAddress)
                .params("Address_tag", addressTtag)
                .params("Default_address", defaultAddress)
                .params("address_id", addressInfo.getId())
                .params(ReqBean.toMap("dd_set_address.lg"), true);
        getRequest.execute(new JsonCallback<RespBean>() {

            @Override
            public void onSuccess(Response<RespBean> response) {

              // Same handling as for a new address: the dialog is dismissed, and the page finishes
              // only on code 1.
              AddressManagementBean bean = RespBean.fromJson(response, AddressManagementBean.class);
              DialogUtil.getInstance().diaLogDismiss();
              if (bean != null && bean.getCode()==1){
                       finish();
              }

            }
        });
    }

    //获取数据
    private void getData() {
        // Every value is trimmed, so whitespace-only input counts as empty in the checks.
        phone = phoneEt.getText().toString().trim();
        consignee = consigneeEt.getText().toString().trim();
        location = locationEt.getText().toString().trim();
        detailedAddress = detailedAddressEt.getText().toString().trim();

    }
    //学校选择按钮点击
    private void isSchool() {

        // The four branches cover no tag selected and exactly one tag selected. For example, with
        // home selected, a click here clears home and selects school with tag 3. A second click
        // deselects school but leaves addressTtag at 3.
        if (!isHome && !isCompany && !isSchool) {
            schoolTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_red);
            schoolTv.setTextColor(Color.parseColor("#FFFFFF"));
            isSchool = true;
            addressTtag = 3;
            isCompany = false;
            isHome = false;
        }else if (!isHome && !isCompany && isSchool) {
            schoolTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_white);
            schoolTv.setTextColor(Color.parseColor("#999999"));
            isSchool = false;
        } else if (isHome && !isCompany && !isSchool) {
            schoolTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_red);
            schoolTv.setTextColor(Color.parseColor("#FFFFFF"));
            homeTv.setTextColor(Color.parseColor("#999999"));
            homeTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_white);
            isSchool = true;
            addressTtag = 3;
            isCompany = false;
            isHome = false;

        } else if (!isHome && isCompany && !isSchool) {

            schoolTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_red);
            schoolTv.setTextColor(Color.parseColor("#FFFFFF"));
            companyTv.setTextColor(Color.parseColor("#999999"));
            companyTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_white);
            isSchool = true;
            addressTtag = 3;
            isCompany = false;
            isHome = false;
        }
    }

    //公司地址选择按钮
    private void isCompany() {

        // The same toggle rules as for school, with company and tag 2. Clicking while home or
        // school is selected moves the selection to company.
        if (!isHome && !isCompany && !isSchool) {
            companyTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_red);
            companyTv.setTextColor(Color.parseColor("#FFFFFF"));
            isCompany = true;
            isHome = false;
            addressTtag = 2;
            isSchool = false;
          //只有公司标签的情况
        } else if (!isHome && isCompany && !isSchool) {
            companyTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_white);
            companyTv.setTextColor(Color.parseColor("#999999"));
            isCompany = false;
          //只有家标签的情况
        } else if (isHome && !isCompany && !isSchool) {
            companyTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_red);
            companyTv.setTextColor(Color.parseColor("#FFFFFF"));
            homeTv.setTextColor(Color.parseColor("#999999"));
            homeTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_white);
            isCompany = true;
            isHome = false;
            addressTtag = 2;
            isSchool = false;
          //只有校园的情况
        } else if (!isHome && !isCompany && isSchool) {
            companyTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_red);
            companyTv.setTextColor(Color.parseColor("#FFFFFF"));
            schoolTv.setTextColor(Color.parseColor("#999999"));
            schoolTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_white);
            isCompany = true;
            isHome = false;
            addressTtag = 2;
            isSchool = false;
        }
    }

    //家的按钮点击
    private void isHome() {
        // The same toggle rules with home and tag 1. A click while home is the only selection
        // deselects it.
        if (!isHome && !isCompany && !isSchool) {
            homeTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_red);
            homeTv.setTextColor(Color.parseColor("#FFFFFF"));
            isHome = true;
            addressTtag = 1;
//          都没有选的情况
            isCompany = false;
            isSchool = false;

        } else if (isHome && !isCompany && !isSchool) {
            homeTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_white);
            homeTv.setTextColor(Color.parseColor("#999999"));
            isHome = false;//初始条件，都没有选的情况
        } else if (!isHome && isCompany && !isSchool) {

            homeTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_red);
            homeTv.setTextColor(Color.parseColor("#FFFFFF"));
            companyTv.setTextColor(Color.parseColor("#999999"));
            companyTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_white);
            isHome = true;
            addressTtag = 1;
//          只有公司按钮的情况
            isCompany = false;
            isSchool = false;
        } else if (!isHome && !isCompany && isSchool) {

            homeTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_red);
            homeTv.setTextColor(Color.parseColor("#FFFFFF"));
            schoolTv.setTextColor(Color.parseColor("#999999"));
            schoolTv.setBackgroundResource(com.telsalix.me.module.R.drawable.bg_address_white);
            isHome = true;
            addressTtag = 1;
            isCompany = false;
            isSchool = false;
        }

    }
    //解析城市代码的json数据
    private void initJsonData() {

        // Each province adds one entry to all three outer lists in the same pass, which keeps
        // index i aligned across them.
        cityBeans = getData1();
        for (CityBean bean : cityBeans) {
            provinceBeanList.add(bean.getName());
            // New lists for each province, so its cities and districts stay separate from the
            // previous province's.
            cities = new ArrayList<>();
            districts = new ArrayList<>();

            for (CityBean.ProvinceBean provinceBean : bean.getCity()) {
                cities.add(provinceBean.getName());
                // Each city gets its own district list, copied one name at a time from getArea.
                district = new ArrayList<>();
                for (String s : provinceBean.getArea()) {
                    district.add(s);
                }
                districts.add(district);
            }
            // Appended alongside provinceBeanList.add in the same pass, so the picker's second and
            // third wheels match the first.
            districtList.add(districts);
            cityList.add(cities);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity, so their replies are not handled
        // after the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
