/*
 * Returns whether Config reports a network connection for the Context.
 */
package com.rensalia.funs;

import android.content.Context;

import com.rensalia.main.Config;

public class Internet {

	public static boolean hasConnection(Context mContext) {
		return Config.haveNetworkConnection(mContext);
	}
}
