/*
 * Starts file downloads through the FileDownloader library and forwards its status callbacks to
 * one DownLoadInter held in a static field. startDownLoade stores the caller's callback, registers
 * the shared listener and starts the URL. A later call replaces the callback, so status for every
 * download goes to the latest one. The listener reports preparation, fractional progress,
 * completion with the final path and failures, and removes itself from FileDownloader after a
 * completed download.
 */
package tao.jd.hdcp.main.utils;

import android.util.Log;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.wlf.filedownloader.listener.simple.OnSimpleFileDownloadStatusListener;

import tao.jd.hdcp.main.minterface.DownLoadInter;

public class DownloaderManager {
	public static String TAG="DownloaderManager";
	private static DownLoadInter downLoadInter;
	
	/**
	 * Does nothing when CommonUtils.isNUll rejects the URL; otherwise the callback is stored
	 * before start so the first status events can reach it.
	 */
	public static void startDownLoade(String url,DownLoadInter downLoad) {
		if(!CommonUtils.isNUll(url)){
			downLoadInter=downLoad;
			FileDownloader.registerDownloadStatusListener(mOnFileDownloadStatusListener);
			FileDownloader.start(url);
		}
	}
	/**
	 * Retrying, waiting, preparing and paused events are ignored; the prepared, downloading,
	 * completed and failed callbacks each check for a null DownLoadInter first.
	 */
	private static OnFileDownloadStatusListener mOnFileDownloadStatusListener = new OnSimpleFileDownloadStatusListener() {
		@Override
		public void onFileDownloadStatusRetrying(DownloadFileInfo downloadFileInfo, int retryTimes) {
		}

		@Override
		public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) {
		}

		@Override
		public void onFileDownloadStatusPreparing(DownloadFileInfo downloadFileInfo) {
		}

		@Override
		public void onFileDownloadStatusPrepared(DownloadFileInfo downloadFileInfo) {
			if(downLoadInter!=null){
				downLoadInter.startDoload();
			}
		}

		@Override
		public void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed, long remainingTime) {
			if(downLoadInter!=null){
				float size = downloadFileInfo.getFileSizeLong();
				// A size of zero or less is turned into 1 so the division below cannot divide by
				// zero.
				if (size <= 0) {
				     size = 1;
				}
				// Progress is a fraction of the file, so 512 of 2048 bytes gives 0.25, which then
				// passes through Tools.remainTowPoints.
				float progress = downloadFileInfo.getDownloadedSizeLong() / size;
				progress=Tools.remainTowPoints(progress);
				downLoadInter.downloading(progress, downloadSpeed, remainingTime);
			}
			Log.i(TAG,"downloadFileInfo.getTempFileName():"+downloadFileInfo.getTempFileName());
			Log.i(TAG,"downloadFileInfo.getTempFilePath():"+downloadFileInfo.getTempFilePath());
			Log.i(TAG,"downloadSpeed:"+downloadSpeed);
		}

		@Override
		public void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo) {
		}

		@Override
		public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {
			
			if(downLoadInter!=null){
				// Reports code 0 and the temp path with every ".temp" removed, so /a/b.apk.temp
				// becomes /a/b.apk.
				downLoadInter.downloadSucess(0, downloadFileInfo.getTempFilePath().replace(".temp", ""));
			}
			Log.i(TAG,"onFileDownloadStatusCompleted downloadFileInfo.getTempFileName():"+downloadFileInfo.getTempFileName().replace(".temp", ""));
			Log.i(TAG,"onFileDownloadStatusCompleted downloadFileInfo.getTempFilePath():"+downloadFileInfo.getTempFilePath().replace(".temp", ""));
			// Because the listener is unregistered here, the next startDownLoade call must
			// register it again.
			FileDownloader.unregisterDownloadStatusListener(mOnFileDownloadStatusListener);
		}

		@Override
		public void onFileDownloadStatusFailed(String url, DownloadFileInfo downloadFileInfo, FileDownloadStatusFailReason failReason) {
			String failType = failReason.getType();
			String failUrl = failReason.getUrl();

			if (FileDownloadStatusFailReason.TYPE_URL_ILLEGAL.equals(failType)) {
			    // url非法
			} else if (FileDownloadStatusFailReason.TYPE_STORAGE_SPACE_IS_FULL.equals(failType)) {
			    // 存储空间已满
			} else if (FileDownloadStatusFailReason.TYPE_NETWORK_DENIED.equals(failType)) {
			    // 网络异常，无法下载
			} else if (FileDownloadStatusFailReason.TYPE_NETWORK_TIMEOUT.equals(failType)) {
			    // 网络超时
			}

			// 查看详细异常信息
			Throwable failCause = failReason.getCause();// 文件下载失败的异常
			String failMsg = failReason.getMessage();// 文件下载失败的异常信息
			if(downLoadInter!=null){
				downLoadInter.downloadFail(downloadFileInfo, failReason);
			}
		}
	};
}
