/* Stand-in for FileDownloader (org.wlf.filedownloader): downloads files over OkHttp as configured. */
package org.wlf.filedownloader;

public class FileDownloader {
    static FileDownloadConfiguration configuration;

    public static void init(FileDownloadConfiguration config) {
        configuration = config;
    }
}
