/*
 * Starts MainActivityChina before each test, then calls mmSDKWrapper's static entry points as the
 * Unity game would. Results are read from Robolectric's captured log: the tag Unity holds messages
 * sent to the game, and GameInterface and mmSDK hold the billing side. Purchases go to
 * GameInterface, whose answer a test can set beforehand with answerForTest.
 */
package com.elberen.sdkPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import com.elberen.zombie.MainActivityChina;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The calls the Unity game makes, after the activity has started. */
@RunWith(RobolectricTestRunner.class)
public class SdkWrapperTest {

	@Before
	public void start() {
		// setup creates, starts and resumes the activity, so its SDK setup has run before any
		// wrapper call.
		Robolectric.buildActivity(MainActivityChina.class).setup();
	}

	/** What Unity got, oldest first, as "GameObject method message". */
	static List<String> unity() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	static String lastUnity() {
		List<String> messages = unity();
		return messages.get(messages.size() - 1);
	}

	static void buy(String productId) {
		// privateinfo is what getOrderId later returns, e.g. "order-7".
		mmSDKWrapper.purchase("{\"product_id\":\"" + productId + "\",\"privateinfo\":\"order-7\"}");
	}

	@Test
	public void initAnswersUnity() {
		mmSDKWrapper.init();
		assertEquals("mmSDKWrapper UserCallback code=0&msg=", lastUnity());
	}

	@Test
	public void purchaseBillsTheNextIndexAndReportsUnpaid() {
		buy("4");
		// Product 4 is expected to be billed under index "005".
		assertEquals("doBilling 005", lastLog("GameInterface"));
		// With no answer set, GameInterface answers 2, which the test expects as Fail with msg
		// "failed".
		assertEquals("mmSDKWrapper IapCallback code=" + mmPayCode.Fail + "&msg=failed", lastUnity());
		assertEquals("order-7", mmSDKWrapper.getOrderId());
	}

	@Test
	public void billingAnswersReachUnity() {
		// The expected mapping is: code 1 with "0" gives Success, code 1 with "10" gives Fail with
		// "time out", and code 3 gives Cancel with "cancelled".
		GameInterface.answerForTest(1, "0");
		buy("0");
		assertEquals("mmSDKWrapper IapCallback code=" + mmPayCode.Success + "&msg=", lastUnity());
		// GameInterface resets its answer after every doBilling, so each purchase sets it again.
		GameInterface.answerForTest(1, "10");
		buy("0");
		assertEquals("mmSDKWrapper IapCallback code=" + mmPayCode.Fail + "&msg=time out", lastUnity());
		GameInterface.answerForTest(3, "");
		buy("0");
		assertEquals("mmSDKWrapper IapCallback code=" + mmPayCode.Cancel + "&msg=cancelled", lastUnity());
	}

	@Test
	public void unknownProductIsRefusedAtOnce() {
		buy("99");
		// Product 99 is expected to be refused before billing, so the first Unity message already
		// carries ParamParsingFailed.
		assertEquals("mmSDKWrapper IapCallback code=" + mmPayCode.ParamParsingFailed + "&msg=", unity().get(0));
	}

	static void exitWith(int button) {
		mmSDKWrapper.callVoidFunc("exit");
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling lets work posted by the click handler reach Unity before the check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitAsksThePlayer() {
		exitWith(DialogInterface.BUTTON_POSITIVE);
		// Confirming is expected to send 30 and cancelling to send 29.
		assertEquals("mmSDKWrapper UserCallback code=30&msg=", lastUnity());
		exitWith(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("mmSDKWrapper UserCallback code=29&msg=", lastUnity());
	}

	@Test
	public void calledByName() {
		assertTrue(mmSDKWrapper.callBoolFunc("isMusicEnabled"));
		mmSDKWrapper.callVoidFunc("viewMoreGames");
		assertEquals("viewMoreGames", lastLog("GameInterface"));
		assertTrue(mmSDKWrapper.isSupport("exit"));
		assertFalse(mmSDKWrapper.isSupport("nope"));
		// Comparing with mmStoreInterface's hashCode checks that int calls by name reach that
		// singleton. Unknown names give false and 0.
		assertEquals(mmStoreInterface.getInstance().hashCode(), mmSDKWrapper.callIntFunc("hashCode"));
		mmSDKWrapper.callVoidFunc("purchase");
		assertFalse(mmSDKWrapper.callBoolFunc("nope"));
		assertEquals(0, mmSDKWrapper.callIntFunc("nope"));
	}

	static String lastLog(String tag) {
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
		return items.get(items.size() - 1).msg;
	}

	@Test
	public void storeAccountCallsGiveTheirFixedAnswers() {
		mmSDKWrapper.login();
		assertFalse(mmSDKWrapper.isLogin());
		assertEquals("", mmSDKWrapper.getUid());
		assertEquals("migu", mmSDKWrapper.storeId());
		mmSDKWrapper.showToolBar(1);
		mmSDKWrapper.switchUser();
		mmSDKWrapper.enterPlatform();
		mmSDKWrapper.setAccount("player");
		mmSDKWrapper.logout();
		assertEquals("mmSDK logout", lastLog("mmSDK"));
	}

	@Test
	public void registerApplicationLoadsTheBillingLibrary() {
		mmSDKWrapper.registerApplication(RuntimeEnvironment.getApplication());
		assertEquals("Application create", lastLog("mmSDK"));
	}
}
