/*
 * Builds and caches the app-center data, which is a list of promoted apps plus a list of ad
 * entries. getMenuAppCenter keeps one shared instance in appCenter and fills it through
 * initMenuAppCenter. That method reuses the serialized copy in the app's files directory when it
 * was saved today. Otherwise it downloads JSON, parses it with getTopHot and getAdsApps, and
 * writes the new object back. Static helpers open a store page or the system uninstall prompt for
 * a package.
 */
package com.rensalia.appmanager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.rensalia.funs.Internet;
import com.rensalia.funs.JSONParser;
import com.rensalia.funs.RandomFuns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppCommon {

	/**
	 * Base address: the JSON is fetched from its base/ path, and ObjMenuApp prefixes it onto icon
	 * paths that lack http.
	 */
	public static String hostName = "http://apps-host.example/";
	/**
	 * UpdateChecker also assigns this field. Once it is set, it is returned for the rest of the
	 * process even after the day changes, because getMenuAppCenter loads only while it is null.
	 */
	public static ObjMenuAppCenter appCenter;

	public ObjMenuAppCenter getMenuAppCenter(Activity mActivity)
	{
		if (appCenter == null)
		{
			appCenter = initMenuAppCenter(mActivity);
		}
		return appCenter;
	}
	
	/**
	 * Returns today's cache, a fresh download, or whatever could be read. With no connection a
	 * stale cache is returned, and if the download or parsing fails the stale object read earlier
	 * is kept. Returns null when there is no readable cache and no usable download.
	 */
	public ObjMenuAppCenter initMenuAppCenter(Activity mActivity) {
		boolean checkDate = false;
		ObjMenuAppCenter item = null;
		List<ObjMenuApp> listApp = new ArrayList<ObjMenuApp>();
		List<ObjAdsApp> listAdsApp = new ArrayList<ObjAdsApp>();
		File dir = mActivity.getFilesDir();
		dir.mkdirs();
		File file = new File(dir, ConstantsStore.FILESTORE);

		if (file.exists()) {
			try (FileInputStream fileInput = new FileInputStream(file);
					ObjectInputStream inputStream = new ObjectInputStream(fileInput)) {
				// Any read failure, such as a class changed since the file was written, is caught
				// below and leaves checkDate false; item may then be null.
				item = (ObjMenuAppCenter) inputStream.readObject();
				Calendar c = Calendar.getInstance();

				GregorianCalendar dateTime = new GregorianCalendar();
				// Only year, month and day are set, and the check compares just day of month,
				// month and year, so time of day plays no part.
				dateTime.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
						c.get(Calendar.DAY_OF_MONTH));

				// the cached copy is used without a new download only on the day it was saved
				if (dateTime.getTime().getDate() == item.getDateTime()
						.getTime().getDate()
						&& dateTime.getTime().getMonth() == item.getDateTime()
								.getTime().getMonth()
						&& dateTime.getTime().getYear() == item.getDateTime()
								.getTime().getYear()) {
					checkDate = true;
				} else {
					checkDate = false;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {

			checkDate = false;
		}

		// A download happens only when the cache is missing, unreadable or from an earlier day,
		// and a connection is reported.
		if (checkDate == false && Internet.hasConnection(mActivity)) {
			Log.e("", "read from internet");
			String theUrl = hostName + "base/"
					+ ConstantsStore.FILESTOREURL;
			final String TAG_1APP = "apps";
			final String TAG_2APP = "appsads";
			JSONArray japps = null;
			JSONArray jappads = null;
			// Creating JSON Parser instance
			JSONParser jParser = new JSONParser();
			JSONObject json = null;
			try {
				// getting JSON string from URL
				json = jParser.getJSONFromUrl(theUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (json != null) {
				// Both arrays must exist: a missing key throws JSONException, which skips building
				// a new object and leaves item as read from the cache.
				try {
					// Getting JSONArray
					japps = json.getJSONArray(TAG_1APP);
					jappads = json.getJSONArray(TAG_2APP);

					listApp = this.getTopHot(mActivity, japps);
					listAdsApp = this.getAdsApps(mActivity, jappads);

					item = new ObjMenuAppCenter(mActivity, listApp,
							listAdsApp);
					dir.mkdirs();
					// A write failure is only logged, so the new object is still returned but the
					// next start downloads again.
					try (FileOutputStream fileOutput = new FileOutputStream(file);
							ObjectOutputStream oosc = new ObjectOutputStream(fileOutput)) {
						oosc.writeObject(item);

					} catch (Exception ex) {
						ex.printStackTrace();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				Log.e("", "json null");
			}
		} else {
			return item;
		}
		return item;
	}

	public ObjMenuAppCenter initMenuAppCenterCanceled(Activity mActivity) {

		ObjMenuAppCenter item = null;
		File dir = mActivity.getFilesDir();
		dir.mkdirs();
		File file = new File(dir, ConstantsStore.FILESTORE);

		if (file.exists()) {
			try (FileInputStream fileInput = new FileInputStream(file);
					ObjectInputStream inputStream = new ObjectInputStream(fileInput)) {
				item = (ObjMenuAppCenter) inputStream.readObject();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return item;
	}
	/**
	 * Builds a new list by looking up each index that RandomFuns returns; null or empty input
	 * gives null rather than an empty list.
	 */
	public List<ObjMenuApp> randomList(List<ObjMenuApp> listItem) {
		if (listItem != null && listItem.size() > 0) {
			List<Integer> lrandom = new RandomFuns().getRamdomNotDupcati(
					listItem.size(), listItem.size());
			List<ObjMenuApp> list = new ArrayList<ObjMenuApp>();
			for (Integer i : lrandom) {
				list.add(listItem.get(i));
			}
			return list;
		}
		return null;
	}
	/**
	 * Reads bannerhide from every element and returns the last one's value. An empty array gives
	 * false, and a missing key throws JSONException.
	 */
	public boolean isHideBanner(Activity mActivity, JSONArray japps)
			throws JSONException {
		final String TAG_BANNERHIDE = "bannerhide";
		boolean enable = false;
		for (int i = 0; i < japps.length(); i++) {
			JSONObject c = japps.getJSONObject(i);
			enable = c.getBoolean(TAG_BANNERHIDE);

		}

		return enable;
	}

	/**
	 * As in isHideBanner, the last element's devname wins, and an empty array gives the empty
	 * string.
	 */
	public String getDevName(Activity mActivity, JSONArray japps)
			throws JSONException {
		final String TAG_DEVNAME = "devname";
		String name = "";
		for (int i = 0; i < japps.length(); i++) {
			JSONObject c = japps.getJSONObject(i);
			name = c.getString(TAG_DEVNAME);

		}

		return name;
	}

	/**
	 * All fields are read before the enable test, so even a disabled entry missing a key throws.
	 * Enabled entries are added in array order.
	 */
	public List<ObjMenuApp> getTopHot(Activity mActivity, JSONArray japps)
			throws JSONException {
		List<ObjMenuApp> listItem = new ArrayList<ObjMenuApp>();

		final String TAG_1ICON = "icon";
		final String TAG_1NAME = "name";
		final String TAG_1PACKAGE = "packageName";
		final String TAG_1PACKAGEUPDATE = "packageNameUpdate";
		final String TAG_1ENABLE = "enable";
		final String TAG_1VCODE = "vcode";
		final String TAG_1VNAME = "vname";
		final String TAG_1DESC = "desc";


		for (int i = 0; i < japps.length(); i++) {

			// Storing JSON item in a Variable
			JSONObject c = japps.getJSONObject(i);
			String icon = c.getString(TAG_1ICON);
			String name = c.getString(TAG_1NAME);
			String packageName = c.getString(TAG_1PACKAGE);
			String packageNameUpdate = c.getString(TAG_1PACKAGEUPDATE);
			boolean enable = c.getBoolean(TAG_1ENABLE);
			String vcode = c.getString(TAG_1VCODE);
			String vname = c.getString(TAG_1VNAME);
			String desc = c.getString(TAG_1DESC);

			if (enable) {

				listItem.add(new ObjMenuApp(mActivity, icon, packageName, name,
						enable, vcode, vname, desc, packageNameUpdate));
			}

		}

		return listItem;
	}

	/**
	 * Unlike getTopHot, every entry is kept whatever its enable value;
	 * ObjMenuAppCenter.getListAdsAppFull filters by priority and install state later.
	 */
	public List<ObjAdsApp> getAdsApps(Activity mActivity, JSONArray japps)
			throws JSONException {

		List<ObjAdsApp> listItem = new ArrayList<ObjAdsApp>();

		final String TAG_id = "id";
		final String TAG_isShortcut = "isShortcut";
		final String TAG_isIconInApp = "isIconInApp";
		final String TAG_enable = "enable";
		final String TAG_priority = "priority";
		final String TAG_iconUrl = "icon";
		final String TAG_packageName = "packageName";
		final String TAG_packageId = "packageId";
		final String TAG_youpopup = "youpopup";
		final String TAG_youresuilt = "youresuilt";
		final String TAG_name1 = "name1";
		final String TAG_mes1 = "mes1";


		for (int i = 0; i < japps.length(); i++) {
			JSONObject c = japps.getJSONObject(i);
			int id = c.getInt(TAG_id);
			boolean isShortcut = c.getBoolean(TAG_isShortcut);
			boolean isIconInApp = c.getBoolean(TAG_isIconInApp);
			boolean enable = c.getBoolean(TAG_enable);
			int priority = c.getInt(TAG_priority);
			String icon = c.getString(TAG_iconUrl);
			String packageName = c.getString(TAG_packageName);
			String packageId = c.getString(TAG_packageId);
			String youtubePopup = c.getString(TAG_youpopup);
			String youtubeResuilt = c.getString(TAG_youresuilt);
			String name1 = c.getString(TAG_name1);
			String mes1 = c.getString(TAG_mes1);
			listItem.add(new ObjAdsApp(id, isShortcut, enable, isIconInApp, icon,
					packageName, packageId, name1, mes1, priority, youtubePopup, youtubeResuilt));
		}
		return listItem;
	}
	
	/**
	 * Opens this app's store page through the market scheme; if no activity handles it, the
	 * ActivityNotFoundException leads to the web page for the same id.
	 */
	public static void gotoDetailApp(Activity mActivity)
	{
		  Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
		  Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		  try 
		  {
			  mActivity.startActivity(goToMarket);
		  } catch (ActivityNotFoundException e) {
			  Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					  Uri.parse("https://play.google.com/store/apps/details?id="
							  + mActivity.getPackageName()));
			  mActivity.startActivity(browserIntent);

		  }
	}
	public static void gotoDetailApp(Activity mActivity, String pckName)
	{
		  Uri uri = Uri.parse("market://details?id=" + pckName);
		  Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		  try 
		  {
			  mActivity.startActivity(goToMarket);
		  } catch (ActivityNotFoundException e) {
			  Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					  Uri.parse("https://play.google.com/store/apps/details?id="
							  + pckName));
			  mActivity.startActivity(browserIntent);

		  }
	}
	/**
	 * Starts ACTION_DELETE on a package URI, which asks the system to show its uninstall prompt
	 * for that package.
	 */
	public static void unInstall(Activity mActivity, String pckName)
	{
		Uri packageUri = Uri.parse("package:"+pckName);
		Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
		mActivity.startActivity(intent);
	}
	

}
