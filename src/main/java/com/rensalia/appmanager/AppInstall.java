/*
 * Wraps a Context to check whether a package is installed and to open an app, falling back to its
 * store page through Config when the package has no launch intent.
 */
package com.rensalia.appmanager;

import android.content.Context;
import android.content.Intent;

import com.rensalia.main.Config;

public class AppInstall {

	private Context mContext;

	public AppInstall(Context mContext) {
		this.mContext = mContext;
	}

	public boolean isInstalled(String packageName) {
		return Config.appInstalledOrNot(packageName, mContext);
	}

	// opens the app when it is installed, else its store page
	public void goTOAppGP(String packageName, String packageId) {
		Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
		if (launch != null) {
			mContext.startActivity(launch);
		} else {
			// The store page is chosen by packageId, not by packageName.
			Config.showDetailApp(mContext, packageId);
		}
	}
}
