/*
 * Holds the promoted-app list, the ad list and its creation date, and is serialized whole as the
 * app-center cache. Lookups for the current app and the focus app search listMenuApp and keep the
 * match in a field. getListAdsAppFull turns the ad list into a display order.
 */
package com.rensalia.appmanager;

import android.app.Activity;
import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class ObjMenuAppCenter implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<ObjMenuApp> listMenuApp;
	private List<ObjAdsApp> listAdsApp;
	/**
	 * Set to today in the constructor; AppCommon compares it with the current date to decide
	 * whether the cache is fresh.
	 */
	private GregorianCalendar dateTime;
	private ObjMenuApp forcusApp;
	private ObjMenuApp thisApp;


	public ObjMenuAppCenter(Activity mActivity,
			List<ObjMenuApp> listMenuApp, List<ObjAdsApp> listAdsApp) {
		super();
		this.listMenuApp = listMenuApp;
		this.listAdsApp = listAdsApp;
		Calendar c = Calendar.getInstance();
		dateTime = new GregorianCalendar();
		dateTime.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
	}

	public ObjMenuApp getAllUpdateApp(Activity mActivity) {
		ObjMenuApp app = null;
		for (int i = 0; i < listMenuApp.size(); i++) {

			ObjMenuApp a = listMenuApp.get(i);
			if (a.getName().contains("allupdate")) {
				app = a;
				break;
			}
		}

		return app;
	}

	/**
	 * Sorts by descending priority: for priorities 1 and 4, compare returns 4 - 1 = 3, so the
	 * priority-4 entry comes first.
	 */
	public static class CProirity implements Comparator<ObjAdsApp> {

		@Override
		public int compare(ObjAdsApp o1, ObjAdsApp o2) {

			return o2.getPriority() - o1.getPriority();
		}
	}

	/**
	 * Strips the focus suffix from each package name before comparing, so an entry ending in
	 * -focus still matches; thisApp is left unchanged when nothing matches.
	 */
	public void initThisApp(Activity mActivity) {
		for (int i = 0; i < listMenuApp.size(); i++) {
			ObjMenuApp app = listMenuApp.get(i);
			if (app.getPackageName().replace(ConstantsStore.focus, "")
					.equals(mActivity.getApplicationContext().getPackageName())) {
				this.thisApp = app;
				break;
			}

		}
	}

	public void initForcusApp(Activity mActivity) {
		for (int i = 0; i < listMenuApp.size(); i++) {
			ObjMenuApp app = listMenuApp.get(i);
			if (app.getName().contains(ConstantsStore.focus)) {
				this.forcusApp = app;
				break;
			}
		}
	}

	/**
	 * Changes the stored list itself, so later calls and any saved copy see the rewritten
	 * priorities and the removed entries.
	 */
	public List<ObjAdsApp> getListAdsAppFull(Context mActivity) 
	{
		List<ObjAdsApp> listHighPriority;
		try {
			// priorities 3 and 4 are only shown to users in Vietnam
			for (Iterator<ObjAdsApp> it = listAdsApp.iterator(); it.hasNext();) {
				ObjAdsApp app = it.next();
				if (app.getPriority() == 3) {
					if (LocateManager.getUserCountry(mActivity).equals(LocateManager.vn))
					{
						app.setPriority(1);
					} else {
						it.remove();
					}
				}
				if (app.getPriority() == 4) {
					if (LocateManager.getUserCountry(mActivity).equals(LocateManager.vn))
					{
						app.setPriority(2);
					} else {
						it.remove();
					}
				}
			}

			listHighPriority = new ArrayList<ObjAdsApp>();
			List<ObjAdsApp> listLowPriority = new ArrayList<ObjAdsApp>();
			for (ObjAdsApp app : listAdsApp) {
				if (!(new AppInstall(mActivity).isInstalled(app.getPackageName()))) {
					if (app.getPriority() > 1) {
						listHighPriority.add(app);
					} else {
						listLowPriority.add(app);
					}
				}
			}
			// Each group is shuffled on its own and the low group is appended, so every priority
			// above 1 precedes every priority of 1 or lower.
			Collections.shuffle(listHighPriority);
			Collections.shuffle(listLowPriority);
			listHighPriority.addAll(listLowPriority);
			return listHighPriority;
		} catch (ConcurrentModificationException e) {
			return null;
		}
	}

	public GregorianCalendar getDateTime() {
		return dateTime;
	}

	public void setListMenuApp(List<ObjMenuApp> listMenuApp) {
		this.listMenuApp = listMenuApp;

	}

	/**
	 * A cached match is reused only when its package name equals the activity's exactly; a match
	 * found through the focus suffix differs, so the list is searched again on every call.
	 */
	public ObjMenuApp getThisApp(Activity mActivity) {
		if (thisApp != null) {
			if (thisApp.getPackageName().equals(mActivity.getPackageName())) {

			} else {
				this.initThisApp(mActivity);
			}
		} else {
			this.initThisApp(mActivity);
		}

		return thisApp;
	}

	/**
	 * A null result is not cached, so the search repeats until a focus app is found.
	 */
	public ObjMenuApp getFocusApp(Activity mActivity) {
		if (forcusApp == null) {
			this.initForcusApp(mActivity);
		}
		return forcusApp;
	}

	public void setThisApp(ObjMenuApp thisApp) {
		this.thisApp = thisApp;
	}
	

}
