/*
 * Shows a themed progress dialog that counts from 2 to 100 percent on a background timer, then
 * dismisses itself and calls its ReadyListener. show() starts the counting task, onCreate finds
 * the bar and label that the task writes to, and cancel() stops the task so the listener is not
 * called.
 */
package com.rensalia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lw.libs.R;

public class DialogInitBG extends Dialog {

	// variable for progress loadding
	private Activity mActivity;
	private ProgressBar prdLoader;
	private TextView tvwLoader;
	DownloadFileAsync async;
	private ReadyListener readyListener;

	public DialogInitBG(Activity macti) {
		super(macti, R.style.DialogTheme);
		mActivity = macti;
	}

	public void setReadyListener(ReadyListener readyListener) {
		this.readyListener = readyListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_initbg);
		startDownload();
		initAds();
	}

	public void initAds(){
		
	}
	
	private void startDownload() {

		prdLoader = (ProgressBar) findViewById(R.id.prbLoader);
		tvwLoader = (TextView) findViewById(R.id.tvwLoader);
		prdLoader.setMax(100);

	}

	@Override
	public void show() {
		// A new task is made on each show, because an AsyncTask can be executed only once. Its
		// updates reach the main thread after this method returns, and by then onCreate has found
		// the views.
		async = new DownloadFileAsync();
		async.setCancel(false);
		async.execute(0);
		// The views are still null before the first show, because onCreate only runs inside
		// super.show().
		if (prdLoader != null) {
			prdLoader.setProgress(0);
		}
		if (tvwLoader != null) {
			tvwLoader.setText("loading 1%");
		}
		super.show();
	}

	@Override
	public void cancel() {
		if (async != null) {
			// After cancel(false), onPostExecute is skipped, so onOk is not called. The flag also
			// ends the sleep loop.
			async.cancel(false);
			async.setCancel(true);
			async = null;
		}
		super.cancel();
	}

	class DownloadFileAsync extends AsyncTask<Integer, Integer, Integer> {

		boolean isCancel = false;

		@Override
		protected void onPreExecute() {
		}

		public void setCancel(boolean isCancel) {
			this.isCancel = isCancel;
		}

		public boolean isCancel() {
			return isCancel;
		}

		@Override
		protected Integer doInBackground(Integer... id) {
			int cout = 1;
			// 50 steps of 16 ms each publish 2, 4, ... 100, which takes about 0.8 s.
			while (cout <= 50) {
				try {
					Thread.sleep(16);
					publishProgress(cout * 2);
					if (isCancel) {
						break;
					}
					cout++;
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			prdLoader.setProgress(progress[0]);
			tvwLoader.setText("loading " + progress[0] + "%");
		}

		@Override
		protected void onPostExecute(Integer unused) {
			prdLoader.setProgress(100);
			tvwLoader.setText("100%");
			dismiss();
			if (!isCancel) {
				readyListener.onOk();
			}
		}
	}

	// callBack interface
	public interface ReadyListener {
		public void onOk();
	}

}
