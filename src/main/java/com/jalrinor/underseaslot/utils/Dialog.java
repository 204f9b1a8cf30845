package com.jalrinor.underseaslot.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalrinor.underseaslot.gold.GoldType;

import java.util.Locale;

/**
 * The out-of-coins dialog and the pay table.
 */
public class Dialog {

	/**
	 * True while the purchase timer dialog is up.
	 */
	public static boolean counterreply;
	/**
	 * Set when the player asks for a video; read and cleared when the ad ends.
	 */
	public static boolean isWatchedButtonClicked;

	/**
	 * The wait for free coins, counted from Session's "timer".
	 */
	public static final long FREE_COINS_WAIT = 30 * 60 * 1000L;
	public static final long FREE_COINS = 5000;

	private Context mContext;
	private AlertDialog purchaseDialog;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private Runnable ticker;

	public Dialog(Context context) {
		this.mContext = context;
	}

	/**
	 * Counts down to free coins, offers a video while the day has some left and a way to leave.
	 * Closes, showing the balance in coinText, once the balance is above 0.
	 */
	public void purchasetimerdialog(final OnDialogDismiss onDismiss, final TextView coinText,
			final OnAdPlayListener onAdPlay) {
		close();
		if (Session.getLongLaunchTime() == 0) {
			Session.setLongLaunchTime(System.currentTimeMillis());
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setCancelable(false).setTitle("Out of Coins")
				.setMessage("").setNegativeButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						close();
						onDismiss.onDissmiss(true);
					}
				});
		boolean hasVideo = Session.getVideoCount() > 0;
		if (hasVideo) {
			builder.setPositiveButton("Watch Video", null);
		}
		purchaseDialog = builder.show();
		counterreply = true;
		if (hasVideo) {
			// Set on the button itself, so that the dialog stays up while the ad plays.
			purchaseDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					isWatchedButtonClicked = true;
					onAdPlay.playAd();
				}
			});
		}
		ticker = new Runnable() {
			@Override
			public void run() {
				long left = Session.getLongLaunchTime() + FREE_COINS_WAIT - System.currentTimeMillis();
				if (Session.getlongCoins() == 0 && left <= 0) {
					Session.setlongCoins(FREE_COINS);
					Session.setLongLaunchTime(0);
				}
				if (Session.getlongCoins() > 0) {
					coinText.setText("" + Session.getlongCoins());
					close();
					return;
				}
				long seconds = (left + 999) / 1000;
				purchaseDialog.setMessage(String.format(Locale.US, "Free %d coins in %02d:%02d", FREE_COINS,
						seconds / 60, seconds % 60));
				mHandler.postDelayed(this, 1000);
			}
		};
		ticker.run();
	}

	private void close() {
		mHandler.removeCallbacks(ticker);
		if (purchaseDialog != null) {
			purchaseDialog.dismiss();
		}
		counterreply = false;
	}

	/**
	 * Lists every win with its payout at the current per-line bet.
	 */
	public void showPaytable() {
		StringBuilder table = new StringBuilder();
		for (GoldType gold : GoldType.values()) {
			String name = gold.name();
			int cut = name.indexOf('_');
			String count = cut < 0 ? "5" : name.endsWith("_Four") ? "4" : name.endsWith("_Triple") ? "3" : "2";
			table.append(count).append(" x ").append((cut < 0 ? name : name.substring(0, cut)).toUpperCase(Locale.US))
					.append(": ").append(gold.pay * Session.getIntBet()).append('\n');
		}
		new AlertDialog.Builder(mContext).setTitle("Pay Table").setMessage(table.toString().trim())
				.setPositiveButton("OK", null).show();
	}
}
