package com.jalrinor.underseaslot.gold;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.jalrinor.underseaslot.MainActivity;
import com.jalrinor.underseaslot.R;
import com.jalrinor.underseaslot.utils.Session;

import java.util.Locale;

/**
 * Reads a payline's win and shows the winnings.
 */
public class Win {

	private static final int COUNT_STEPS = 10;
	private static final long STEP_MS = 40;

	private static final int[] SYMBOLS = { R.drawable.slot_j, R.drawable.slot_q, R.drawable.slot_k, R.drawable.slot_a,
			R.drawable.slot_potion, R.drawable.slot_dragon, R.drawable.slot_hat, R.drawable.slot_ten };
	// The GoldType names of SYMBOLS: in capitals for five of a kind, with _Four and _Triple else.
	private static final String[] NAMES = { "j", "q", "k", "a", "potion", "dragon", "hat", "ten" };

	/**
	 * The balance before the spin.
	 */
	public long oldcoins;

	private Handler mHandler = new Handler(Looper.getMainLooper());
	private Thread winThread, coinThread;

	public Win(Context context) {
	}

	/**
	 * The win of five symbols read from wheel 1, the wild standing for any symbol; null for none.
	 */
	public GoldType getGold(int[] slots) {
		int symbol = R.drawable.slot_wild;
		int run = 0;
		for (int slot : slots) {
			if (slot != R.drawable.slot_wild) {
				if (symbol == R.drawable.slot_wild) {
					symbol = slot;
				} else if (slot != symbol) {
					break;
				}
			}
			run++;
		}
		for (int i = 0; i < SYMBOLS.length; i++) {
			if (SYMBOLS[i] == symbol) {
				if (run == 5) {
					return GoldType.valueOf(NAMES[i].toUpperCase(Locale.US));
				} else if (run == 4) {
					return GoldType.valueOf(NAMES[i] + "_Four");
				} else if (run == 3) {
					return GoldType.valueOf(NAMES[i] + "_Triple");
				} else if (run == 2 && symbol == R.drawable.slot_dragon) {
					return GoldType.dragon_Two;
				}
			}
		}
		return null;
	}

	/**
	 * Names the grid positions of PayLine.getSlotIds as wheel and row, such as slot12 for the
	 * middle of wheel 1.
	 */
	public String getSlots(int[] slotIds) {
		StringBuilder slots = new StringBuilder();
		for (int id : slotIds) {
			slots.append(" slot").append(id % 5 + 1).append(id / 5 + 1);
		}
		return slots.toString().trim();
	}

	/**
	 * Starts the win sound when sounds are on and counts the shown winnings up to the stored ones.
	 */
	public void playSound(MediaPlayer sound, TextView winningText) {
		if (MainActivity.mPlaySound) {
			sound.start();
		}
		if (winThread != null) {
			winThread.interrupt();
		}
		winThread = countUp(winningText, 0, Session.getlongWinnings());
	}

	/**
	 * Adds the spin's winnings to the balance and counts the shown balance up to it.
	 */
	public void updateCoins(TextView coinText) {
		long coins = Session.getlongCoins();
		Session.setlongCoins(coins + Session.getlongWinnings());
		coinThread = countUp(coinText, coins, Session.getlongCoins());
	}

	public Thread getWinThread() {
		return winThread;
	}

	public Thread getCoinThread() {
		return coinThread;
	}

	/**
	 * A thread that shows from, then steps text up to to. Once interrupted it changes the text no
	 * more, even where a step is already waiting on the main thread.
	 */
	private Thread countUp(final TextView text, final long from, final long to) {
		Thread thread = new Thread() {
			private volatile boolean stopped;

			@Override
			public void interrupt() {
				stopped = true;
				super.interrupt();
			}

			@Override
			public void run() {
				try {
					for (int step = 0; step <= COUNT_STEPS; step++) {
						final long shown = from + (to - from) * step / COUNT_STEPS;
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								if (!stopped) {
									text.setText("" + shown);
								}
							}
						});
						Thread.sleep(STEP_MS);
					}
				} catch (InterruptedException e) {
					// interrupted: stop counting
				}
			}
		};
		thread.start();
		return thread;
	}
}
