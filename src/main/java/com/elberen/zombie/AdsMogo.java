/*
 * Wraps a Mogo interstitial ad manager behind a lazily created singleton. init registers mogoID
 * and the main activity, sets up the default interstitial and attaches adsmogoFullListener;
 * showInterstitial then asks the manager to display it. Both methods post their work to the UI
 * thread of mmSDKWrapper.mainActivity, so that activity must be set before either is called, and
 * init should run before showInterstitial. The listener only logs shows and init completion, and
 * its other callbacks do nothing.
 */
package com.elberen.zombie;

import android.util.Log;
import android.view.View;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;
import com.adsmogo.interstitial.AdsMogoInterstitialManager;
import com.elberen.sdkPlugin.mmSDKWrapper;

public class AdsMogo {
	//用mogo的SDK
	static AdsMogo _instance = null;
	String mogoID = "YOUR_ADSMOGO_APP_KEY";
	String TAG = "AdsMogo";
	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static AdsMogo getInstance(){
		if( _instance == null ){
			_instance = new AdsMogo();
		}
		return _instance;
	}
	
	public void init()
	{
		mmSDKWrapper.mainActivity.runOnUiThread(new Runnable(){
			public void run() {
				// Order matters here: the key and the activity are set before
				// initDefaultInterstitial, and the listener is attached afterwards to the
				// interstitial looked up by the same mogoID.
				AdsMogoInterstitialManager.setDefaultInitAppKey(mogoID);
				AdsMogoInterstitialManager.setInitActivity(mmSDKWrapper.mainActivity);
				AdsMogoInterstitialManager.shareInstance().initDefaultInterstitial();
				AdsMogoInterstitialManager.shareInstance().adsMogoInterstitialByAppKey(mogoID).setAdsMogoInterstitialListener(adsmogoFullListener);
				return;
			};
		});
	}
	
	//展示广告
	public void showInterstitial(){	
		mmSDKWrapper.mainActivity.runOnUiThread(new Runnable(){
			public void run() {
				AdsMogoInterstitialManager.shareInstance().defaultInterstitialShow(true);		 
			};
		});
	}
	
    /**
     * 插屏广告回调
     */
	AdsMogoInterstitialListener adsmogoFullListener = new AdsMogoInterstitialListener(){
		@Override
		public void onInterstitialClickAd(String appkey) {
			
		}
		@Override
		public boolean onInterstitialClickCloseButton() {
			return false;
		}
		public void onInterstitialCloseAd(boolean falg){}
		public View onInterstitialGetView(){
			return null;
		}
		public boolean onInterstitialStaleDated(String appkey){
			return false;
		}
		// 插屏广告展示
		@Override
		public void onShowInterstitialScreen(String appkey) {
			Log.i(TAG, "onShowInterstitialScreen");
		}
		// 初始化完成
		@Override
		public void onInitFinish() {
			Log.i(TAG, "Init Finish");
		}
		//获取定制的插屏广告
		@Override
		public Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum platform)  {
			return null;
		}
		//视频广告的回调（有奖参数）
		public void onVideoReward(String arg0, double arg1){
			
		}
		/**
    	 * 点击时上报
    	 * @param appkey
    	 */
    	public void onInterstitialRealClickAd(String appkey) {
    		
    	}
	};
}
