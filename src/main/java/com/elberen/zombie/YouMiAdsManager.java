/*
 * Keeps one lazily created instance. init stores the context and initializes YouMi's AdManager
 * with the app id and secret. The other methods fetch the AdManager or PointsManager for that
 * stored context, so init must come first.
 */
package com.elberen.zombie;

import android.content.Context;

import df.er.sd.os.AdManager;
import df.er.sd.os.PointsManager;

/**
 * YouMi video ads and the player's points.
 */
public class YouMiAdsManager {
	private static YouMiAdsManager _instance = null;
	private static String s_appId = "YOUR_YOUMI_APP_ID";
	private static String s_appSecret = "YOUR_YOUMI_APP_SECRET";
	Context _context = null;

	public static YouMiAdsManager getInstance() {
		if (_instance == null) {
			_instance = new YouMiAdsManager();
		}
		return _instance;
	}

	public void init(Context context) {
		_context = context;
		AdManager.getInstance(context).init(s_appId, s_appSecret);
	}

	public void showVideo() {
		AdManager.getInstance(_context).showVideo();
	}

	public void onStop() {
		AdManager.getInstance(_context).onStop();
	}

	public void onDestroy() {
		AdManager.getInstance(_context).onDestroy();
	}

	//花掉玩家的全部积分
	public void clearPoints() {
		PointsManager points = PointsManager.getInstance(_context);
		// Spends the whole queried balance, e.g. 50 earned points means spendPoints(50), leaving
		// 0.
		points.spendPoints(points.queryPoints());
	}
}
