/*
 * Stand-in for the YouMi ads and points SDK (ads, not rebuilt): turns the SDK's broadcasts into
 * onEarnPoints and onViewPoints; earned points are credited to the balance first.
 */
package df.er.sd.os;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PointsReceiver extends BroadcastReceiver {

	public static final String ACTION_EARN_POINTS = "df.er.sd.os.EARN_POINTS";
	public static final String ACTION_VIEW_POINTS = "df.er.sd.os.VIEW_POINTS";
	/** int[]: the points of each order of an earn-points broadcast. */
	public static final String EXTRA_ORDERS = "orders";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_EARN_POINTS.equals(intent.getAction())) {
			EarnPointsOrderList list = new EarnPointsOrderList(intent.getIntArrayExtra(EXTRA_ORDERS));
			PointsManager.getInstance(context).awardPoints(list.totalPoints());
			onEarnPoints(context, list);
		} else if (ACTION_VIEW_POINTS.equals(intent.getAction())) {
			onViewPoints(context);
		}
	}

	protected abstract void onEarnPoints(Context context, EarnPointsOrderList list);

	protected abstract void onViewPoints(Context context);
}
