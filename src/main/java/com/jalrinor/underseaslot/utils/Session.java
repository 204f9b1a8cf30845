/*
 * Keeps the slot game's persistent player state (coins, scores, bets, sign-in flags, timers, name
 * and id) behind static getters and setters, each reading or writing one preference key through a
 * single shared Utils instance. init must run with a Context before any other method, because
 * every accessor goes through the static mUtils field set there. Each getter passes its own
 * default, which is returned while the key has never been written, so a first read sees values
 * such as a high score of 5000, 25 lines and a bet of 1. getMyBet combines the Constants.BETS
 * table with the stored available-bet count.
 */
package com.jalrinor.underseaslot.utils;

import android.content.Context;

import java.util.ArrayList;

public class Session {

	/**
	 * Set only by init and shared by every accessor; until init runs it is null, so any getter or
	 * setter throws NullPointerException.
	 */
	private static Utils mUtils;

	public static ArrayList<int[]> items = new ArrayList<int[]>();

	public Session() {
	}

	public static void init(Context mContext) {
		mUtils = new Utils(mContext);
	}

	public static void setlongCoins(long longCoins) {
		mUtils.setlongPreference("coins", longCoins);
	}

	public static long getlongCoins() {
		return mUtils.getlongPreference("coins", 0);
	}

	public static void setHighScore(long highScore) {
		mUtils.setlongPreference("highScore", highScore);
	}

	public static long getHighScore() {
		return mUtils.getlongPreference("highScore", 5000);
	}
	
	public static void setlongWinnings(long winnings) {
		mUtils.setlongPreference("winnings", winnings);
	}

	public static long getlongWinnings() {
		return mUtils.getlongPreference("winnings", 0);
	}

	/**
	 * The launch time is stored under the key "timer", not under a key that matches the method
	 * name.
	 */
	public static void setLongLaunchTime(long LongLaunchTime) {
		mUtils.setlongPreference("timer", LongLaunchTime);
	}

	public static long getLongLaunchTime() {
		return mUtils.getlongPreference("timer", 0);
	}

	public static void setVideoCount(int videoCount) {
		mUtils.setIntPreference("countVideo", videoCount);
	}

	public static int getVideoCount() {
		return mUtils.getIntPreference("countVideo", 5);
	}

	public static void setAddTimer(long addTimer) {
		mUtils.setlongPreference("addTimer", addTimer);
	}

	public static long getAddTimer() {
		return mUtils.getlongPreference("addTimer", 0);
	}

	public static void setAgainSignIn(boolean AgainSignIn) {
		mUtils.setbooleanPreference("AgainSignIn", AgainSignIn);
	}

	public static boolean getAgainSignIn() {
		return mUtils.getbooleanPreference("AgainSignIn", true);
	}

	public static void setSignedIn(boolean isSignedIn) {
		mUtils.setbooleanPreference("isSignedIn", isSignedIn);
	}

	public static boolean getSignedIn() {
		return mUtils.getbooleanPreference("isSignedIn", false);
	}

	public static void setIntBet(int betValue) {
		mUtils.setIntPreference("bet", betValue);
	}

	public static int getIntBet() {
		return mUtils.getIntPreference("bet", 1);
	}

	/**
	 * Writes the same "bet" key as setIntBet, so both setters overwrite one stored value and
	 * getIntBet returns whichever ran last.
	 */
	public static void setBetMinus(int betValue) {
		mUtils.setIntPreference("bet", betValue);
	}

	/**
	 * Defaults to 1 rather than 0 when no count has been stored.
	 */
	public static int getAppCount() {
		return mUtils.getIntPreference("count", 1);
	}

	public static void setAppCount(int appCount) {
		mUtils.setIntPreference("count", appCount);
	}

	public static String getName() {
		return mUtils.getStringPreference("name", "");
	}

	public static void setName(String name) {
		mUtils.setStringPreference("name", name);
	}

	public static String getId() {
		return mUtils.getStringPreference("id", "");
	}

	public static void setId(String id) {
		mUtils.setStringPreference("id", id);
	}

	public static void setBonusDialog(boolean isBonusDialog) {
		mUtils.setbooleanPreference("bonus", isBonusDialog);
	}

	public static boolean isBonusDialog() {
		return mUtils.getbooleanPreference("bonus", false);
	}

	public static void setRank(long Rank) {
		mUtils.setlongPreference("rank", Rank);
	}

	public static long getRank() {
		return mUtils.getlongPreference("rank", 0);
	}
	
	public static void setIntBetCount(int IntBetCount) {
		mUtils.setIntPreference("betCount", IntBetCount);
	}
	
	public static int getIntBetCount() {
		return mUtils.getIntPreference("betCount", 0);
	}
	
	/**
	 * Looks up the bet amount at an index into Constants.BETS. When the index is out of range, the
	 * array access throws and the catch picks a fallback. A negative index gives the first entry,
	 * an index above the stored available count gives the entry at that count, and any other
	 * failing index leaves the result at 0. For example, betCount -1 throws and BETS[0] is
	 * returned.
	 */
	public static int getMyBet(int betCount) {
		int myBet = 0;

		try {
			myBet = Constants.BETS[betCount];
		} catch (Exception e) {
			e.printStackTrace();
			if (betCount < 0) {
				myBet = Constants.BETS[0];
			} else if(betCount > getIntAvailBetCount()){
				myBet = Constants.BETS[getIntAvailBetCount()];
			}
		}
		return myBet;
	}
	
	/**
	 * Stored upper index that getMyBet uses as its fallback slot; it defaults to 0, the first bet
	 * in the table.
	 */
	public static int getIntAvailBetCount() {
		return mUtils.getIntPreference("availBetCount", 0);
	}
	
	public static void setIntAvailBetCount(int IntAvailBetCount) {
		mUtils.setIntPreference("availBetCount", IntAvailBetCount);
	}
	public static int getLines() {
		return mUtils.getIntPreference("lines", 25);
	}
	
	public static void setLines(int Lines) {
		mUtils.setIntPreference("lines", Lines);
	}
	public static int getTotalBet() {
		return mUtils.getIntPreference("total_bet", 25);
	}
	
	public static void setTotalBet(int TotalBet) {
		mUtils.setIntPreference("total_bet", TotalBet);
	}
	public static void setIntJackpotWin(int IntJackpotWin) {
		mUtils.setIntPreference("jackpot", IntJackpotWin);
	}
	public static int getIntJackpotWin() {
		return mUtils.getIntPreference("jackpot", 0);
	}

	/**
	 * With no stored value, the default is the current time in milliseconds as decimal text,
	 * computed on each call, so two reads without a stored value can differ.
	 */
	public static String getTime() {
		return mUtils.getStringPreference("timerupdate", System.currentTimeMillis()+"");
	}
	
	public static void setTime(String timerupdate) {
		mUtils.setStringPreference("timerupdate", timerupdate);
	}
	
}
