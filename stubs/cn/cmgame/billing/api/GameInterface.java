/*
 * Stand-in for the billing SDK (a billing service, not rebuilt). It bills nobody: every purchase
 * answers unpaid (2), unless a test sets the answer to its own next purchase with answerForTest.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	static Activity activity;
	static int resultCode = 2;
	static Object resultMessage = "failed";

	/** For tests only: the next purchase answers code (1 paid, 2 failed, 3 cancelled) and message. */
	public static void answerForTest(int code, Object message) {
		resultCode = code;
		resultMessage = message;
	}

	public static void initializeApp(Activity act) {
		activity = act;
		Log.i("GameInterface", "initializeApp");
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void doBilling(Activity act, boolean repeated, boolean useSms, String billingIndex,
			String cpParam, IPayCallback callback) {
		Log.i("GameInterface", "doBilling " + billingIndex);
		int code = resultCode;
		Object message = resultMessage;
		answerForTest(2, "failed");
		callback.onResult(code, billingIndex, message);
	}

	public static void viewMoreGames(Activity act) {
		Log.i("GameInterface", "viewMoreGames");
	}

	public static void exit(Activity act, final GameExitCallback callback) {
		new AlertDialog.Builder(act).setMessage("Exit the game?")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}
}
