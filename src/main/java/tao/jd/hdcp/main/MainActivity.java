package tao.jd.hdcp.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import tao.jd.hdcp.main.activity.SecondActivity;
import tao.jd.hdcp.main.constants.Constants;
import tao.jd.hdcp.main.fragment.ChaoZhiFrag;
import tao.jd.hdcp.main.fragment.FeiLeiFrag;
import tao.jd.hdcp.main.fragment.HomeFrag;
import tao.jd.hdcp.main.fragment.JingDongFrag;
import tao.jd.hdcp.main.fragment.MyFrag;
import tao.jd.hdcp.main.obj.MainHomeObj;
import tao.jd.hdcp.main.presenter.MainPre;
import tao.jd.hdcp.main.utils.ChangeBarColor;
import tao.jd.hdcp.main.utils.ScreenUtils;
import tao.jd.hdcp.main.view.MyViewPager;
import tao.jd.hdcp.main.viewholder.ButtomBarHolder;

/**
 * Main screen: a five-page pager under a shared search header, with a bottom bar kept in step with
 * the pager, plus scan, search and share entry points.
 */
public class MainActivity extends FatherActivity1
        implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.edt_search)
    EditText edtSearch;
    @Bind(R.id.vp_main)
    MyViewPager vpMain;
    @Bind(R.id.include)
    LinearLayout include;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.saoyisao_iv)
    ImageView saoyisaoIv;
    @Bind(R.id.head_search_ll)
    LinearLayout headSearchLl;

    public MainPre pre; // 业务逻辑
    private JingDongFrag jingDongFrag; // 京东
    private ButtomBarHolder buttomBarHolder; // 底部按钮栏
    private ChaoZhiFrag chaoZhiFrag1;
    private ChaoZhiFrag chaoZhiFrag2;
    private HomeFrag homeFrag; //首页
    private FeiLeiFrag fenLeiFrag; //分类
    private MyFrag myFrag; //我的
    private MainHomeObj mainHomeObj;//首页需要接口的数据
    private int statusHeight = 0; //状态栏的高度
    private int headHeight = 0; //顶部搜索栏的高度
    private long exitTime = 0; //上次按返回键的时间


    public static final int GET_MAIN_DATA = 0x1; // 获取主页数据的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved pages are not restored: getItem builds them again with their fields and presenter.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        // Read before the fragments are created, because page 2 uses it to compute its offset.
        statusHeight = ScreenUtils.getStatusHeight(this);
        ButterKnife.bind(this);
        ChangeBarColor.setTopBarColor(this, R.color.main_red);

        pre =new MainPre(this, this);
        // Written to a global so other code can read the screen width.
        Constants.Screen_Width = ScreenUtils.getScreenWidth(this);

        // A limit of 5 with 5 pages keeps every fragment alive, so the cached fragment fields
        // below stay attached.
        vpMain.setOffscreenPageLimit(5);
        vpMain.setAdapter(new MainFragmentAdapter(getSupportFragmentManager()));
        buttomBarHolder = new ButtomBarHolder(include);

        // Must run after ButterKnife.bind, because it measures headSearchLl.
        setVpChange(); // 设置滑动的监听


    }


    public void orderGenZong() {
        pre.getOrderId(webView, 0);
    }

    @Override
    public void updateUI(int tag1, int tag2, Object object) {
        switch (tag1) {
            // tag2 picks the kind of data, and object carries it. See mainActivty.
            case GET_MAIN_DATA:
                mainActivty(tag2, object);
                break;

            case Constants.SHARE: //分享的
                pre.share(object, this);
                break;
        }

    }


    // 设置左右滑动的变化
    private void setVpChange() {

        // 获取顶部的高度
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Measured UNSPECIFIED because the header has not been laid out yet in onCreate. The
        // height found here feeds the offset given to the page 2 fragment.
        headSearchLl.measure(w, h);
         headHeight = headSearchLl.getMeasuredHeight();

        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reset all tabs before highlighting the selected one, so only one tab stays
                // highlighted.
                buttomBarHolder.init(); // 切换底部前先初始化
                // Pages 0 to 2 show the search header, and pages 3 and 4 hide it. onClick repeats
                // the same mapping for the tab buttons.
                switch (position) {
                    case 0:
                        headVisible();
                        buttomBarHolder.shouye();
                        break;
                    case 1:
                        headVisible();
                        buttomBarHolder.pinpai();
                        break;
                    case 2:
                        headVisible();
                        buttomBarHolder.chaozhi();
                        break;
                    case 3:
                        headGone();
                        buttomBarHolder.jingdong();
                        break;
                    case 4:
                        headGone();
                        buttomBarHolder.yiyuan();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void mainActivty(int tag, Object object) {
        switch (tag) {
            case 1://首页数据
                mainHomeObj = (MainHomeObj) object;
                // homeFrag is created by the adapter. If data arrives before page 0 is built, this
                // throws a NullPointerException.
                homeFrag.setHomeObj(mainHomeObj);
                break;

        }

    }



    @OnClick({R.id.saoyisao_iv, R.id.liner_chaozhi, R.id.liner_pinpai, R.id.liner_yiyuan, R.id.liner_shouye, R.id.edt_search, R.id.liner_jingdong, R.id.liner_sousuo, R.id.liner_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.liner_pinpai:
                headVisible();
                vpMain.setCurrentItem(1);
                break;
            case R.id.liner_chaozhi:
                headVisible();
                vpMain.setCurrentItem(2);
                break;
            case R.id.liner_yiyuan:
                Log.i("my===","我的");
                headGone();
                vpMain.setCurrentItem(4);
                break;
            case R.id.liner_shouye:
                headVisible();
                vpMain.setCurrentItem(0);
                break;
            case R.id.liner_jingdong:
                headGone();
                vpMain.setCurrentItem(3);
                break;
            case R.id.edt_search:
            case R.id.liner_sousuo:
                Intent intent = new Intent();
                intent.setClass(this,SouSuoActivty.class);
                if (mainHomeObj!=null) {
                    // The home data is only passed when it has already been loaded. The receiver
                    // must handle a missing "dara" extra.
                    intent.putExtra("dara", mainHomeObj);
                }
                startActivity(intent);
                break;
            case R.id.saoyisao_iv:
                // The scan entry first goes through the camera permission check.
                cameraTask(v.getId());
                break;
            case R.id.liner_share:
                pre.selectShareType(v,this);
                break;
        }
    }

    public void headVisible() {
        if (headSearchLl != null) {
            headSearchLl.setVisibility(View.VISIBLE);
        }
    }

    public void headGone() {
        if (headSearchLl != null) {
            headSearchLl.setVisibility(View.GONE);
        }
    }

    // permission -------------------------------------------------------------------------------
    public static final int REQUEST_CODE = 111;
    public static final int REQUEST_CAMERA_PERM = 101;

    //  重写onRequestPermissionsResult
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // permission --------------------------------------------------------------------------------
    public void cameraTask(int resID) {//照相机权限
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // Have permission, do the thing!
            onClick(resID);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    // 已获得权限后打开扫码页面
    private void onClick(int resID) {
        switch (resID) {
            case R.id.saoyisao_iv:
                Intent intent = new Intent(MainActivity.this, SecondActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CAMERA_PERM) {
            onClick(R.id.saoyisao_iv);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //未获取权限时执行下面代码
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {//拒绝权限时执行下面代码
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null /* click listener */)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 means decoded text and 2 means decoding failed. Any other value is
                // ignored.
                if (bundle.getInt("result_type") == 1) {
                    //扫描出来的结果
                    String result = bundle.getString("result_string");
                    // Only results containing an http or https scheme are opened as links. Any
                    // other text is shown in a toast.
                    if (result.contains("http:")||result.contains("https:")) {
                        Uri uri = Uri.parse(result);
                        // 用浏览器打开扫描得到的链接
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }else {
                        Toast.makeText(MainActivity.this, "解析结果:" + result, Toast.LENGTH_LONG).show();
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(MainActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == REQUEST_CAMERA_PERM) {//从设置页面返回
            Log.i("requestCode==", "从设置页面返回");
        }
    }

    // fragmentPagerAdapter -----------------------------------------------------------------------
    class MainFragmentAdapter extends FragmentPagerAdapter {

        public MainFragmentAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are cached in fields and reused. Any position outside 0 to 4 returns null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    if (homeFrag==null){
                        homeFrag = new HomeFrag();
                        homeFrag.setMainPre(pre);
                    }
                    fragment = homeFrag;
                    break;
                case 1:
                    if (chaoZhiFrag1 == null) {
                        chaoZhiFrag1 = new ChaoZhiFrag();
                        chaoZhiFrag1.setMainPre(pre);
                        chaoZhiFrag1.setSousuo(Constants.LEIMU[0]);
                    }
                    fragment = chaoZhiFrag1;
                    break;
                case 2:
                    if (fenLeiFrag == null) {
                        fenLeiFrag = new FeiLeiFrag();
                        // The page 2 top offset is the header height plus the status bar height
                        // plus a fixed 200 px. For example, a 120 px header and a 60 px status bar
                        // give 380.
                        fenLeiFrag.zhuangTaiHeight(headHeight+200+statusHeight);
                        Log.i("height===",headHeight+"  "+statusHeight);
                    }
                    fragment = fenLeiFrag;
                    break;
                case 3:
                    if (jingDongFrag == null) {
                        jingDongFrag = new JingDongFrag();
                    }
                    fragment = jingDongFrag;
                    break;
                case 4:
                    Log.i("myFrag===","进来了");
                    if (myFrag==null){
                        myFrag = new MyFrag();
                        myFrag.setData(MainActivity.this);
                        myFrag.setMainPre(pre);
                    }
                    fragment = myFrag;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and onPageSelected.
            return 5;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second back press within 2000 ms exits. Otherwise the press only shows a hint and
            // restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
