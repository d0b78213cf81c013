/*
 * Static helpers shared by the app: screen size and scale factors, random ints, package and
 * network checks, intent launchers, asset and bitmap loading, plus settings keys and animation
 * names. getDisplayScreen writes CAMERA_WIDTH and CAMERA_HEIGHT, which Constants reads to size and
 * count objects, so it must run first or the 480x800 defaults apply. The intent launchers other
 * than addShortcut swallow exceptions, so a missing handler has no visible effect.
 */
package com.rensalia.main;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings.Secure;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.rensalia.bean.StickerTemp;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Config {
	/**
	 * Each key's value is its own name.
	 */
	public static String KEY_NUMBER = "KEY_NUMBER";
	public static String KEY_SIZE = "KEY_SIZE";
	public static String KEY_SPEED = "KEY_SPEED";
	public static String KEY_AUTOBG = "KEY_AUTOBG";
	public static String KEY_OBJMAINNAME = "KEY_OBJMAINNAME";

	/**
	 * Thirteen labels, each prefixed with its 1-based number.
	 */
	public static String[] nameAnimation = { "1: Move an objects from bottom to top",
			"2: Move an objects from top to bottom", "3: Move an objects from left to right",
			"4: Move an objects from right to left",
			"5: Move an objects from bottom to top, and fade effect and gradually show",
			"6: Move an objects from top to bottom, while creating fading effect and gradually show",
			"7: Move an objects from left to right, while creating fading effect and gradually show",
			"8: Move an objects from right to left, while creating fading effect and gradually show",
			"9: Display objects in one random position, and then display gradually and disappear gradually",
			"10: Display objects in one random position, after move objects to one another random position",
			"11: Move from bottom to top and zoom in, zoom out", "12: Move from top to bottom and zoom in, zoom out",
			"13: Move from left to right, change opacity" };

	/**
	 * Builds a new list on every call: 25 entries, item1.png to item25.png, all with the same
	 * second argument 6.
	 */
	public List<StickerTemp> getListObject() {
		List<StickerTemp> listObject = new ArrayList<StickerTemp>();

		listObject.add(new StickerTemp("item1.png", 6));
		listObject.add(new StickerTemp("item2.png", 6));
		listObject.add(new StickerTemp("item3.png", 6));
		listObject.add(new StickerTemp("item4.png", 6));
		listObject.add(new StickerTemp("item5.png", 6));
		listObject.add(new StickerTemp("item6.png", 6));
		listObject.add(new StickerTemp("item7.png", 6));
		listObject.add(new StickerTemp("item8.png", 6));
		listObject.add(new StickerTemp("item9.png", 6));
		listObject.add(new StickerTemp("item10.png", 6));
		listObject.add(new StickerTemp("item11.png", 6));
		listObject.add(new StickerTemp("item12.png", 6));
		listObject.add(new StickerTemp("item13.png", 6));
		listObject.add(new StickerTemp("item14.png", 6));
		listObject.add(new StickerTemp("item15.png", 6));
		listObject.add(new StickerTemp("item16.png", 6));
		listObject.add(new StickerTemp("item17.png", 6));
		listObject.add(new StickerTemp("item18.png", 6));
		listObject.add(new StickerTemp("item19.png", 6));
		listObject.add(new StickerTemp("item20.png", 6));
		listObject.add(new StickerTemp("item21.png", 6));
		listObject.add(new StickerTemp("item22.png", 6));
		listObject.add(new StickerTemp("item23.png", 6));
		listObject.add(new StickerTemp("item24.png", 6));
		listObject.add(new StickerTemp("item25.png", 6));

		return listObject;

	}

	/**
	 * Hold the 480x800 reference size until getDisplayScreen overwrites them.
	 */
	public static int CAMERA_WIDTH = 480;
	public static int CAMERA_HEIGHT = 800;
	public static float HSCALE = 0.0f;
	public static float SCALEW = 1.0f;
	public static float SCALEH = 1.0f;
	/**
	 * Scales are relative to 480x800: a 720x1280 screen gives SCALEW 1.5 and SCALEH 1.6.
	 */
	public static void getDisplayScreen(Activity mActivity) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		CAMERA_WIDTH = displaymetrics.widthPixels;
		CAMERA_HEIGHT = displaymetrics.heightPixels;
	
		SCALEW = (float) CAMERA_WIDTH / 480;
		SCALEH = (float) CAMERA_HEIGHT / 800;
		
		System.out.println("CAMERA_WIDTH == " + CAMERA_WIDTH);
		System.out.println("CAMERA_HEIGHT == " + CAMERA_HEIGHT);
	}

	public static int getRandomIndex(int min,int max)
	{
		// Both bounds are inclusive: for (3, 6), Math.random() * 4 lies in [0, 4), casts to 0..3
		// and shifts to 3..6.
		return (int) (Math.random() * ((max - min) + 1)) + min;
	}

	public static boolean appInstalledOrNot(String uri, Context mContext) {
		boolean res = false;
		// An empty package name counts as not installed without asking the PackageManager.
		if (uri.length() == 0) {
			res = false;
		} else {
			PackageManager pm = mContext.getPackageManager();
			try {
				// An absent package throws NameNotFoundException, which maps to false.
				pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
				res = true;
			} catch (PackageManager.NameNotFoundException e) {
				res = false;
			}
		}
		return res;
	}

	public static void showToast(Context mContext, String txt) {
		Toast.makeText(mContext, txt, Toast.LENGTH_SHORT).show();
	}

	public static Bitmap DownloadImgByUrl(String url) {
		URL imageUrl = null;
		Bitmap imageBitmap = null;
		HttpURLConnection conn = null;
		// A malformed URL leaves imageUrl null; openConnection then throws inside the second try
		// and the method returns null.
		try {
			imageUrl = new URL(url);
		} catch (Exception mEx) {
			mEx.printStackTrace();
		}
		try {
			conn = (HttpURLConnection) imageUrl.openConnection();

			conn.setConnectTimeout(5000);
			// Only a 200 response is decoded; any other code or an exception returns null, and the
			// connection is disconnected in every case.
			if (conn.getResponseCode() == 200)
				imageBitmap = BitmapFactory.decodeStream(conn.getInputStream());
		} catch (Exception ex) {

		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return imageBitmap;
	}

	/**
	 * Opens the store page through a market: URI; if no activity handles it, the exception is
	 * swallowed.
	 */
	public static void showDetailApp(Activity mActivity, String package_name) {
		try {
			Intent marketIntent = new Intent("android.intent.action.VIEW",
					Uri.parse("market://details?id=" + package_name));
			mActivity.startActivity(marketIntent);
		} catch (Exception ex) {
		}
	}

	/**
	 * Same behaviour as the Activity overload, for any Context.
	 */
	public static void showDetailApp(Context mActivity, String package_name) {
		try {
			Intent marketIntent = new Intent("android.intent.action.VIEW",
					Uri.parse("market://details?id=" + package_name));
			mActivity.startActivity(marketIntent);
		} catch (Exception ex) {
		}
	}

	public static boolean haveNetworkConnection(Context ctx) {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			// Returns true when any network of type WIFI or MOBILE is connected; other types are
			// ignored.
			for (NetworkInfo ni : netInfo) {
				if (ni.getTypeName().equalsIgnoreCase("WIFI"))
					if (ni.isConnected())
						haveConnectedWifi = true;
				if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
					if (ni.isConnected())
						haveConnectedMobile = true;
			}
			return haveConnectedWifi || haveConnectedMobile;

		} catch (Exception e) {
			System.err.println(e.toString());
		}
		return false;
	}

	public static void actionView(Activity mActivity, String url) {
		try {
			Intent marketIntent = new Intent("android.intent.action.VIEW",
					Uri.parse(url));
			mActivity.startActivity(marketIntent);
		} catch (Exception ex) {
		}
	}

	public static void actionView(Context mActivity, String url) {
		try {
			Intent marketIntent = new Intent("android.intent.action.VIEW",
					Uri.parse(url));
			mActivity.startActivity(marketIntent);
		} catch (Exception ex) {
		}
	}

	/**
	 * When finish is true, the current activity is finished after the next one is started.
	 */
	public static void nextActivity(Activity mActivity, boolean finish,
			Class<?> cls) {
		try {
			Intent mIntent = new Intent(mActivity, cls);
			mActivity.startActivity(mIntent);
			if (finish)
				mActivity.finish();
		} catch (Exception ex) {
		}

	}

	public static void nextChoseLiveWallpaper(Activity mActivity)
			 {
		try {
			Intent intent = new Intent();
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			// Request code 1 identifies this result in onActivityResult.
			mActivity.startActivityForResult(intent, 1);
		} catch (Exception ex) {
		}

	}


	public static Drawable getDrawableFromAssets(Context mActivity,
			String path) {
		Drawable d = null;
		// try-with-resources closes the stream; any failure returns null.
		try (InputStream ims = mActivity.getAssets().open(path)) {
			d = Drawable.createFromStream(ims, null);
		} catch (Exception ex) {

		}
		return d;
	}

	/**
	 * Arguments are height before width: a bitmap 200 wide by 100 high resized with newHeight 50
	 * and newWidth 100 gets scales 0.5 and 0.5. A null bitmap is returned as is.
	 */
	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		if (bm != null) {
			int width = bm.getWidth();
			int height = bm.getHeight();
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;
			// CREATE A MATRIX FOR THE MANIPULATION
			Matrix matrix = new Matrix();
			// RESIZE THE BIT MAP
			matrix.postScale(scaleWidth, scaleHeight);

			// "RECREATE" THE NEW BITMAP
			Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
					matrix, false);
			// The input bitmap is not recycled here.
			bm = resizedBitmap;
		}
		return bm;
	}

	
	
	/**
	 * Sends the text as a plain-text ACTION_SEND to the app the system picks; failures are
	 * ignored.
	 */
	public static void showDialogShare(Context mContext, String textShare) {
		try {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, textShare);
			sendIntent.setType("text/plain");
			mContext.startActivity(sendIntent);
		} catch (Exception mEx) {
		}
	}
	
	
	// lay ra version cua package
	public static int getVersionCode(Context mContext,String packageName) {

		// Stays -1 when the package is not installed.
		int version = -1;
		try {
			PackageInfo pi = mContext.getPackageManager().getPackageInfo(
					packageName, 0);
			version = pi.versionCode;
		} catch (NameNotFoundException nfe) {

		}
		return version;
	}
	
	public static String getDeviceId(Context mContext) {
		// Reads the Settings.Secure ANDROID_ID value for this device.
		String deviceId = Secure.getString(mContext.getContentResolver(),
				Secure.ANDROID_ID);
		return deviceId;
	}
	// home screen shortcut that opens the given url
	public static void addShortcut(Context mContext,String mName,String mIntentUrl,int iconResource) {
		Intent shortcutIntent = new Intent();
		shortcutIntent.setAction(Intent.ACTION_VIEW);
		shortcutIntent.setData(Uri.parse(mIntentUrl));
												

		Intent addIntent = new Intent();
		addIntent
				.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,mName
			);
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(mContext,
						iconResource));

		// The "duplicate" extra set to false asks the launcher not to add a second shortcut with
		// the same name.
		addIntent.putExtra("duplicate", false);
		addIntent
				.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		// Sent as a broadcast, so the caller learns nothing about whether the shortcut was added.
		mContext.getApplicationContext().sendBroadcast(addIntent);

	
	}
}
