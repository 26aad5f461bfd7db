// Stand-in for the mobileCore ad SDK's client (an ad service, not rebuilt here). Each call writes
// one log line under the tag MobileCoreClient naming it; no ad is shown and no banner height is
// reported. An unlock is earned through the ad network, so hasUnlocked answers false unless a
// test's own call to setUnlocked says otherwise.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCoreClient {
	public enum CoreLevel {
		ADS
	}

	private static final String TAG = "MobileCoreClient";
	private static boolean unlocked;

	public static void init(Activity activity, MobileCoreClientCallBack callBack, CoreLevel level, int backgroundRes) {
		Log.i(TAG, "init " + level);
	}

	public static void showBannerAd(Activity activity, boolean show) {
		Log.i(TAG, "showBannerAd " + show);
	}

	public static void showFullScreenAd(Activity activity) {
		Log.i(TAG, "showFullScreenAd");
	}

	public static void showUnlockPoster(Activity activity, int posterRes, boolean showClose) {
		Log.i(TAG, "showUnlockPoster");
	}

	public static boolean hasUnlocked(Activity activity) {
		Log.i(TAG, "hasUnlocked " + unlocked);
		return unlocked;
	}

	/** Only a test calls this, standing for the ad network reporting an earned unlock. */
	public static void setUnlocked(boolean earned) {
		unlocked = earned;
	}

	public static void onInteraction(Activity activity) {
		Log.i(TAG, "onInteraction");
	}

	public static void onInteraction2(Activity activity) {
		Log.i(TAG, "onInteraction2");
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}
}
