/*
 * Receives ad load callbacks and, on success, shows the loaded view as the container's only child;
 * failure, progress and no-fill events do nothing.
 */
package mobi.cyleren.android.ads;

import android.view.View;
import android.view.ViewGroup;

final class AdContainerCallback implements IAddCallback {

	private final ViewGroup container;

	AdContainerCallback(CylerenAd listener, ViewGroup container) {
		this.container = container;
	}

	public final void onLoadSuccess(View webView) {
		if (container != null) {
			// Clearing first keeps earlier ads from stacking up in the container.
			if (container.getChildCount() > 0) {
				container.removeAllViews();
			}
			container.addView(webView);
		}
	}

	public final void onLoadFailure() {

	}

	public final void showProgressBar() {

	}

	public final void onNoFill() {

	}
}
