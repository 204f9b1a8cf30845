/* Stand-in for the Play games sign-in helper (not served here): signs the local player in at once. */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	public static final int CLIENT_GAMES = 1;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final GoogleApiClient apiClient = new GoogleApiClient();
	private GameHelperListener listener;

	public GameHelper(Activity activity, int clientsToUse) {
	}

	public void enableDebugLog(boolean enabled) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	/** There is no automatic sign-in here: the client connects only when asked. */
	public void setMaxAutoSignInAttempts(int max) {
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	/** Connects the client, then reports success later on the main thread, as a real sign-in does. */
	public void beginUserInitiatedSignIn() {
		apiClient.connect();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onSignInSucceeded();
			}
		});
	}

	public void reconnectClient() {
		beginUserInitiatedSignIn();
	}

	/** No sign-in screen is opened here, so no result comes back to it. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
