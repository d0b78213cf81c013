/*
 * Tells whether a service with a given fully qualified class name is running, by scanning the
 * ActivityManager's running-service list.
 */
package com.rensalia.downfuns;

import android.app.ActivityManager;
import android.content.Context;

public class LbService {
	
	private Context mContext;

    public LbService(Context mContext)
    {
        this.mContext = mContext;
    }

    public boolean isRunning(String mClassName)
    {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

        // Integer.MAX_VALUE asks for the whole list; the first class-name match returns true.
        for (ActivityManager.RunningServiceInfo serviceInfo : activityManager.getRunningServices(Integer.MAX_VALUE))
        {
            if (mClassName.equals(serviceInfo.service.getClassName()))
                return true;
        }

        return false;
    }
}
