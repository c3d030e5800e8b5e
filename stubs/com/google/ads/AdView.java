/*
 * Stand-in for the legacy AdMob SDK (not served by any registry): a view of its AdSize that
 * loadAd fills with a plain placeholder ad, with no network. Like an ad that has not been shown
 * yet, it starts invisible; the app shows it.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout {

	private final AdSize size;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
		float density = activity.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (size.getWidth() * density), (int) (size.getHeight() * density)));
		setVisibility(INVISIBLE);
	}

	public void loadAd(AdRequest request) {
		removeAllViews();
		setBackgroundColor(Color.rgb(255, 248, 225));
		TextView ad = new TextView(getContext());
		ad.setText("Ad " + size.getWidth() + "x" + size.getHeight());
		ad.setTextColor(Color.BLACK);
		ad.setGravity(Gravity.CENTER);
		addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
