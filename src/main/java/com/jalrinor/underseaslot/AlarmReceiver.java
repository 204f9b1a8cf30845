package com.jalrinor.underseaslot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrinor.underseaslot.utils.Session;

/**
 * Receives the come-back alarm of Utils.setAlarm: the next launch offers the bonus.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Session.init(context);
		Session.setBonusDialog(true);
	}
}
