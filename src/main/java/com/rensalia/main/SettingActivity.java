/*
 * Supplies this app's limits to the shared settings screen and pushes the user's changes to the
 * running wallpaper through MainActivity.mMainActivity. onLoadFrist fills in the limits before
 * handing over to the parent. On a background change or on destroy, the background is reloaded
 * only when the stored index differs from bg_old. On pause, flags raised during editing rebuild
 * the snow items on the engine's update thread or reapply auto-scroll, and each flag is then
 * cleared so its action runs once.
 */
package com.rensalia.main;

import android.view.View;
import android.widget.Toast;

import com.rensalia.bean.Item;
import com.rensalia.cometlivewallpaper.R;

public class SettingActivity extends SettingInterface {
	@Override
	public void onLoadFrist() {
		// Assigned before calling super.onLoadFrist() so that call runs with these values already
		// in place.
		maxObjmain = 0;
		numbg = Constants.bgnum;
		num_def = Constants.num_def;
		num_max = Constants.num_max;
		size_def = Constants.size_def;
		size_max = Constants.size_max;
		speed_def = Constants.speed_def;
		speed_max = Constants.speed_max;
		super.onLoadFrist();
	}

	@Override
	public void onClickButton(View v) {
		if (v.getId() == R.id.btn_sticker)
			Config.nextActivity(SettingActivity.this, false,
					StickerActivity.class);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any exception here is ignored, so destroying the screen goes on regardless.
		try {
			if (bg_old != mMySharedPreferences.getBG()) {
				MainActivity.mMainActivity.changBG();
			}
		} catch (Exception e) {
		}
	}
	@Override
	public void onBGClickChange() {
		
		try {
			if (bg_old != mMySharedPreferences.getBG()) {
				MainActivity.mMainActivity.changBG();
			}

			Toast.makeText(getBaseContext(), R.string.bgchanged,
					Toast.LENGTH_LONG).show();
			// Reapplies the stored auto-scroll flag, which is off when never set.
			MainActivity.mMainActivity.mBackground.setIsAutoScroll(mMySharedPreferences.getBoolean(Config.KEY_AUTOBG, false));
		} catch (Exception e) {
		}
		super.onBGClickChange();
	}
	@Override
	public void onChangeSetting() {
		super.onChangeSetting();
	}
	@Override
	public void onPause() {
		if (isChangeSetting) {
			Toast.makeText(getBaseContext(), com.lw.libs.R.string.settingchanged,
					Toast.LENGTH_LONG).show();
			// on the engine's update, where the snow timer walks the items
			MainActivity.mMainActivity.getEngine().runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// Removes every existing item from the current scene first, then addSnow
					// builds a new set from listItem.
					for (Item item : MainActivity.mMainActivity.mManagerSnow.mArrayList)
						item.onDestroy(MainActivity.mMainActivity.mCurrentScene);
					MainActivity.mMainActivity.mManagerSnow.addSnow(MainActivity.mMainActivity.listItem, MainActivity.mMainActivity.mCurrentScene);
				}
			});
			// Cleared so the rebuild happens once per batch of changes.
			isChangeSetting = false;
		}
		if (isAutoScroll) {
			Toast.makeText(getBaseContext(), com.lw.libs.R.string.settingchanged,
					Toast.LENGTH_LONG).show();
			boolean isauto = mMySharedPreferences.getBoolean(Config.KEY_AUTOBG, false);
			MainActivity.mMainActivity.mBackground
					.setIsAutoScroll(isauto);	
			
			isAutoScroll = false;
		}
		super.onPause();
	}
}
