/* Stand-in for OkGo 3's FileCallback: saves the answer as a file, reporting the download's progress on the main looper. */
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // Both folder and name are required here. OkGo 3 instead falls back to a default folder or
        // a name taken from the answer when one is null.
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long current = 0;
        long reported = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n = 0; n != -1; ) {
                n = in.read(buffer);
                if (n > 0) {
                    out.write(buffer, 0, n);
                    current += n;
                }
                long now = System.currentTimeMillis();
                if (now - reported >= 100 || n == -1) {
                    reported = now;
                    final Progress progress = new Progress(current, total);
                    OkGo.getInstance().getDelivery().post(() -> downloadProgress(progress));
                }
            }
        }
        return file;
    }

    public void downloadProgress(Progress progress) {
    }
}
