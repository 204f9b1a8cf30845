package com.jalrinor.underseaslot.utils;

import android.os.Process;

public class UIHelper {

	/**
	 * True while a video ad plays.
	 */
	public static boolean isAdStarted;

	/**
	 * Ends the app's own process. System.exit is not used, as it ends the whole VM.
	 */
	public static void killApp(boolean killSafely) {
		Process.killProcess(Process.myPid());
	}
}
