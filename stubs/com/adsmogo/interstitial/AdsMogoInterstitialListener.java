/* Stand-in for the AdsMogo ad SDK (see AdsMogoInterstitialManager): what an interstitial tells. */
package com.adsmogo.interstitial;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;

public interface AdsMogoInterstitialListener {
	void onInterstitialClickAd(String appKey);

	boolean onInterstitialClickCloseButton();

	void onShowInterstitialScreen(String appKey);

	void onInitFinish();

	Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum platform);
}
