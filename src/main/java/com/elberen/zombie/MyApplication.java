/*
 * Application that loads the megjb native library, tracks live activities and, while
 * isNeedCaughtExeption is true, installs a default uncaught-exception handler. That handler
 * schedules MainActivityChina to relaunch one second later, finishes every tracked activity and
 * kills the process. Activities add and remove themselves, as MainActivityChina does in onCreate
 * and onDestroy.
 */
package com.elberen.zombie;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
	
	private List<Activity> activityList = new ArrayList<Activity>();
	private MyUncaughtExceptionHandler uncaughtExceptionHandler;
	private String packgeName;
	private PendingIntent restartIntent;
	
	protected boolean isNeedCaughtExeption = true; //开启一个Exception 开关
	
	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
		super.onCreate();
		packgeName = getPackageName();
		if (isNeedCaughtExeption) {
			cauchException();
		}
	}
	
	private void cauchException() {
		  //访问MainActivityChina的Intent
		   Intent intent = new Intent();
		   // The class name is built from the package name, so MainActivityChina must be in the
		   // application's own package for the relaunch intent to resolve.
		   intent.setClassName(packgeName, packgeName + ".MainActivityChina");
		   //创建一个不同进程上的PendingIntent
		   restartIntent = PendingIntent.getActivity(getApplicationContext(), -1, intent,
		     PendingIntent.FLAG_CANCEL_CURRENT);
		   //创建UncaughtExceptionHandler对象
		   uncaughtExceptionHandler = new MyUncaughtExceptionHandler();
		   //为应用程序设置自定义的UncaughtExceptionHandler对象
		   Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
	}
	
	/**
	 * 用来移除指定的Activity
	 * @param activity
	 */
	public void removeActivity(Activity activity) {
		activityList.remove(activity);
	}
	
	/**
	 * 添加当前的Activity
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}
	
	/**
	 * 结束所有的Activity
	 */
	public void finishAllActivity() {
		// Null entries are skipped, and the list is not cleared here, so a finished activity stays
		// listed until removeActivity is called for it.
		for (Activity activity : activityList) {
			if (null != activity) {
				activity.finish();
			}
		}
	}
	
	/**
	 * 结束当前的进程
	 */
	public void finishProgram() {
    	int pid = android.os.Process.myPid();   
    	//自杀：   
    	android.os.Process.killProcess(pid);
	}
	
	private class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

		@Override
		public void uncaughtException(Thread thread, Throwable ex) {
			//当有未捕获的异常时由系统调用此方法
			//程序发生异常，一秒后自动启动应用程序
			AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		    // An RTC alarm does not wake the device, so if the device is asleep the relaunch can
		    // fire later than one second.
		    mgr.set(AlarmManager.RTC, System.currentTimeMillis()+1000, restartIntent); // 1秒钟后重启应用
			finishAllActivity();//关闭所有的activity
			finishProgram();//关闭当前的进程
		}
		
	}
}
