/* Stand-in for the YouMi SDK (see PointsReceiver): the player's points balance, kept on the device. */
package df.er.sd.os;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PointsManager {

	private final SharedPreferences prefs;

	private PointsManager(Context context) {
		prefs = context.getSharedPreferences("youmi_points", Context.MODE_PRIVATE);
	}

	public static PointsManager getInstance(Context context) {
		return new PointsManager(context);
	}

	public int queryPoints() {
		return prefs.getInt("balance", 0);
	}

	public boolean spendPoints(int points) {
		if (points < 0 || points > queryPoints()) {
			return false;
		}
		prefs.edit().putInt("balance", queryPoints() - points).commit();
		Log.i("YouMi", "spent " + points + " points");
		return true;
	}

	void awardPoints(int points) {
		prefs.edit().putInt("balance", queryPoints() + points).commit();
		Log.i("YouMi", "earned " + points + " points");
	}
}
