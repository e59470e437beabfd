/*
 * Robolectric tests of the whole app started through MainActivityChina, observing each SDK only
 * through the lines it logs. start runs setup, idle runs work posted to the main looper, logged
 * looks for an exact message under a tag, and content returns the view set as the activity's
 * content. Online parameters come from a properties file named by the umeng.online.config system
 * property, which is cleared after each test.
 */
package com.elberen.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elberen.sdkPlugin.mmAdsManager;

import df.er.sd.os.PointsManager;
import df.er.sd.os.PointsReceiver;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	static ActivityController<MainActivityChina> start() {
		// setup runs create, start and resume in turn.
		return Robolectric.buildActivity(MainActivityChina.class).setup();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	static View content(MainActivityChina activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@After
	public void noOnlineConfig() {
		System.clearProperty("umeng.online.config");
	}

	@Test
	public void startShowsTheGameAndSetsUpTheSdks() {
		MainActivityChina activity = start().get();
		// Needed because the AdsMogo interstitial finishes init on a later looper turn.
		idle();
		assertTrue(activity.getApplication() instanceof MyApplication);
		assertSame(activity.mUnityPlayer, content(activity));
		assertTrue(logged("GameInterface", "initializeApp"));
		assertTrue(logged("YouMi", "init YOUR_YOUMI_APP_ID"));
		assertTrue(logged("AdsMogo", "Init Finish"));
		assertTrue(logged("KTPlay", "start YOUR_KTPLAY_APP_KEY"));
		assertSame(activity, UmengManager.getInstance()._mainActivity);
	}

	@Test
	public void lifecycleReachesTheSdks() {
		// One full round through the lifecycle; every step must show up in the mmSDK log as "mmSDK
		// <step>".
		start().pause().stop().restart().start().resume().newIntent(new Intent()).pause().stop().destroy();
		for (String step : new String[] {"pause", "resume", "stop", "restart", "new intent", "destroy"}) {
			assertTrue(step, logged("mmSDK", "mmSDK " + step));
		}
		assertTrue(logged("KTPlay", "onPause MainActivityChina"));
		assertTrue(logged("KTPlay", "onResume MainActivityChina"));
		assertTrue(logged("YouMi", "onStop"));
		assertTrue(logged("YouMi", "onDestroy"));
	}

	@Test
	public void restartApplicationLaunchesThePackageAgain() {
		ActivityController<MainActivityChina> controller = start();
		MainActivityChina.restartApplication();
		controller.pause().stop().destroy();
		// The intent is read after destroy, and needRestart is expected to be false by then.
		Intent started = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(MainActivityChina.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertFalse(MainActivityChina.needRestart);
	}

	@Test
	public void crashSchedulesARestartAndEndsTheProcess() {
		MainActivityChina activity = start().get();
		// Calls the default handler directly instead of throwing, so the test keeps running and
		// can inspect the alarm.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("crash"));
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.getType());
		long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
		// The alarm must lie more than 500 ms and at most 1000 ms ahead of the time of this check.
		assertTrue("" + ahead, ahead > 500 && ahead <= 1000);
		Intent restart = shadowOf(alarm.operation).getSavedIntent();
		assertEquals("com.elberen.zombie.MainActivityChina", restart.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// ShadowProcess records the kill, so the test JVM survives it.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void webPageOpensAndClosesOverTheGame() {
		MainActivityChina activity = start().get();
		activity.OpenWebView("http://localhost:8080/news", 0, 0, 1f, 1f);
		idle();
		// After idle, the content view is a WebView showing the URL; CloseWebView puts the Unity
		// view back.
		assertEquals("http://localhost:8080/news", shadowOf((WebView) content(activity)).getLastLoadedUrl());
		activity.CloseWebView();
		idle();
		assertSame(activity.mUnityPlayer, content(activity));
	}

	@Test
	public void interstitialAdInitializesAndShows() {
		MainActivityChina activity = start().get();
		mmAdsManager.getInstance().init(activity);
		mmAdsManager.getInstance().showInterstitiaAds();
		idle();
		assertTrue(logged("AdsMogo", "Init Finish"));
		assertTrue(logged("AdsMogo", "onShowInterstitialScreen"));
	}

	/**
	 * Writes params as a properties file and points umeng.online.config at it. It then re-runs
	 * UmengManager.init and the ad platform init, and asks for a video ad.
	 */
	static void onlinePriorities(MainActivityChina activity, String params) throws IOException {
		File file = File.createTempFile("online", ".properties");
		file.deleteOnExit();
		try (FileWriter out = new FileWriter(file)) {
			out.write(params);
		}
		System.setProperty("umeng.online.config", file.getPath());
		UmengManager.getInstance().init(activity);
		mmAdsManager.getInstance().AdsPlaformInit();
		mmAdsManager.getInstance().showVideoAds();
	}

	@Test
	public void videoAdFollowsTheOnlinePriority() throws IOException {
		MainActivityChina activity = start().get();
		// With YouMi at 1 and Inmobi at 2, the test expects YouMi's showVideo; with the values
		// swapped, it expects Inmobi's start.
		onlinePriorities(activity, "YouMiVideoAdsPriority=1\nInmobiVideoAdsPriority=2\n");
		assertTrue(logged("YouMi", "showVideo"));
		onlinePriorities(activity, "YouMiVideoAdsPriority=2\nInmobiVideoAdsPriority=1\n");
		assertTrue(logged("mmAdsManager", "Inmobi Video Start"));
		// Cleared so logs from the two earlier rounds don't count; a priority of 0 is expected to
		// show nothing.
		ShadowLog.clear();
		onlinePriorities(activity, "YouMiVideoAdsPriority=0\nInmobiVideoAdsPriority=1\n");
		assertTrue(ShadowLog.getLogsForTag("mmAdsManager").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("YouMi").isEmpty());
	}

	/**
	 * Without InmobiVideoAdsPriority, the test expects a NumberFormatException.
	 */
	@Test(expected = NumberFormatException.class)
	public void missingPriorityIsRefused() throws IOException {
		onlinePriorities(start().get(), "YouMiVideoAdsPriority=1\n");
	}

	@Test
	public void earnedPointsAreCleared() {
		MainActivityChina activity = start().get();
		activity.sendBroadcast(new Intent(PointsReceiver.ACTION_EARN_POINTS)
				.putExtra(PointsReceiver.EXTRA_ORDERS, new int[] {30, 20}));
		idle();
		assertTrue(logged("YouMi", "earned 50 points"));
		assertTrue(logged("YouMi", "spent 50 points"));
		assertEquals(0, PointsManager.getInstance(activity).queryPoints());
	}
}
