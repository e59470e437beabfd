/*
 * Handles PointsReceiver callbacks: each time earned points arrive, YouMiAdsManager.clearPoints is
 * called, and view-points events are ignored.
 */
package com.elberen.zombie;

import android.content.Context;

import df.er.sd.os.EarnPointsOrderList;
import df.er.sd.os.PointsReceiver;

public class MyPointsReceiver extends PointsReceiver {

	@Override
	protected void onEarnPoints(Context context,
			EarnPointsOrderList list) {
		//积分到账后清空积分
		YouMiAdsManager.getInstance().clearPoints();

	}

	@Override
	protected void onViewPoints(Context context) {
	}

}
