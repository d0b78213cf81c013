package com.rensalia.funs;

import android.content.Context;
import android.util.TypedValue;

public class Convest {

	// dp to pixels on this screen
	public static int getDP(Context mContext, float dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				mContext.getResources().getDisplayMetrics());
	}
}
