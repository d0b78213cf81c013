/*
 * Downloads one URL into a folder while showing progress in an ongoing notification, then opens
 * the file in the package installer when its name contains ".apk". onHandleIntent copies the
 * request's extras into fields and calls download(), which streams into a "temp_" file, renames it
 * when the copy ends and cancels the notification. The isRunning flag, cleared by onDestroy or
 * setRunning(false), ends the copy loop early and leaves the temp file under its temporary name. A
 * failure anywhere turns the notification into a dismissible "Download failed" entry.
 */
package com.rensalia.downfuns;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.rensalia.funs.FileFuns;
import com.lw.libs.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadService extends IntentService {

	private NotificationManager mNotifyManager;
	private Notification mNotify;

	private String mClassName;
	public static String mFileName;
	protected String mFolderPath;
	private String mUrl;
	private String mTitle;
	private static final String tag = DownloadService.class.getName();
	protected boolean isRunning = true;
	private String mUnzip_ClassName = "";

	public DownloadService() {
		super("Downloader");
	}

	/**
	 * Runs on the IntentService worker thread, and each queued intent overwrites these fields
	 * before its own download() call. StartDownload puts no UNZIP_CLASS_NAME extra, so requests
	 * from it leave mUnzip_ClassName null.
	 */
	protected void onHandleIntent(Intent intent) {
		mFileName = intent.getStringExtra(LbCommon.FILE_NAME);
		mFolderPath = intent.getStringExtra(LbCommon.FOLDER_PATH);
		mUrl = intent.getStringExtra(LbCommon.URL);
		mTitle = intent.getStringExtra(LbCommon.TITLE);
		mClassName = intent.getStringExtra(LbCommon.CLASS_NAME);
		mUnzip_ClassName = intent.getStringExtra(LbCommon.UNZIP_CLASS_NAME);
		download();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A download still in its loop sees the cleared flag before its next read and exits.
		isRunning = false;
	}

	private String mPrefix = "temp_";
	protected int mNotifyID = 10;

	@SuppressWarnings({ "deprecation", "rawtypes" })
	public void download() {

			try
			{

			// An unknown class name throws here, before the notification manager is fetched, so
			// the catch posts nothing.
			Class mClass = Class.forName(mClassName);
			Intent notificationIntent = new Intent(DownloadService.this,
					mClass);
			PendingIntent contentIntent = PendingIntent.getActivity(
					getApplicationContext(), 0, notificationIntent, 0);

			// Set the icon, scrollingText and timestamp
			mNotify = new Notification(R.drawable.ico_download_white, mTitle,
					System.currentTimeMillis());

			mNotify.flags |= Notification.FLAG_ONGOING_EVENT;
			mNotify.flags |= Notification.FLAG_AUTO_CANCEL;

			// Set the info for the views
			mNotify.contentView = new RemoteViews(getApplicationContext()
					.getPackageName(), R.layout.download_notify);
			mNotify.contentIntent = contentIntent;

			mNotify.contentView.setTextViewText(R.id.notification_title, mTitle);
			mNotifyManager = (NotificationManager) getApplicationContext()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotifyManager.notify(mNotifyID, mNotify);

			// Bytes go to "temp_<name>" in the target folder, so a partial file never carries the
			// final name.
			String tempFilePath = mFolderPath + "/" + mPrefix + mFileName;
			
			URL url = new URL(mUrl);
			URLConnection connection = url.openConnection();
			// 100000 * 60 gives a connect timeout of 6,000,000 ms.
			connection.setConnectTimeout(100000 * 60);
			connection.connect();
			// this will be useful so that you can show a typical 0-100%
			// progress bar
			int lenghtOfFile = connection.getContentLength();

			// download the file; the streams are closed however the loop ends
			try (InputStream input = new BufferedInputStream(connection.getInputStream());
					OutputStream output = new FileOutputStream(tempFilePath)) {

				byte data[] = new byte[1024];
				long total = 0;
				int count;
				int mCount = 0;
				// isRunning is tested before every read, so a stop takes effect within one
				// 1024-byte chunk.
				while (isRunning && (count = input.read(data)) != -1) {
					total += count;
					// publishing the progress (none while the length is unknown)....
					int mProgress = lenghtOfFile > 0 ? (int) (total * 100 / lenghtOfFile) : 0;
					// Posting only when the percent changes keeps updates to about one per percent
					// instead of one per chunk.
					if (mProgress != mCount) {

						mNotify.contentView.setProgressBar(R.id.status_progress,
								100, mProgress, false);
						mNotifyManager.notify(mNotifyID, mNotify);
						mCount = mProgress;

					}
					output.write(data, 0, count);
				}

				// flushing output
				output.flush();
			}

			// Cancelled before the stop check, so the notification goes away whether or not the
			// file is complete.
			mNotifyManager.cancel(mNotifyID);
			// stopped before the end: the temp file is incomplete
			if (!isRunning) return;

			FileFuns.renameFile(tempFilePath, mFolderPath + "/" + mFileName);

			// A substring test, so any name containing ".apk" opens the installer.
			if (mFileName.contains(".apk")) {
				Intent viewIntent = new Intent();
				viewIntent.setAction(Intent.ACTION_VIEW);
				viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				viewIntent.setDataAndType(
						Uri.fromFile(new File(mFolderPath + "/" + mFileName)),
						"application/vnd.android.package-archive");
				startActivity(viewIntent);

			}

			}// end try
			catch (Exception e) {
				e.printStackTrace();
				if (mNotifyManager != null) {
					// Without the ongoing flag the user can dismiss the notice; mNotifyManager is
					// still null when the failure came before the first notify.
					mNotify.flags &= ~Notification.FLAG_ONGOING_EVENT;
					mNotify.contentView.setTextViewText(R.id.notification_title, "Download failed: " + mTitle);
					mNotifyManager.notify(mNotifyID, mNotify);
				}
			}

		}

	public boolean isRunning() {
		return isRunning;
	}

	public void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}
	
	

}
