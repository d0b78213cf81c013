/*
 * Fills a cross-promotion slot that already exists in an activity or dialog layout: an icon, a
 * name and a clickable frame. Each constructor picks one random app from the menu app center and
 * passes it to fillAds, or passes null when there is no center or its list is empty. fillAds then
 * shows either that app or a fixed fallback from ConstantsStore, and a click opens the install
 * page through AppInstall. All the work happens during construction, and the object keeps no
 * state.
 */
package com.rensalia.advest;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalia.appmanager.AppCommon;
import com.rensalia.appmanager.AppInstall;
import com.rensalia.appmanager.ConstantsStore;
import com.rensalia.appmanager.ObjAdsApp;
import com.lw.libs.R;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

public class Banner {

    /**
     * Looks up the three view IDs in the activity's content.
     */
    public Banner(final Activity mActivity, int idadsframes, int idimg, int idname) {

        // getMenuAppCenter is called a second time below to fetch the list itself.
        if (new AppCommon().getMenuAppCenter(mActivity) != null) {
            List<ObjAdsApp> listItem = new AppCommon().getMenuAppCenter(mActivity).getListAdsAppFull(mActivity);
            if (listItem.size() > 0) {

                ObjAdsApp app = listItem.get(new Random().nextInt(listItem.size()));
                fillAds(mActivity, null, idadsframes, idimg, idname, app);
            } else {
                fillAds(mActivity, null, idadsframes, idimg, idname, null);
            }

        } else {
            fillAds(mActivity, null, idadsframes, idimg, idname, null);
        }

    }

    /**
     * Same as the constructor above, but looks up the views inside the dialog.
     */
    public Banner(final Activity mActivity, Dialog dialog, int idadsframes, int idimg, int idname) {

        if (new AppCommon().getMenuAppCenter(mActivity) != null) {
            List<ObjAdsApp> listItem = new AppCommon().getMenuAppCenter(mActivity).getListAdsAppFull(mActivity);
            if (listItem.size() > 0) {

                ObjAdsApp app = listItem.get(new Random().nextInt(listItem.size()));
                fillAds(mActivity, dialog, idadsframes, idimg, idname, app);
            } else {
                fillAds(mActivity, dialog, idadsframes, idimg, idname, null);
            }

        } else {
            fillAds(mActivity, dialog, idadsframes, idimg, idname, null);
        }

    }

    /**
     * The frame is required: if its lookup returns null, setVisibility throws, the exception is
     * swallowed and nothing is filled. The icon and name are optional and skipped when absent.
     */
    private void fillAds(final Activity mActivity, Dialog dialog, int idadsframes, int idimg, int idname, final ObjAdsApp app) {
        ImageView img = null;
        TextView name = null;
        LinearLayout adsframes = null;

        boolean isVail = false;
        try {

            if (dialog != null) {
                img = (ImageView) dialog.findViewById(idimg);
                name = (TextView) dialog.findViewById(idname);
                adsframes = (LinearLayout) dialog.findViewById(idadsframes);

            } else {
                img = (ImageView) mActivity.findViewById(idimg);
                name = (TextView) mActivity.findViewById(idname);
                adsframes = (LinearLayout) mActivity.findViewById(idadsframes);

            }
            adsframes.setVisibility(View.VISIBLE);
            isVail = true;

        } catch (NullPointerException e) {

        }
        if (isVail) {
            if (app != null) {

                // The gift-box icon shows while the remote icon loads.
                if (img != null)
                    Picasso.with(mActivity).load(app.getIconUrl()).placeholder(R.drawable.ico_giftbox).into(img);

                if (name != null) name.setText(app.getName1());
                if (adsframes != null) adsframes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AppInstall(mActivity).goTOAppGP(app.getPackageName(), app.getPackageId());
                    }
                });

            } else {

                // For the fallback entry, the bundled icon is shown and the same package constant
                // is passed as both package name and ID.
                if (img != null) img.setImageResource(R.drawable.ico_giftbox);
                if (name != null) name.setText(ConstantsStore.hdphotoeditor_Name);
                if (adsframes != null) adsframes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AppInstall(mActivity).goTOAppGP(ConstantsStore.hdphotoeditor_Package, ConstantsStore.hdphotoeditor_Package);
                    }
                });

            }

        }


    }
}
