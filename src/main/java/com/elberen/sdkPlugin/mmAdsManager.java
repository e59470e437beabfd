/*
 * Chooses which ad network plays a video by ranking two platforms in a priority queue, ordered by
 * ids read from online config, and passes init and interstitial calls on to the ad managers.
 * AdsPlaformInit must run before showVideoAds, because the queue is only created there and peek on
 * a null queue throws NullPointerException.
 */
package com.elberen.sdkPlugin;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.elberen.zombie.AdsMogo;
import com.elberen.zombie.UmengManager;
import com.elberen.zombie.YouMiAdsManager;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Queue;

public class mmAdsManager {
	private String TAG = "mmAdsManager";
	static mmAdsManager _instance = null;
	public static Comparator<AdsPlaform> idComparator = new Comparator<AdsPlaform>()
	{
		public int compare(AdsPlaform a, AdsPlaform b)
		{
			// Subtracting ids puts the smaller id at the head: YouMi 2 and Inmobi 1 gives 1 - 2 =
			// -1, so Inmobi is served first.
			return a.getId() - b.getId(); // 决定是按升序还是降序排列
		}
	};

	public Queue<AdsPlaform> myQuereAdsPlaforms;
	public AdsPlaform youMiAdsPlaform;
	public AdsPlaform inmobiAdsPlaform;
	/**
	 * This is an inner, non-static class, so each instance is created through an enclosing
	 * mmAdsManager.
	 */
	public class AdsPlaform{
		private int PriorityQueueId;
		private String name;

		public AdsPlaform(int id, String name){
			this.PriorityQueueId = id;
			this.name = name;
		}

		public int getId(){
			return PriorityQueueId;
		}

		public void setId(int id){
			this.PriorityQueueId = id;
		}

		public String getName(){
			return name;
		}

		public void setName(String name){
			this.name = name;
		}
	}

    public static mmAdsManager getInstance()
    {
        if (_instance==null)
        {
            _instance = new mmAdsManager();
        }
        return _instance;
    }

    public void init(Context context)
    {
		YouMiAdsManager.getInstance().init(context);
		AdsMogo.getInstance().init();
    }

    public void showInterstitiaAds()
    {
		AdsMogo.getInstance().showInterstitial();
    }

	public void AdsPlaformInit(){
		// A config value that is not a decimal integer makes parseInt throw NumberFormatException,
		// which is not caught here.
		youMiAdsPlaform = new AdsPlaform(Integer.parseInt(UmengManager.getInstance().getOnlineConfigValueForKey("YouMiVideoAdsPriority")),"YouMi");
		inmobiAdsPlaform = new AdsPlaform(Integer.parseInt(UmengManager.getInstance().getOnlineConfigValueForKey("InmobiVideoAdsPriority")),"Inmobi");

		myQuereAdsPlaforms = new PriorityQueue<AdsPlaform>(10, idComparator);
		myQuereAdsPlaforms.add(youMiAdsPlaform);
		myQuereAdsPlaforms.add(inmobiAdsPlaform);
	}

	public void showVideoAds(){
		// peek reads the lowest id without removing it, so every call picks the same platform
		// until AdsPlaformInit runs again.
		switch (myQuereAdsPlaforms.peek().getName()){
		case "YouMi" :
			// An id of 0 blocks this platform without falling back to the other one. YouMi 0 and
			// Inmobi 3 puts YouMi at the head, and nothing is shown.
			if(youMiAdsPlaform.getId() != 0){
				YouMiAdsManager.getInstance().showVideo();
				Log.i(TAG, "YouMi Video Start");
			}
			break;
		case "Inmobi" :
			if(inmobiAdsPlaform.getId() != 0){
				Log.i(TAG, "Inmobi Video Start");
			}
			break;
		// Reached only when the head's name is neither string, for example after setName. The
		// toast needs mmSDKWrapper.mainActivity, which is set by startWork.
		default:
			Log.i(TAG, "no video 库存");
			Toast.makeText(mmSDKWrapper.mainActivity,"亲，暂时没有广告了！",Toast.LENGTH_SHORT).show();
		}
	}
}
