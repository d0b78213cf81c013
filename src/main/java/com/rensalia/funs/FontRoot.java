/*
 * Applies a typeface loaded from assets to every TextView under a layout, descending into nested
 * ViewGroups. The int-id overload finds the container and creates the Typeface once, then hands it
 * to the ViewGroup overload for each nested group, which recurses the same way. Both do nothing
 * when the locale string is exactly "vi_VN".
 */
package com.rensalia.funs;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FontRoot {
	@SuppressWarnings("deprecation")
	public static void  setFont(Activity mActivity,int groupid,String fonts) {
		String lo="";
		// If reading the locale throws, lo stays empty, which is not "vi_VN", so the font is still
		// applied.
		try
		{
		 lo = mActivity.getResources().getConfiguration().locale.toString();
		}catch(Exception mex){}
		
		if(!lo.equals("vi_VN"))
		{
		// Created once here and shared by the whole recursion.
		Typeface font = Typeface.createFromAsset(mActivity.getAssets(),fonts);
		// Get the ViewGroup LinearLayout
		ViewGroup linearLayout = (ViewGroup)mActivity.findViewById(groupid);

		int childCount = linearLayout.getChildCount();
		
		for (int index = 0; index < childCount; ++index) {
		    View view = linearLayout.getChildAt(index);
		    // Views that are neither TextViews nor ViewGroups keep their typeface.
		    if(view instanceof TextView)
		    {
		        TextView textView = (TextView) view;
		        textView.setTypeface(font);
		    }else if( view instanceof android.widget.EditText )
		    {
		        TextView textView = (TextView) view;
		        textView.setTypeface(font);
		    }else if( view instanceof android.widget.Button )
		    {
		        TextView textView = (TextView) view;
		        textView.setTypeface(font);
		    }else if( view instanceof ViewGroup )
		    {
		    	setFont(mActivity,(ViewGroup)view,font);
		    }
		}
		
		}
		
		
	}

	

	
	public static void setFont(Activity mActivity,ViewGroup linearLayout,Typeface font)
	{
		String lo="";
		try
		{
		 lo = mActivity.getResources().getConfiguration().locale.toString();
		}catch(Exception mex){}
		
		// The locale is checked again at every level of the recursion.
		if(!lo.equals("vi_VN"))
		{
		int childCount = linearLayout.getChildCount();
		
		for (int index = 0; index < childCount; ++index) {
		    View view = linearLayout.getChildAt(index);
		    if(view instanceof TextView)
		    {
		        TextView textView = (TextView) view;
		        textView.setTypeface(font);
		    }else if( view instanceof EditText )
		    {
		        TextView textView = (TextView) view;
		        textView.setTypeface(font);
		    }else if( view instanceof Button )
		    {
		        TextView textView = (TextView) view;
		        textView.setTypeface(font);
		    }else if( view instanceof ViewGroup )
		    {
		    	// Recursion depth follows the nesting depth of the layout.
		    	setFont(mActivity,(ViewGroup)view,font);
		    }
		}
		}
		
	}
	
}
