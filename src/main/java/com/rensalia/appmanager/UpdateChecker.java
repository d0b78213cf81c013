/*
 * Background task that loads the app-center object through AppCommon.getMenuAppCenter and hands it
 * to a ReadyListener. On either outcome, the result is stored in the static AppCommon.appCenter
 * before the listener is called. onReady follows a normal finish, and onTimeOutOrCancel follows a
 * cancellation.
 */
package com.rensalia.appmanager;

import android.app.Activity;

import net.sjava.advancedasynctask.AdvancedAsyncTask;
import net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer;
import net.sjava.advancedasynctask.QueuePriority;
import net.sjava.advancedasynctask.ThreadPriority;

public class UpdateChecker extends AdvancedAsyncTask<String, ObjMenuAppCenter, ObjMenuAppCenter> {

	Activity mActivity;
	boolean isShowDialog = true;
	ReadyListener readyListener;
	ObjMenuApp thisApp;

	// Interface
	public interface ReadyListener {
		public void onReady(ObjMenuAppCenter appCenter);
		public void onTimeOutOrCancel(ObjMenuAppCenter appCenter);
	}
	
	public UpdateChecker(Activity a, ReadyListener readyListener, AdvancedAsyncTaskCancelTimer cancelTimer) {
		super(QueuePriority.MEDIUM, ThreadPriority.MEDIUM, cancelTimer);
		this.readyListener = readyListener;
		this.mActivity = a;
	}

	/**
	 * isShowDialog is set to false whatever value is passed.
	 */
	public UpdateChecker(Activity a, boolean isShowDialog, ReadyListener readyListener, AdvancedAsyncTaskCancelTimer cancelTimer) {
		super(QueuePriority.MEDIUM, ThreadPriority.MEDIUM, cancelTimer);
		this.readyListener = readyListener;
		this.mActivity = a;
		this.isShowDialog = false;
	}

	@Override
	protected ObjMenuAppCenter doInBackground(String... params) {
		return new AppCommon().getMenuAppCenter(mActivity);

	}
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
	@Override
	protected void onCancelled(ObjMenuAppCenter result) {
		if (result == null)
		{
			result = new AppCommon().initMenuAppCenterCanceled(mActivity);
		}
		if (result != null && readyListener != null)
		{
			AppCommon.appCenter = result;
			readyListener.onTimeOutOrCancel(result);
		}
		super.onCancelled(result);
	}
	@Override
	protected void onPostExecute(ObjMenuAppCenter objAppMain) {

		if (objAppMain != null) {
			try {
				
				AppCommon.appCenter = objAppMain;
				
                if (readyListener != null)
                {
                    readyListener.onReady(objAppMain);
                }
			} catch (NullPointerException ex) {
				ex.printStackTrace();
			} catch (NumberFormatException ex) {
				ex.printStackTrace();
			}
		}

	}

}
