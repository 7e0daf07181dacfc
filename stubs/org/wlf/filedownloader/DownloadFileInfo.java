/* Stand-in for FileDownloader's DownloadFileInfo: one download's address, file names and sizes in bytes. */
package org.wlf.filedownloader;

import java.io.File;

import okhttp3.HttpUrl;

public class DownloadFileInfo {
    final String url;
    final String fileName;
    private final String dir;
    volatile long fileSize = -1;
    volatile long downloadedSize;

    DownloadFileInfo(String url, String dir) {
        this.url = url;
        this.dir = dir;
        HttpUrl parsed = HttpUrl.parse(url);
        String last = parsed == null ? "" : parsed.pathSegments().get(parsed.pathSize() - 1);
        fileName = last.isEmpty() ? "download" : last;
    }

    public String getTempFileName() {
        return fileName + ".temp";
    }

    public String getTempFilePath() {
        return dir + File.separator + getTempFileName();
    }

    /** The file's size as the server gave it, -1 if it gave none. */
    public long getFileSizeLong() {
        return fileSize;
    }

    public long getDownloadedSizeLong() {
        return downloadedSize;
    }
}
