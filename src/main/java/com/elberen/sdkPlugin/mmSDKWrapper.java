/*
 * Static front for the mmStoreInterface singleton. Each named method forwards to the matching
 * instance method. startWork stores the game activity and then runs onCreate, and mmAdsManager
 * later reads that activity for its toast. The reflection helpers let a caller reach any public
 * method with no arguments by its name, including ones with no static wrapper here.
 */
package com.elberen.sdkPlugin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class mmSDKWrapper {

	public static Activity mainActivity = null;
	static mmSDKWrapper instance = null;
	
	public static mmSDKWrapper getInstance()
	{
		if ( instance == null )
		{
			instance = new mmSDKWrapper();
		}
		return instance;
	}
	
	public static void startWork(Activity activity)
	{
		// Assigned before onCreate is forwarded, so code that runs later can use mainActivity.
		mainActivity = activity;
		mmSDKWrapper.onCreate();
	}

	//注册监听游戏状态的函数
	public static void registerApplication(Application app)
	{
		mmStoreInterface.registerApplication(app);
	}
	
	public static void init() {
		
		mmStoreInterface.getInstance().init();
	}
	
	public static boolean isLogin() {
		
		return mmStoreInterface.getInstance().isLogin();
	}
	
	public static void login() {
		
		mmStoreInterface.getInstance().login();
	}
	
	public static String getUid()
	{
		return mmStoreInterface.getInstance().getUid();
	}
	
	public static void showToolBar(int place) {
		
		mmStoreInterface.getInstance().showToolBar(place);
	}
	
	public static void switchUser() {
		
		mmStoreInterface.getInstance().switchUser();
	}
	
	public static String storeId() {
		
		return mmStoreInterface.getInstance().storeId();
	}
	
	public static void logout() {
		
		mmStoreInterface.getInstance().logout();
	}
	
	public static void purchase(String json) {
		
		mmStoreInterface.getInstance().purchase(json);
	}
	
	public static String getOrderId(){
		return mmStoreInterface.getInstance().getOrderId();
	}
	public static void enterPlatform() {
		
		mmStoreInterface.getInstance().enterPlatform();
	}
	
	public static void setAccount(String number) {
		
		mmStoreInterface.getInstance().setAccount(number);
	}
	
	
	public static void onCreate() {
		
		mmStoreInterface.getInstance().onCreate();
	}
	
	public static void onDestroy() {
		
		mmStoreInterface.getInstance().onDestroy();
	}
	
	public static void onPause() {
		
		mmStoreInterface.getInstance().onPause();
	}
	
	public static void onResume() {
		
		mmStoreInterface.getInstance().onResume();
	}
	
	public static void onStop() {
		
		mmStoreInterface.getInstance().onStop();
	}
	
	public static void onRestart() {
		
		mmStoreInterface.getInstance().onRestart();
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		mmStoreInterface.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	public static void onNewIntent(Intent intent) {
		
		mmStoreInterface.getInstance().onNewIntent(intent);
	}

	public static boolean isSupport(String funcName) {

		// getMethods also lists public methods inherited from Object, so "toString" or "hashCode"
		// returns true.
		Method[] allMethods = mmStoreInterface.class.getMethods();

		for (int i = 0; i < allMethods.length; i++) {
			Method method = allMethods[i];
			
			// Only the name is compared, not the parameters. "purchase" returns true, yet
			// getMethodByName("purchase") finds nothing because it looks for a method with no
			// parameters.
			if (funcName.equals(method.getName())) {
				return true;
			}
		}
		return false;
	}
	
	static Method getMethodByName(String funcName) {

		Method ret = null;
		
		try {
			// With no parameter types, only a public method that takes no arguments matches.
			// Otherwise the stack trace is printed and null is returned.
			ret = mmStoreInterface.class.getMethod(funcName);
			
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return ret;		
	}
	public static boolean callBoolFunc(String funcName) {
		
		// false is also the result when the method is missing or invoke throws one of the caught
		// exceptions. For example, "isLogin" yields false from the store.
		boolean ret = false;		
		Method method = getMethodByName(funcName);
		if (method == null) {
			return ret;
		}
		
		try {
			// A method returning void leads to a NullPointerException that is not caught here.
			// A non-Boolean result throws ClassCastException.
			ret = (Boolean)method.invoke(mmStoreInterface.getInstance());
			
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	public static int callIntFunc(String funcName) {
		
		int ret = 0;		
		Method method = getMethodByName(funcName);
		if (method == null) {
			return ret;
		}
		
		try {
			// Unboxes an Integer result. A method that returns another type throws
			// ClassCastException, and a void one throws NullPointerException; neither is caught.
			ret = (Integer)method.invoke(mmStoreInterface.getInstance());
			
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return ret;
	}
	public static void callVoidFunc(String funcName) {
		
		Method method = getMethodByName(funcName);
		if (method == null) {
			return;
		}
		
		try {
			// The return value is discarded, so this works for any public method with no
			// arguments. "exit" can only be reached this way, since it has no static wrapper.
			method.invoke(mmStoreInterface.getInstance());
			
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
}
