/*
 * Shows the stickers in MainActivity.mMainActivity.listObject as a grid where each cell has
 * buttons to lower or raise that sticker's count, and tapping a cell opens DetailObject. It also
 * shows a banner ad. The adapter reads that shared list on every call instead of keeping its own
 * copy, so mMainActivity has to be set before this screen is built. On pause, each sticker's
 * settings are copied into a StickerTemp and serialized to data.obj under the app's external
 * storage folder.
 */
package com.rensalia.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.rensalia.advest.AdsBanner;
import com.rensalia.bean.Sticker;
import com.rensalia.bean.StickerTemp;
import com.rensalia.customeview.rounded.RoundedImageView;
import com.lw.libs.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class StickerActivity extends Activity {

	GridView gridGallery;
	MultiChoiceAdapter photoAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sticker_activity);

		gridGallery = (GridView) findViewById(R.id.gridGallery);
		if (photoAdapter == null) {
			photoAdapter = new MultiChoiceAdapter(
					getApplicationContext());
			gridGallery.setAdapter(photoAdapter);
		}
		gridGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
									int position, long id) {
				Intent mIntent = new Intent(StickerActivity.this, DetailObject.class);
				// The tapped grid position is sent under the key "index"; positions equal
				// listObject indices because the adapter maps them one to one.
				mIntent.putExtra("index", position);
				startActivity(mIntent);
			}
		});
		initAds();
	}
	public void initAds(){
		AdsBanner bannerView = (AdsBanner)
				findViewById(com.rensalia.cometlivewallpaper.R.id.bannerView);
		// If the layout has no view with this id, findViewById returns null and no ad is shown.
		if(bannerView !=null){
			bannerView.setReadyListener(new AdsBanner.ReadyListener() {

				@Override
				public void onShowComplete() {
				}

				@Override
				public void onFail() {
				}

				@Override
				public void onATBannerComplete() {
				}
			});
			bannerView.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {

		// Save the current sticker settings to external storage
		File mFileImageStatus = new File(Environment
				.getExternalStorageDirectory().toString()
				+ "/Android/data/"
				+ getPackageName()
				+ "/");
		// The result of mkdirs is ignored; if the folder cannot be made, opening the file below
		// throws and the catch block handles it.
		mFileImageStatus.mkdirs();
		File out = new File(mFileImageStatus, "data.obj");

		FileOutputStream fOut = null;
		ObjectOutputStream os = null;
		try {
			// Passing false overwrites the file, so each pause replaces the previous snapshot
			// instead of appending to it.
			fOut = new FileOutputStream(out, false);

			os = new ObjectOutputStream(fOut);

			StickerTemp mstickertemp;
			// Objects are written one after another with no count written first, so the file holds
			// one StickerTemp per sticker in list order.
			for (Sticker mObjectSticker : MainActivity.mMainActivity.listObject) {
				mstickertemp = new StickerTemp();
				mstickertemp.setName(mObjectSticker.getName());
				mstickertemp.setAlpha(mObjectSticker.getAlpha());
				mstickertemp.setB(mObjectSticker.getB());
				mstickertemp.setG(mObjectSticker.getG());
				mstickertemp.setR(mObjectSticker.getR());
				mstickertemp.setNum(mObjectSticker.getTotalItem());
				mstickertemp.setRandomColor(mObjectSticker.getRandomClolor());
				mstickertemp.setTYPE_ANIMATION(mObjectSticker.getAnimation());
				os.writeObject(mstickertemp);
			}

		} catch (Exception e) {
			// A failure is only logged, and the pause still goes on, so the file may end up partly
			// written.
			e.printStackTrace();
		} finally {
			if (os != null)
				try {
					// Closing the ObjectOutputStream also closes the FileOutputStream it wraps.
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		super.onPause();
	}

	public class MultiChoiceAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public MultiChoiceAdapter(Context c) {
			inflater = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public int getCount() {
			return MainActivity.mMainActivity.listObject.size();
		}

		@Override
		public Sticker getItem(int position) {
			return MainActivity.mMainActivity.listObject.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {
			RoundedImageView img;
			Button btnSub;
			Button btnAdd;
			TextView tvwCount;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final Sticker item;
			final ViewHolder holder;
			View mView;
			// Recycled cells keep their ViewHolder in the tag, so findViewById runs only when a
			// cell is inflated.
			if (convertView == null) {
				mView = inflater.inflate(R.layout.itemsticker, null);
				holder = new ViewHolder();
				holder.img = (RoundedImageView) mView.findViewById(com.rensalia.cometlivewallpaper.R.id.img);
				holder.btnSub = (Button) mView.findViewById(com.rensalia.cometlivewallpaper.R.id.button1);
				holder.btnAdd = (Button) mView.findViewById(com.rensalia.cometlivewallpaper.R.id.button2);
				holder.tvwCount = (TextView) mView.findViewById(R.id.textView1);
				mView.setTag(holder);
			} else {
				mView = convertView;
				holder = (ViewHolder) mView.getTag();
			}

			item = MainActivity.mMainActivity.listObject
					.get(position);
			holder.img.setTag(position);
			holder.img.setImageDrawable(Config.getDrawableFromAssets(StickerActivity.this, "item/" + item.getName()));
			// Gray marks a sticker whose count is zero, and black marks any other count.
			if (item.getTotalItem() == 0) {
				holder.tvwCount.setTextColor(Color.GRAY);
			} else {
				holder.tvwCount.setTextColor(Color.BLACK);
			}

			holder.btnSub.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With a count of 1, deleteAll runs first, and the decrement below runs only
					// if the count is still above zero. With a count of 3, only the decrement
					// runs, giving 2.
					if (item != null && item.getTotalItem() == 1) {
						holder.tvwCount.setTextColor(Color.GRAY);
						item.deleteAll();
					}
					if (item != null && item.getTotalItem() > 0) {
						holder.tvwCount.setTextColor(Color.BLACK);
						item.addAndDelete(-1);
					}
					holder.tvwCount.setText(item.getTotalItem() + "");
				}

			});
			holder.btnAdd.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Counts are capped at 20, so from 19 a tap gives 20 and later taps do
					// nothing. The item is loaded before its first increment.
					if (item != null && item.getTotalItem() < 20) {
						if (!item.isLoaded()) {
							item.load();
						}
						item.addAndDelete(1);
						if (!item.isCheckAll()) {
							item.checkAll();
						}
						holder.tvwCount.setTextColor(Color.BLACK);
						holder.tvwCount.setText(item.getTotalItem() + "");
					}
				}
			});

			// The text is set on every bind because a recycled cell still shows the previous
			// item's count.
			holder.tvwCount.setText(item.getTotalItem() + "");

			return mView;
		}
	}
}
