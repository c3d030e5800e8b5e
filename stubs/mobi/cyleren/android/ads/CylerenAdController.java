/*
 * Stand-in for the Cyleren SDK part that loads a zone's ads from its network: here an ad is a
 * plain placeholder naming the zone, reloaded every refreshRate seconds while shouldRefresh.
 */
package mobi.cyleren.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

class CylerenAdController {

	String zoneId;
	int refreshRate = 30;
	boolean shouldRefresh;

	private final IAddCallback callback;
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable refresh = new Runnable() {
		public void run() {
			load();
			handler.postDelayed(this, refreshRate * 1000L);
		}
	};

	CylerenAdController(String zoneId, IAddCallback callback, Context context) {
		this.zoneId = zoneId;
		this.callback = callback;
		this.context = context;
	}

	void load() {
		callback.onLoadSuccess(placeholder(context, "Cyleren ad " + zoneId));
	}

	/** Loads an ad now and then again every refreshRate seconds. */
	void resumeRefresh() {
		shouldRefresh = true;
		handler.removeCallbacks(refresh);
		refresh.run();
	}

	void stopRefresh() {
		shouldRefresh = false;
		handler.removeCallbacks(refresh);
	}

	static TextView placeholder(Context context, String text) {
		TextView ad = new TextView(context);
		ad.setText(text);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(Color.rgb(0, 105, 92));
		ad.setGravity(Gravity.CENTER);
		ad.setPadding(0, 12, 0, 12);
		ad.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return ad;
	}
}
