/* Stand-in for Vungle's video ad callbacks (not served here). */
package com.vungle.publisher;

public interface EventListener {
	void onAdEnd(boolean wasSuccessfulView);

	void onAdStart();

	void onAdUnavailable(String reason);

	void onCachedAdAvailable();

	void onVideoView(boolean completedView, int watchedMillis, int videoLengthMillis);
}
