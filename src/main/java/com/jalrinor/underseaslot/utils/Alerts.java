/*
 * Builds two AlertDialogs on the stored context. One is a rating prompt that opens this package's
 * store page. The other is a bonus prompt whose claim raises the Session balance.
 */
package com.jalrinor.underseaslot.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.jalrinor.underseaslot.R;

/**
 * The launch prompts.
 */
public class Alerts {

	/**
	 * Added once for each claim, so a balance of 5000 becomes 5025.
	 */
	public static final long BONUS_COINS = 25;

	private Context mContext;

	public Alerts(Context context) {
		this.mContext = context;
	}

	/**
	 * Offers the app's page in the store.
	 */
	public void showRateAlert(String message) {
		new AlertDialog.Builder(mContext).setMessage(message)
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The market: scheme opens the app's page in a store app; Later passes no
						// listener, so it only closes the dialog.
						mContext.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + mContext.getPackageName())));
					}
				}).setNegativeButton("Later", null).show();
	}

	/**
	 * Its claim adds the bonus to the balance and shows it in text_coin.
	 */
	public void showBonus(String message) {
		new AlertDialog.Builder(mContext).setMessage(message)
				.setPositiveButton("Claim", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The casts need mContext to be the Activity whose layout holds text_coin.
						Session.setlongCoins(Session.getlongCoins() + BONUS_COINS);
						((TextView) ((Activity) mContext).findViewById(R.id.text_coin))
								.setText("" + Session.getlongCoins());
					}
				}).show();
	}
}
