// Stand-in for the mobileCore ad SDK's callback (an ad service, not rebuilt here): what the SDK
// reports back to the app.
package com.ironsource.mobilcore;

public interface MobileCoreClientCallBack {
	void onBannerAdHeightChanged(int adviewH);

	void onPromotionClose();

	void onPromotionShow();

	void onPromotionUnlocked();
}
