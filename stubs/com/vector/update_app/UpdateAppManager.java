/*
 * Stand-in for update_app's UpdateAppManager, which no registry here serves: asks the app's HttpManager for the
 * update url with the parameters, lets the callback read the answer and, when that tells of a new version, shows
 * a dialog with the version and its log whose button downloads the apk through the HttpManager and installs it.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vector.update_app.listener.ExceptionHandler;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final int topPic;
    private final ExceptionHandler exceptionHandler;
    private final Map<String, String> params;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        topPic = builder.topPic;
        exceptionHandler = builder.exceptionHandler;
        params = builder.params;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        httpManager.asyncGet(updateUrl, params, new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                try {
                    updateApp = callback.parseJson(result);
                } catch (Exception e) {
                    onException(e);
                    callback.noNewApp(e.toString());
                    return;
                }
                if (updateApp != null && updateApp.isUpdate()) {
                    callback.hasNewApp(updateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        });
    }

    /** The new version's dialog; a forced update can't be closed. */
    public void showDialogFragment() {
        if (updateApp == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        if (topPic != 0) {
            ImageView top = new ImageView(activity);
            top.setAdjustViewBounds(true);
            top.setImageResource(topPic);
            content.addView(top);
        }
        TextView title = new TextView(activity);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setText("是否升级到" + updateApp.getNewVersion() + "版本？");
        content.addView(title);
        TextView log = new TextView(activity);
        log.setTextColor(Color.DKGRAY);
        log.setText((TextUtils.isEmpty(updateApp.getTargetSize()) ? "" : "新版本大小：" + updateApp.getTargetSize() + "\n\n")
                + (updateApp.getUpdateLog() == null ? "" : updateApp.getUpdateLog()));
        content.addView(log);
        final Button update = new Button(activity);
        update.setText("立即升级");
        update.setOnClickListener(v -> download(dialog, update));
        content.addView(update);
        if (!updateApp.isConstraint()) {
            Button later = new Button(activity);
            later.setText("以后再说");
            later.setOnClickListener(v -> dialog.dismiss());
            content.addView(later);
        }
        dialog.setCancelable(!updateApp.isConstraint());
        dialog.setContentView(content);
        dialog.show();
    }

    private void download(final Dialog dialog, final Button button) {
        String url = updateApp.getApkFileUrl();
        String name = Uri.parse(url).getLastPathSegment();
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        httpManager.download(url, dir.getAbsolutePath(), TextUtils.isEmpty(name) ? "update.apk" : name, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                button.setEnabled(false);
                button.setText("正在下载 0%");
            }

            @Override
            public void onProgress(float progress, long total) {
                button.setText("正在下载 " + Math.round(progress * 100) + "%");
            }

            @Override
            public void onResponse(final File file) {
                button.setEnabled(true);
                button.setText("安装");
                button.setOnClickListener(v -> install(file));
                if (!updateApp.isConstraint()) {
                    dialog.dismiss();
                }
                install(file);
            }

            @Override
            public void onError(String error) {
                button.setEnabled(true);
                button.setText("下载失败，点击重试");
                onException(new IOException(error));
            }
        });
    }

    /**
     * The apk goes out as a file: Uri; the real update_app hands it through a FileProvider on
     * newer Android.
     */
    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            onException(e);
        }
    }

    private void onException(Exception e) {
        if (exceptionHandler != null) {
            exceptionHandler.onException(e);
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private int topPic;
        private ExceptionHandler exceptionHandler;
        private Map<String, String> params;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
