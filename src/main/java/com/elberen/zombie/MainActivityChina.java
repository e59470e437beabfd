/*
 * Unity activity that, on creation, stores itself in the static mainActivity, registers with
 * MyApplication and starts the mmSDKWrapper, ads, Umeng and KTPlay integrations. Later lifecycle
 * callbacks are forwarded to mmSDKWrapper, KTPlay and YouMiAdsManager. OpenWebView stores a URL
 * and replaces the content view with a WebView on the UI thread, and CloseWebView switches back to
 * mUnityPlayer. restartApplication only sets needRestart; the relaunch itself happens in
 * onDestroy.
 */
package com.elberen.zombie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.elberen.sdkPlugin.mmAdsManager;
import com.elberen.sdkPlugin.mmSDKWrapper;

@SuppressLint("NewApi")
public class MainActivityChina extends UnityPlayerNativeActivity {

	public static MainActivityChina mainActivity;
    public static boolean needRestart = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = this;
		((MyApplication) getApplication()).addActivity(this);
		mmSDKWrapper.startWork(this);
		mmAdsManager.getInstance().init(this);
        
        //渠道
		UmengManager.getInstance().init(this);
		KTPlayDelegate.getInstance().init(this);
	}

	@Override
	public void onDestroy() {
        // 重启app
        if( needRestart ){
            needRestart = false;
            Intent it = mainActivity.getPackageManager().getLaunchIntentForPackage(mainActivity.getPackageName());
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainActivity.startActivity(it);
        }
		
		mmSDKWrapper.onDestroy();
		YouMiAdsManager.getInstance().onDestroy();
		((MyApplication) getApplication()).removeActivity(this);
		super.onDestroy();
	}

    @Override
    public void onResume() {
       Log.d("WAR INC", "ON RESUME CALLED");
       super.onResume();
		mmSDKWrapper.onResume();
        KTPlayDelegate.getInstance().onResume();
    }

    @Override
    public void onPause() {
		// The SDK pause hooks run before super.onPause, the reverse of onResume, where super runs
		// first.
		mmSDKWrapper.onPause();
        KTPlayDelegate.getInstance().onPause();
        super.onPause();
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onStop() {
		mmSDKWrapper.onStop();
		YouMiAdsManager.getInstance().onStop();
		super.onStop();
	}
    
    @Override  
    public void onRestart() {  
         mmSDKWrapper.onRestart();
         super.onRestart();  
    } 

    public void OpenWebView(String theUrl, int x, int y, float width, float height){
      Log.d("War Inc", "OPEN URL " + theUrl);

      // The URL goes through a field because the Runnable reads it later on the UI thread; a
      // second call made before that runs replaces it.
      url = theUrl;

      runOnUiThread(new Runnable() 
      {
        @Override
        public void run() 
        {
          ShowWebView();
        }
      });
    }

    String url;

    public void ShowWebView()
    {
      WebView webView = new WebView (this);
      webView.loadUrl(url);
      setContentView(webView);
    }

    public void CloseWebView(){
      runOnUiThread(new Runnable() 
      {
        @Override
        public void run() 
        {
          setContentView(mUnityPlayer);
        }
      });
    }
    
    @Override
    public void onNewIntent(Intent intent){
       mmSDKWrapper.onNewIntent(intent);
       super.onNewIntent(intent);
    }

    
    public static void restartApplication(){
        needRestart = true;
    }
}
