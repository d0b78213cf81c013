/*
 * Wraps one SharedPreferences file named "MyPrefs" with typed getters and setters. Fixed-key
 * accessors cover the background index, speed, "iscolor" flag, auto-scroll flag and horizontal
 * speed, and generic set/get overloads accept any key. Every write commits synchronously before
 * returning. The fixed-key update methods share one Editor made in the constructor, while each
 * generic set call opens a fresh Editor.
 */
package com.rensalia.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class MySharedPreferences {

	public final String PREFS_NAME = "MyPrefs";
	SharedPreferences my_share;
	Editor editor;

	public MySharedPreferences(Context mContext) {
		// Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
		my_share = mContext.getSharedPreferences(PREFS_NAME, 0);
		// This one Editor is reused by every fixed-key update method, and each commit writes its
		// pending change before the next one is queued.
		editor = my_share.edit();
	}

	public int getBG() {
		return my_share.getInt("bg", 1);
	}

	public void updateBG(int bg) {
		editor.putInt("bg", bg);
		editor.commit();
	}

	public int getSpeed() {
		return my_share.getInt("speed", 70);
	}

	public void updateSpeed(int speed) {
		editor.putInt("speed", speed);
		editor.commit();
	}

	public boolean getIsRandom() {
		// The key is "iscolor" although the method speaks of randomness, and it defaults to true
		// when never stored.
		return my_share.getBoolean("iscolor", true);
	}

	public void updateIsRandom(boolean iscolor) {
		editor.putBoolean("iscolor", iscolor);
		editor.commit();
	}
	public boolean getIsAutoScrollBackground() {
		return my_share.getBoolean("IsAutoScrollBackground", false);
	}

	public void updateIsAutoScrollBackground(boolean IsAutoScrollBackground) {
		editor.putBoolean("IsAutoScrollBackground",IsAutoScrollBackground);
		editor.commit();
	}

	public int getXSpeed() {
		return my_share.getInt("xspeed", 1);
	}

	public void updateXSpeed(int xspeed) {
		editor.putInt("xspeed", xspeed);
		editor.commit();
	}

	public void set(String KEY_BG, String pathBG) {
		Editor edit = my_share.edit();
		edit.putString(KEY_BG, pathBG);
		edit.commit();
	}

	public void set(String key, int value) {
		Editor edit = my_share.edit();
		edit.putInt(key, value);
		edit.commit();
	}

	public void set(String key, boolean value) {
		Editor edit = my_share.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}

	public String getString(String path, String KEY_BG) {
		// The second argument is the default value returned when the key named by path is absent.
		return my_share.getString(path, KEY_BG);
	}

	public int getInt(String key, int default_value) {
		return my_share.getInt(key, default_value);
	}

	public boolean getBoolean(String key, boolean default_value) {
		return my_share.getBoolean(key, default_value);
	}
}
