/*
 * Supplies a list view with one row per ObjAdsApp, showing the app's icon fetched from its URL by
 * Picasso and the app's name. The list is held by reference, so later changes to it reach the rows
 * once the view refreshes.
 */
package com.rensalia.appmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.libs.R;
import com.squareup.picasso.Picasso;

import java.util.List;

// The promoted apps of the app center, one icon and name each.
public class AdapterStore extends BaseAdapter {

	private Context mContext;
	private List<ObjAdsApp> listApp;

	public AdapterStore(Context mContext, List<ObjAdsApp> listApp) {
		this.mContext = mContext;
		this.listApp = listApp;
	}

	@Override
	public int getCount() {
		return listApp.size();
	}

	@Override
	public ObjAdsApp getItem(int position) {
		return listApp.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View mView = convertView;
		if (mView == null) {
			// A row is inflated only when the view offers none to reuse, so the icon and the name
			// must be set on every call.
			mView = LayoutInflater.from(mContext).inflate(R.layout.item_appmanager, parent, false);
		}
		ObjAdsApp app = listApp.get(position);
		ImageView img = (ImageView) mView.findViewById(R.id.img);
		TextView name = (TextView) mView.findViewById(R.id.name);
		// The gift-box drawable shows until the icon has loaded.
		Picasso.with(mContext).load(app.getIconUrl()).placeholder(R.drawable.ico_giftbox).into(img);
		name.setText(app.getName1());
		return mView;
	}
}
