package mobi.cyleren.android.ads;

import android.view.View;

/**
 * What an ad controller tells the place that shows its ads.
 */
interface IAddCallback {

	void onLoadSuccess(View adView);

	void onLoadFailure();

	void showProgressBar();

	void onNoFill();
}
