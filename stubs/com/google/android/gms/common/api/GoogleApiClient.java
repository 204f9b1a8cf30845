/* Stand-in for Google Play services' API client (not served here): connected by the sign-in stand-in. */
package com.google.android.gms.common.api;

public class GoogleApiClient {

	private boolean connected;

	public boolean isConnected() {
		return connected;
	}

	public void connect() {
		connected = true;
	}

	/** The one player that the sign-in stand-in signs in on this device. */
	public String getPlayerId() {
		return "local_player";
	}
}
