/*
 * Keeps one KTPlay session tied to one activity: init stores the activity, starts KTPlay with the
 * static key and secret and logs when KTPlay reports itself disabled. onPause and onResume forward
 * lifecycle events for the stored activity, so init must run first.
 */
package com.elberen.zombie;

import android.app.Activity;
import android.util.Log;

import com.ktplay.open.KTPlay;

public class KTPlayDelegate {

    private static String s_appKey = "YOUR_KTPLAY_APP_KEY";
    private static String s_appSecret = "YOUR_KTPLAY_APP_SECRET";
    private static String s_gameId = "YOUR_KTPLAY_GAME_ID";
    
    private static KTPlayDelegate _instance = null;
    
    Activity _mainActivity = null;

    public static KTPlayDelegate getInstance() {
        if (_instance == null) {
            _instance = new KTPlayDelegate();
        }
        return _instance;
    }

    public void init(Activity mainAc){
        _mainActivity = mainAc;
    	KTPlay.startWithAppKey(mainAc, s_appKey, s_appSecret);
    	if(!KTPlay.isEnabled()){
            Log.i("KTPlay","KTPlay is disable");
    	}
    }
    
    public void onPause(){
        KTPlay.onPause(_mainActivity);
    }
    
    public void onResume(){
        KTPlay.onResume(_mainActivity);
    }
}
