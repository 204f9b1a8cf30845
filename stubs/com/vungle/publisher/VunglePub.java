/* Stand-in for Vungle's video ads (not served here): a plain ad that starts and ends on the main thread. */
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VunglePub {

	private static final VunglePub instance = new VunglePub();

	private EventListener listener;
	private boolean initialized;

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId) {
		initialized = true;
	}

	public void setEventListener(EventListener listener) {
		this.listener = listener;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	/** After init an ad is always ready. */
	public boolean isCachedAdAvailable() {
		return initialized;
	}

	/** The ad starts now and ends, fully viewed, once the main thread has run what it was given. */
	public void playAd() {
		final EventListener playing = listener;
		playing.onAdStart();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				playing.onAdEnd(true);
			}
		});
	}
}
