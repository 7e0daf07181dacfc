/*
 * Callback contract through which a downloader reports start, progress with speed and size,
 * success with a local path, or failure with the file-download library's reason.
 */
package tao.jd.hdcp.main.minterface;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;

public interface DownLoadInter {

    void startDoload();

    void downloading(float percent, float speed, long fileSize);

    void downloadSucess(long length, String localPath);

    void downloadFail(DownloadFileInfo downloadFileInfo, OnFileDownloadStatusListener.FileDownloadStatusFailReason failReason);

    void other(Object o1, Object o2);
}
