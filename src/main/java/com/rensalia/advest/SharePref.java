/*
 * Stores and reads strings, ints and booleans in the application's default SharedPreferences under
 * caller-chosen keys. The preferences are looked up on every call from the context given at
 * construction.
 */
package com.rensalia.advest;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePref {

	protected Context mContext;
	public SharePref(Context mContext){
		this.mContext = mContext;
	}
	
	/**
	 * commit writes synchronously before returning, so it blocks the calling thread, and its
	 * success result is ignored. Reusing a key with another type overwrites the stored value with
	 * the new type.
	 */
	public void set(String id, String value) {
			SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(mContext);
			SharedPreferences.Editor edit = mPreference.edit();
			edit.putString(id, value);
			edit.commit();
	
	}
	public void set(String id, int value) {
	
			SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(mContext);
			SharedPreferences.Editor edit = mPreference.edit();
			edit.putInt(id, value);
			edit.commit();
	
	}
	public void set(String id, boolean value) {

			SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(mContext);
			SharedPreferences.Editor edit = mPreference.edit();
			edit.putBoolean(id, value);
			edit.commit();

	}

	/**
	 * Returns the default when the key is absent; a key stored with another type makes the getter
	 * throw ClassCastException.
	 */
	public String getString(String id, String default_value) {

			SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(mContext);
			return mPreference.getString(id, default_value);
	}

	public int getInt(String id, int default_value) {

			SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(mContext);
			return mPreference.getInt(id, default_value);
	

	}
	public boolean getBoolean(String id, boolean default_value) {

			SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(mContext);
			return mPreference.getBoolean(id, default_value);
		
	}
}
