/*
 * Store adapter. Account calls return fixed values: not logged in, an empty uid and the store id
 * "migu". Purchase, order id, music, more games, exit and onCreate are forwarded to the
 * AndInterface singleton. The other lifecycle callbacks only log.
 */
package com.elberen.sdkPlugin;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.elberen.zombie.AndInterface;

public class mmStoreInterface {
	
	private static mmStoreInterface instance = null;

	public static mmStoreInterface getInstance() {
		if (instance == null) {
			instance = new mmStoreInterface();
		}
		return instance;
	}

	public void init() {
		AndInterface.getInstance().init();
	}
	
	public boolean isLogin() {
		return false;
	}
	
	public void login() {
		return ;
	}
	
	public String getUid()
	{
		return "";
	}
	
	public void showToolBar(int place) {
		return;
	}
	
	public void switchUser() {
		return;
	}
	
	public String storeId() {
		return "migu";
	}
	
	public void logout() {
		Log.i("mmSDK", "mmSDK logout");
	}
	
	/**
	 * mmSDKWrapper has no static wrapper for this method; it is reached through
	 * callVoidFunc("exit").
	 */
	public void exit() {
		Log.i("mmSDK", "mmSDK exit");
		AndInterface.getInstance().exit();
	}
	
	public void purchase(String p) {
		
		Log.i("mmSDK", "purchase :" + p);
		AndInterface.getInstance().startPurchase(p);	
	}
	
	public String getOrderId(){
		return AndInterface.getInstance().getOrderId();
	}
	
	public void enterPlatform() {
		return;
	}
	
	public void setAccount(String param) {
		return;
	}
	
	public void onCreate() {
		AndInterface.getInstance().onCreate();
		Log.i("mmSDK", "mmSDK create");
	}

	public void onDestroy() {
		Log.i("mmSDK", "mmSDK destroy");
	}
	
	public void onPause() {
		Log.i("mmSDK", "mmSDK pause");
	}
	
	public void onResume() {
		Log.i("mmSDK", "mmSDK resume");
	}
	
	public void onStop() {
		Log.i("mmSDK", "mmSDK stop");
	}
	
	public void onRestart() {
		Log.i("mmSDK", "mmSDK restart");
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	public void onNewIntent(Intent intent) {
		Log.i("mmSDK", "mmSDK new intent");
	}
	
	/**
	 * Reachable by name through mmSDKWrapper.callBoolFunc("isMusicEnabled").
	 */
	public boolean isMusicEnabled()
	{
		return AndInterface.getInstance().isMusicEnabled();
	}
	
	public void viewMoreGames()
	{
		AndInterface.getInstance().viewMoreGames();
	}
	
	//注册监听游戏状态的函数
	public static void registerApplication(Application app)
	{
		AndInterface.registerApplication(app);
		Log.i("mmSDK", "Application create");
	}

	/**
	 * Adds one to the parsed number and prefixes "00": "5" becomes "006", and "12" becomes "0013".
	 * Text that is not a number throws NumberFormatException, and "2147483647" wraps around to
	 * "00-2147483648".
	 */
	public static String storePid(String p) {
        int tempPayId = Integer.parseInt(p) + 1;
        return "00"+String.valueOf(tempPayId);
		
	}
}
