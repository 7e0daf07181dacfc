package tao.jd.hdcp.main;

import android.app.Application;
import android.os.Environment;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.lzy.okgo.OkGo;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.io.File;

import org.wlf.filedownloader.FileDownloadConfiguration;
import org.wlf.filedownloader.FileDownloader;

import tao.jd.hdcp.main.utils.ImageUtil;
import tao.jd.hdcp.main.utils.ShareData;

/**
 * Application entry point. It initialises the downloader, image, share, QR and Alibaba trade SDKs
 * once per process.
 */
public class MyAppication extends Application {
    public static MyAppication application = null;
    public static final String TAG = "MyAppication";
    FileDownloadConfiguration.Builder builder;

    //    阿里百川的淘宝客参数
    public static AlibcTaokeParams alibcTaokeParams;

    // 友盟分享的配置
    {
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET",
                "http://sns.whalecloud.com");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        Config.DEBUG = true; //友盟
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TelsaLixUtils.getInstance().init(this);
        OkGo.getInstance().init(this);
        ARouter.init(this);
        // The downloader is set up before anything else. application is only assigned afterwards,
        // so code run from init() must not read it.
        init();
        application = this;
        ImageUtil.init(this); // 初始化图片
        UMShareAPI.get(this); //友盟
        ShareData.init(this);

        ZXingLibrary.initDisplayOpinion(this); // 二维码

        // The arguments are the pid, the media id and the album id. The album id is passed as
        // null.
        alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID",
                "YOUR_TAOKE_MEDIA_ID", null);
        //入参说明：参数1为备案的pid   参数2 媒体id  ,参数3为专辑id


        /**
         * sdk初始化，必调，否则api调用会失败
         */
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            // setForceH5 is applied only after a successful async init. Trade calls made before
            // that point run without it.
            @Override
            public void onSuccess() {
                // 强制使用H5页面
                AlibcTradeSDK.setForceH5(true);
                Log.i(TAG, "阿里电商初始化成功");
            }
            @Override
            public void onFailure(int code, String msg) {
                Log.i(TAG, "阿里电商初始化失败" + "code:" + code + "__msg:" + msg);
            }
        });
    }

    private void init() {
        builder = new FileDownloadConfiguration.Builder(this);
        // Downloads are saved under external storage in a FileDownloader folder, so this depends
        // on storage access.
        builder.configFileDownloadDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "FileDownloader");
        // At most 3 tasks run at once, with 5 retries and a 25000 ms, or 25 s, connect timeout.
        builder.configDownloadTaskSize(3);
        builder.configRetryDownloadTimes(5);
        builder.configDebugMode(true);
        builder.configConnectTimeout(25000);// 连接超时25秒

        FileDownloadConfiguration configuration = builder.build();
        FileDownloader.init(configuration);
    }
}
