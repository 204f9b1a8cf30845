package com.jalrinor.underseaslot.gold;

import android.content.Context;

import com.jalrinor.underseaslot.utils.Session;

public class Coins {

	public Coins(Context context) {
	}

	/**
	 * Takes bet from the stored balance and gives the new balance as text.
	 */
	public String reduceCoins(int bet) {
		long coins = Session.getlongCoins() - bet;
		Session.setlongCoins(coins);
		return "" + coins;
	}
}
