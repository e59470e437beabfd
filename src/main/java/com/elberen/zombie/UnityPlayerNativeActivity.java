/*
 * onCreate builds the UnityPlayer after super.onCreate and makes it the whole content view.
 * Subclasses reach it through the protected mUnityPlayer field.
 */
package com.elberen.zombie;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity game: the game view is the content.
 */
public class UnityPlayerNativeActivity extends Activity {

	protected UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
	}
}
