/*
 * Shared string constants: the cache and download file names for the app center, the -focus suffix
 * used to pick out apps, setting keys and a temp image path.
 */
package com.rensalia.appmanager;

import android.os.Environment;

public class ConstantsStore {


	public static final String hdphotoeditor_Package = "com.atsdev.hdphotoeditor";
	public static final String hdphotoeditor_Name = "HD Photo Editor";
	
	/**
	 * Evaluated once, when the class loads, from the external storage directory.
	 */
	public static final String SDCARD_TEMP_FILE = Environment.getExternalStorageDirectory().toString()+"/Android/temp/";
	public static final String IMG_TEMP_FILE = "temp.jpg";


	
	public static String KEY_RATE = "KEY_RATE";
	public static String KEY_COUNT_RATE = "KEY_COUNT_RATE";
	public static String KEY_REVIEW = "KEY_REVIEW";
	public static String KEY_SHARE = "KEY_SHARE";
	public static String KEY_CLASS = "KEY_CLASS";
	public static String KEY_ISSTICKERSHOW = "KEY_ISSTICKERSHOW";
	public static String KEY_REMEMBER_DIALOGALERT = "KEY_REMEMBER_DIALOGALERT";
	

	
	//app center
	public static final String focus = "-focus";
	public static final String tattoo = "-tattoo";
	public static final String meme = "-meme";
	/**
	 * The serialized cache file in the app's files directory.
	 */
	public static final String FILESTORE = "setting_lw.obj";
	public static final String FILESTOREURL = "livewallpaper.txt";
}
