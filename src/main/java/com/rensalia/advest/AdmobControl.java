/*
 * Reads an activity's display size into static fields so banner layout code can use the screen's
 * height-to-width ratio without holding an activity.
 */
package com.rensalia.advest;

import android.app.Activity;
import android.util.DisplayMetrics;

public class AdmobControl {

	public static int screen_w = 0;
	public static int screen_h = 0;
	public static float ratio = 0;
	
	public static void init(Activity mActivity){
		try{
			DisplayMetrics displayMetrics = new DisplayMetrics();
			mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			screen_w = displayMetrics.widthPixels;
			screen_h = displayMetrics.heightPixels;
			// Zero sizes leave ratio unchanged, and any error is ignored.
			if(screen_w != 0 && screen_h != 0){
				ratio = (float)screen_h / (float)screen_w;
			}
		}
		catch(Exception e){
		}
		
	}
}
