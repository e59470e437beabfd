/* Stand-in for the YouMi SDK (see PointsReceiver): the points of each order of one broadcast. */
package df.er.sd.os;

import java.util.ArrayList;

public class EarnPointsOrderList extends ArrayList<Integer> {

	EarnPointsOrderList(int[] orders) {
		if (orders != null) {
			for (int points : orders) {
				add(points);
			}
		}
	}

	int totalPoints() {
		int total = 0;
		for (int points : this) {
			total += points;
		}
		return total;
	}
}
