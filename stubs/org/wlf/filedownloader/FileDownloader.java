/*
 * Stand-in for FileDownloader (org.wlf.filedownloader): downloads files over OkHttp as configured, a few at a time,
 * into "<name>.temp" in the download folder, renamed to "<name>" once complete; failed network attempts are retried.
 * Each step is reported to the registered listeners on the main looper.
 */
package org.wlf.filedownloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener.FileDownloadStatusFailReason;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    static FileDownloadConfiguration configuration;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<OnFileDownloadStatusListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final Set<String> RUNNING = Collections.synchronizedSet(new HashSet<String>());
    private static ExecutorService executor;
    private static OkHttpClient client;

    public static void init(FileDownloadConfiguration config) {
        configuration = config;
        executor = Executors.newFixedThreadPool(Math.max(1, config.taskSize));
        client = new OkHttpClient.Builder().connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS).build();
    }

    public static void registerDownloadStatusListener(OnFileDownloadStatusListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregisterDownloadStatusListener(OnFileDownloadStatusListener listener) {
        LISTENERS.remove(listener);
    }

    /** Queues the download of url; a url already being downloaded is not queued again. */
    public static void start(String url) {
        if (!RUNNING.add(url)) {
            return;
        }
        // This stub keeps no download record, so a url that was already finished is fetched again
        // in full. The library keeps a record of each download.
        final DownloadFileInfo info = new DownloadFileInfo(url, configuration.downloadDir);
        post(l -> l.onFileDownloadStatusWaiting(info));
        executor.execute(() -> {
            try {
                run(info);
            } finally {
                RUNNING.remove(info.url);
            }
        });
    }

    private static void run(final DownloadFileInfo info) {
        for (int retry = 0; ; retry++) {
            final FileDownloadStatusFailReason reason = download(info);
            if (reason == null) {
                post(l -> l.onFileDownloadStatusCompleted(info));
                return;
            }
            boolean network = FileDownloadStatusFailReason.TYPE_NETWORK_DENIED.equals(reason.getType())
                    || FileDownloadStatusFailReason.TYPE_NETWORK_TIMEOUT.equals(reason.getType());
            if (!network || retry >= configuration.retryTimes) {
                post(l -> l.onFileDownloadStatusFailed(info.url, info, reason));
                return;
            }
            final int times = retry + 1;
            post(l -> l.onFileDownloadStatusRetrying(info, times));
        }
    }

    /** One attempt; null when the file is complete, else why it failed. */
    private static FileDownloadStatusFailReason download(final DownloadFileInfo info) {
        HttpUrl url = HttpUrl.parse(info.url);
        if (url == null) {
            return new FileDownloadStatusFailReason(info.url, "illegal url", FileDownloadStatusFailReason.TYPE_URL_ILLEGAL, null);
        }
        post(l -> l.onFileDownloadStatusPreparing(info));
        // No Range header is sent, so each attempt starts the file again from byte zero. The
        // library instead resumes from the bytes already in the temp file.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return new FileDownloadStatusFailReason(info.url, "HTTP " + response.code(), FileDownloadStatusFailReason.TYPE_NETWORK_DENIED, null);
            }
            File dir = new File(configuration.downloadDir);
            dir.mkdirs();
            info.fileSize = response.body().contentLength();
            info.downloadedSize = 0;
            if (info.fileSize > 0 && dir.getUsableSpace() < info.fileSize) {
                return new FileDownloadStatusFailReason(info.url, "storage space is full", FileDownloadStatusFailReason.TYPE_STORAGE_SPACE_IS_FULL, null);
            }
            post(l -> l.onFileDownloadStatusPrepared(info));
            File temp = new File(info.getTempFilePath());
            long start = SystemClock.elapsedRealtime();
            long reported = start;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n = 0; n != -1; ) {
                    n = in.read(buffer);
                    if (n > 0) {
                        out.write(buffer, 0, n);
                        info.downloadedSize += n;
                    }
                    long now = SystemClock.elapsedRealtime();
                    if (now - reported >= 200 || n == -1) {
                        reported = now;
                        final float speed = info.downloadedSize / 1024f / Math.max(1, now - start) * 1000;
                        final long remaining = info.fileSize > 0 ? (long) ((info.fileSize - info.downloadedSize) / 1024f / speed) : -1;
                        post(l -> l.onFileDownloadStatusDownloading(info, speed, remaining));
                    }
                }
            }
            File done = new File(dir, info.fileName);
            if (!temp.renameTo(done)) {
                return new FileDownloadStatusFailReason(info.url, "cannot rename " + temp, FileDownloadStatusFailReason.TYPE_UNKNOWN, null);
            }
            return null;
        } catch (SocketTimeoutException e) {
            return new FileDownloadStatusFailReason(info.url, e.getMessage(), FileDownloadStatusFailReason.TYPE_NETWORK_TIMEOUT, e);
        } catch (IOException e) {
            return new FileDownloadStatusFailReason(info.url, e.getMessage(), FileDownloadStatusFailReason.TYPE_NETWORK_DENIED, e);
        }
    }

    private interface Event {
        void to(OnFileDownloadStatusListener listener);
    }

    private static void post(final Event event) {
        MAIN.post(() -> {
            for (OnFileDownloadStatusListener listener : LISTENERS) {
                event.to(listener);
            }
        });
    }
}
