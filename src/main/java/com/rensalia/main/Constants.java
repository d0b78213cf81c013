/*
 * Object size, object count, background folder and scale, derived from Config.CAMERA_WIDTH, plus
 * fixed limits and defaults for the settings.
 */
package com.rensalia.main;

import android.util.Log;

public class Constants {

	public static final int bgnum = 18;
	public static final int num_max = 30;
	public static final int num_def = 10;
	public static final int size_max = 20;
	public static final int size_def = 10;
	public static final int speed_max = 20;
	public static final int speed_def = 10;

	public static int sizeObject() {
		// Widths up to 480 give width/8, up to 800 give width/10 (800 gives 80), and wider screens
		// use width/8.
		int sizeObject = Config.CAMERA_WIDTH / 8;
		if (Config.CAMERA_WIDTH <= 320) {
			sizeObject = Config.CAMERA_WIDTH / 8;
		} else if (Config.CAMERA_WIDTH <= 480) {
			sizeObject = Config.CAMERA_WIDTH / 8;
		} else if (Config.CAMERA_WIDTH <= 800) {
			sizeObject = Config.CAMERA_WIDTH / 10;
		}
		return sizeObject;
	}

	public static int numObject() {
		int numObject = 0;
		Log.e("", "CAMERA_WIDTH :" + Config.CAMERA_WIDTH);

		// Integer division: up to 320 gives 54/7 = 7, up to 480 gives 72/6 = 12, up to 800 gives
		// 90/6 = 15, and wider screens keep 18.
		numObject = 18;
		if (Config.CAMERA_WIDTH <= 320) {
			numObject = (6 * 9) / 7;

		} else if (Config.CAMERA_WIDTH <= 480) {
			numObject = (8 * 9) / 6;
		} else if (Config.CAMERA_WIDTH <= 800) {
			numObject = (10 * 9) / 6;
		}

		return numObject;
	}

	public static String getbgFolder() {
		String folderbg = "bg/";
		if (Config.CAMERA_WIDTH <= 320) {
			// Screens 320 wide or less read backgrounds from "bglow/".
			folderbg = "bglow/";
		}
		return folderbg;
	}

	public static int getScale() {
		// Returns 3 to 6 inclusive.
		return Config.getRandomIndex(3, 6);
	}
}
