/*
 * Holds the bet ladder and the five reel strips, each of twelve drawable ids, and gives shuffled
 * copies of a strip. The arrays are public and their elements can be changed, so a change made
 * through one reader is seen by every later one.
 */
package com.jalrinor.underseaslot.utils;

import com.jalrinor.underseaslot.R;

import java.util.Random;

public class Constants {

	/**
	 * The per-line bets, rising; index 0 is the default bet index.
	 */
	public static final int[] BETS = { 1, 2, 5, 10, 20, 50 };

	// Reel strips: wheels 1, 2, 3 and 5; wheel 4 takes itemWild, the only strip with the wild.
	public static final int[] items = { R.drawable.slot_a, R.drawable.slot_j, R.drawable.slot_k, R.drawable.slot_q,
			R.drawable.slot_ten, R.drawable.slot_potion, R.drawable.slot_hat, R.drawable.slot_dragon, R.drawable.slot_ten,
			R.drawable.slot_j, R.drawable.slot_q, R.drawable.slot_k };
	public static final int[] items2 = { R.drawable.slot_j, R.drawable.slot_q, R.drawable.slot_a, R.drawable.slot_ten,
			R.drawable.slot_dragon, R.drawable.slot_k, R.drawable.slot_potion, R.drawable.slot_j, R.drawable.slot_hat,
			R.drawable.slot_ten, R.drawable.slot_q, R.drawable.slot_a };
	public static final int[] items3 = { R.drawable.slot_k, R.drawable.slot_ten, R.drawable.slot_q, R.drawable.slot_j,
			R.drawable.slot_hat, R.drawable.slot_a, R.drawable.slot_dragon, R.drawable.slot_potion, R.drawable.slot_k,
			R.drawable.slot_ten, R.drawable.slot_j, R.drawable.slot_q };
	public static final int[] itemWild = { R.drawable.slot_q, R.drawable.slot_wild, R.drawable.slot_j, R.drawable.slot_a,
			R.drawable.slot_ten, R.drawable.slot_k, R.drawable.slot_dragon, R.drawable.slot_potion, R.drawable.slot_wild,
			R.drawable.slot_hat, R.drawable.slot_ten, R.drawable.slot_j };
	public static final int[] items4 = { R.drawable.slot_ten, R.drawable.slot_a, R.drawable.slot_potion, R.drawable.slot_q,
			R.drawable.slot_j, R.drawable.slot_dragon, R.drawable.slot_k, R.drawable.slot_hat, R.drawable.slot_ten,
			R.drawable.slot_q, R.drawable.slot_j, R.drawable.slot_k };

	/**
	 * A copy of the strip in random order; the strip itself stays as it is.
	 */
	public static int[] shuffleArray(int[] strip) {
		// Cloning first is what leaves the caller's strip as it was.
		int[] shuffled = strip.clone();
		Random random = new Random();
		// Fisher–Yates: walking i down from the last index and swapping with a random j in 0..i
		// gives every order the same chance; for 12 symbols, i runs from 11 to 1.
		for (int i = shuffled.length - 1; i > 0; i--) {
			int j = random.nextInt(i + 1);
			int swap = shuffled[i];
			shuffled[i] = shuffled[j];
			shuffled[j] = swap;
		}
		// An empty strip gives an empty copy and a one-symbol strip comes back as it was, since
		// the loop does not run.
		return shuffled;
	}
}
