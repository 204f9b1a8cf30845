/*
 * Turns a named win into winnings. Each public setter picks one GoldType and hands it to pay,
 * which reads the stored winnings and per-line bet from Session and stores their new sum. Because
 * it adds rather than sets, calls for several paylines of one spin add up.
 */
package com.jalrinor.underseaslot.gold;

import android.content.Context;

import com.jalrinor.underseaslot.utils.Session;

/**
 * Adds a win's pay times the per-line bet to the spin's winnings.
 */
public class Item {

	/**
	 * Keeps no state, so any instance gives the same result.
	 */
	public Item(Context context) {
	}

	private void pay(GoldType gold) {
		// The cast makes the product long before the add; setFourK (pay 40) at a per-line bet of 2
		// adds 80.
		Session.setlongWinnings(Session.getlongWinnings() + (long) gold.pay * Session.getIntBet());
	}

	public void setFiveJ() {
		pay(GoldType.J);
	}

	public void setFiveQ() {
		pay(GoldType.Q);
	}

	public void setFiveK() {
		pay(GoldType.K);
	}

	public void setFiveA() {
		pay(GoldType.A);
	}

	public void setFivePotion() {
		pay(GoldType.POTION);
	}

	public void setFiveDragon() {
		pay(GoldType.DRAGON);
	}

	public void setFiveHat() {
		pay(GoldType.HAT);
	}

	public void setFiveTen() {
		pay(GoldType.TEN);
	}

	public void setFourA() {
		pay(GoldType.a_Four);
	}

	public void setFourK() {
		pay(GoldType.k_Four);
	}

	public void setFourJ() {
		pay(GoldType.j_Four);
	}

	public void setFourQ() {
		pay(GoldType.q_Four);
	}

	public void setFourPotion() {
		pay(GoldType.potion_Four);
	}

	public void setFourDragon() {
		pay(GoldType.dragon_Four);
	}

	public void setFourHat() {
		pay(GoldType.hat_Four);
	}

	public void setFourTen() {
		pay(GoldType.ten_Four);
	}

	public void setTripleA() {
		pay(GoldType.a_Triple);
	}

	public void setTripleK() {
		pay(GoldType.k_Triple);
	}

	public void setTripleJ() {
		pay(GoldType.j_Triple);
	}

	public void setTripleQ() {
		pay(GoldType.q_Triple);
	}

	public void setTriplePotion() {
		pay(GoldType.potion_Triple);
	}

	public void setTripleDragon() {
		pay(GoldType.dragon_Triple);
	}

	public void setTripleHat() {
		pay(GoldType.hat_Triple);
	}

	public void setTripleTen() {
		pay(GoldType.ten_Triple);
	}

	/**
	 * Dragon is the only symbol that pays for two in a row: 2 per coin.
	 */
	public void setDoubleDragon() {
		pay(GoldType.dragon_Two);
	}
}
