package com.rensalia.appmanager;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class LocateManager {

	public static final String vn = "vn";

	// the user's country code in lower case: the SIM's country, else the locale's
	public static String getUserCountry(Context mContext) {
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		String country = tm != null ? tm.getSimCountryIso() : null;
		if (country == null || country.length() != 2) {
			country = Locale.getDefault().getCountry();
		}
		return country.toLowerCase(Locale.US);
	}
}
