/*
 * Handles a download request from an activity in one of three ways: a wait toast when
 * DownloadService is already running, opening an existing copy of the file in the package
 * installer, or starting DownloadService with the URL, folder, title and notification target class
 * as extras.
 */
package com.rensalia.downfuns;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.rensalia.funs.FileFuns;

import java.io.File;

public class StartDownload {
	public void startDownload(Activity activity, String url, String folderpath,
			String class_name) {
		File fileFolderpath = new File(folderpath);
		// The folder is made before the checks, so the service can write into it.
		fileFolderpath.mkdirs();

		// Takes the text after the last slash: "a/b/app.apk" gives "app.apk", and a string with no
		// slash is used whole because lastIndexOf returns -1.
		String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());

		LbService mLbService = new LbService(activity);
		// A second request while the service runs only shows a toast.
		if (!mLbService.isRunning(DownloadService.class.getName())) {
			if (FileFuns.isPresent()) {
				if (!FileFuns.isExistingFile(folderpath + "/" + fileName)) {

					Intent intent = new Intent();
					intent.putExtra(LbCommon.FILE_NAME, fileName);
					intent.putExtra(LbCommon.FOLDER_PATH, folderpath);
					intent.putExtra(LbCommon.URL, url);
					// The file name also serves as the notification title.
					intent.putExtra(LbCommon.TITLE,fileName);
					intent.putExtra(LbCommon.CLASS_NAME,class_name);
					intent.setClass(activity, DownloadService.class);
					activity.startService(intent);
					Toast.makeText(activity,
							"Connecting! please wait a moment.",
							Toast.LENGTH_LONG).show();
				} else {
				
					Intent viewIntent = new Intent();
					viewIntent.setAction(Intent.ACTION_VIEW);
					File mFile = new File(folderpath + "/" + fileName);
					viewIntent
							.setDataAndType(
									Uri.fromFile(mFile),
									"application/vnd.android.package-archive");
					activity.startActivity(viewIntent);
				}
			} else {
				Toast.makeText(activity,
						"not enough space to store the downloaded file",
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(activity, "Downloading! Please wait a moment...",
					Toast.LENGTH_LONG).show();
		}
	}
}
