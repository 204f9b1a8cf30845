/*
 * Called by Dialog's Watch Video button to start an ad.
 */
package com.jalrinor.underseaslot.utils;

public interface OnAdPlayListener {
	void playAd();
}
