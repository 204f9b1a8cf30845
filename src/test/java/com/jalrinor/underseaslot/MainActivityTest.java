/*
 * Drives MainActivity under Robolectric with a paused main looper, so each delayed step runs only
 * when idle advances the clock. Reel outcomes are forced by overwriting the shared Constants
 * strips; setUp copies them and restoreStrips writes them back after each test. The static flags
 * in Dialog and UIHelper are reset first because they outlive any one activity. Session state
 * carries over between launches within one test, which the rating, bonus and rank checks rely on.
 */
package com.jalrinor.underseaslot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.jalrinor.underseaslot.gold.Win;
import com.jalrinor.underseaslot.utils.Constants;
import com.jalrinor.underseaslot.utils.Dialog;
import com.jalrinor.underseaslot.utils.Session;
import com.jalrinor.underseaslot.utils.UIHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import kankan.wheel.widget.WheelView;

/**
 * What a player does on the slot screen, through MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The very arrays of Constants, not copies, in wheel order, so filling them changes what the
	 * wheels can stop on.
	 */
	private static final int[][] STRIPS = { Constants.items, Constants.items2, Constants.items3, Constants.itemWild,
			Constants.items4 };
	/**
	 * Snapshots taken in setUp; restoreStrips writes them back in place, since the strips are
	 * static and shared by every test.
	 */
	private final int[][] savedStrips = new int[5][];

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		// The host gives its media players something to play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		// Real view animations let the win overlays keep an Animation, which the spin and status
		// tests check.
		ShadowView.setUseRealViewAnimations(true);
		// These statics survive from test to test, so each test starts with no dialog timer, no
		// pending video request and no ad.
		Dialog.counterreply = false;
		Dialog.isWatchedButtonClicked = false;
		UIHelper.isAdStarted = false;
		Session.init(RuntimeEnvironment.getApplication());
		for (int i = 0; i < 5; i++) {
			savedStrips[i] = STRIPS[i].clone();
		}
	}

	@After
	public void restoreStrips() {
		for (int i = 0; i < 5; i++) {
			System.arraycopy(savedStrips[i], 0, STRIPS[i], 0, savedStrips[i].length);
		}
	}

	private void launch() {
		// setup takes the activity through create, start, resume and being shown; a second call in
		// one test gives a new activity over the same Session.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle(0);
	}

	private void idle(long ms) {
		// Advances the paused main looper's clock by ms and runs every task that falls due;
		// idle(0) runs only the tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private FrameLayout overlays() {
		return activity.findViewById(R.id.container_reel);
	}

	private void spin() {
		click(R.id.btn_spin);
		// 3500 ms is used because the spin test shows the button still off at 2000 ms and back on
		// by 3500 ms.
		idle(3500);
	}

	/** Fills wheel i's strip with symbols[i] alone, so that the reels stop on them. */
	private void fillStrips(int... symbols) {
		for (int i = 0; i < symbols.length; i++) {
			// Only the first symbols.length strips change and the rest keep what they held, so
			// fillStrips(j, q) after an all-K fill gives J Q K K K.
			Arrays.fill(STRIPS[i], symbols[i]);
		}
	}

	private AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private String message() {
		return shadowOf(dialog()).getMessage().toString();
	}

	private void press(int button) {
		dialog().getButton(button).performClick();
		idle(0);
	}

	private Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the runtime class, so name must be declared in
		// MainActivity itself, not in a superclass.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private MediaPlayer player(String name) throws Exception {
		return (MediaPlayer) field(activity, name);
	}

	/** Lets the counting of the shown winnings and balance finish. */
	private void settle() throws Exception {
		Win win = (Win) field(activity, "mWinnings");
		// Each count thread ends after eleven steps of 40 ms; joining them and then running the
		// looper applies every text update they posted.
		win.getWinThread().join();
		win.getCoinThread().join();
		idle(0);
	}

	private void signIn() {
		click(R.id.btn_leader_board);
		assertEquals("Sign In", shadowOf(dialog()).getTitle().toString());
		press(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void startShowsTheSlotScreen() {
		launch();
		for (int id = 1; id <= 5; id++) {
			WheelView wheel = activity.findViewById(id);
			assertEquals(R.id.reel_layout, ((View) wheel.getParent()).getId());
			assertNotNull(wheel.getViewAdapter().getItem(wheel.getCurrentItem()));
		}
		// One overlay for each payline, and all 25 lines are on at start.
		assertEquals(25, overlays().getChildCount());
		for (int i = 0; i < 25; i++) {
			assertEquals(View.VISIBLE, overlays().getChildAt(i).getVisibility());
		}
		assertEquals("5000", text(R.id.text_coin));
		assertEquals("1", text(R.id.text_bet));
		assertEquals("25", text(R.id.text_lines));
		assertEquals("25", text(R.id.text_total_bet));
		assertEquals("0", text(R.id.text_winning));
		assertTrue(((TextView) activity.findViewById(R.id.text_coin)).getTypeface() != Typeface.DEFAULT);
		assertNotNull(activity.findViewById(R.id.adView));
		assertEquals(5, Session.getVideoCount());
		System.out.println("Start screen: coins " + text(R.id.text_coin) + ", bet " + text(R.id.text_bet) + ", lines "
				+ text(R.id.text_lines) + ", total bet " + text(R.id.text_total_bet) + ", winnings "
				+ text(R.id.text_winning) + ", reels 5, payline images " + overlays().getChildCount()
				+ ", videos today " + Session.getVideoCount());

		// A stop and restart must not add the overlays a second time.
		controller.pause().stop().restart().resume();
		idle(0);
		assertEquals(25, overlays().getChildCount());
	}

	@Test
	public void betStepsThroughTheBetsAndWraps() {
		launch();
		for (int i = 1; i <= Constants.BETS.length; i++) {
			click(R.id.btn_bet);
			// i % BETS.length wraps: click 1 gives 2 with a total of 50, and click 6 brings the
			// bet back to 1.
			int bet = Constants.BETS[i % Constants.BETS.length];
			assertEquals("" + bet, text(R.id.text_bet));
			assertEquals("" + bet * 25, text(R.id.text_total_bet));
		}
	}

	@Test
	public void linesWrapToOneAndShowTheirOverlays() {
		launch();
		// From 25 lines one click wraps to 1, leaving only the first overlay shown.
		click(R.id.btn_lines);
		assertEquals("1", text(R.id.text_lines));
		assertEquals("1", text(R.id.text_total_bet));
		assertEquals(View.VISIBLE, overlays().getChildAt(0).getVisibility());
		assertEquals(View.GONE, overlays().getChildAt(1).getVisibility());
		click(R.id.btn_lines);
		assertEquals("2", text(R.id.text_lines));
		assertEquals("2", text(R.id.text_total_bet));
		assertEquals(View.VISIBLE, overlays().getChildAt(1).getVisibility());
		assertEquals(View.GONE, overlays().getChildAt(2).getVisibility());
	}

	@Test
	public void spinTakesTheBetAndPaysEveryWinningLine() throws Exception {
		int k = R.drawable.slot_k;
		fillStrips(k, k, k, k, k);
		launch();
		click(R.id.btn_bet);
		click(R.id.btn_spin);
		// The balance drops as soon as spin is pressed, before any wheel stops: 5000 less the
		// per-line bet of 2.
		assertEquals("4998", text(R.id.text_coin));
		assertFalse(activity.findViewById(R.id.btn_spin).isEnabled());
		idle(2000);
		assertFalse("wheel 5 still turns", activity.findViewById(R.id.btn_spin).isEnabled());
		idle(1500);
		assertTrue(activity.findViewById(R.id.btn_spin).isEnabled());
		// five K on each of 25 lines: 200 a line, times the bet of 2
		assertEquals(10000, Session.getlongWinnings());
		// 4998 after the bet, plus 10000 won.
		assertEquals(14998, Session.getlongCoins());
		settle();
		assertEquals("10000", text(R.id.text_winning));
		assertEquals("14998", text(R.id.text_coin));
		assertEquals(View.VISIBLE, overlays().getChildAt(24).getVisibility());
		// Winning overlays keep an animation from the first line to the last.
		assertNotNull(overlays().getChildAt(0).getAnimation());
		assertNotNull(overlays().getChildAt(24).getAnimation());

		// Wheels 3 to 5 still hold only K, so every line reads J Q K K K and the run from wheel 1
		// stops at 1, paying nothing; the bet of 2 carries into this launch, taking 14998 to
		// 14996.
		fillStrips(R.drawable.slot_j, R.drawable.slot_q);
		launch();
		spin();
		assertEquals(0, Session.getlongWinnings());
		assertEquals(14996, Session.getlongCoins());
		assertEquals(View.GONE, overlays().getChildAt(0).getVisibility());

		// 10 is below the total bet of 50 for 2 × 25 lines, so the spin is refused and nothing is
		// taken.
		Session.setlongCoins(10);
		click(R.id.btn_spin);
		assertEquals("Not Enough Coins", ShadowToast.getTextOfLatestToast());
		assertEquals(10, Session.getlongCoins());
	}

	@Test
	public void maxBetTakesTheHighestBetBelowTheBalance() {
		launch();
		// With 25 coins the bet falls to the lowest, 1, and max bet spins at once, taking one coin
		// to leave 24.
		Session.setlongCoins(25);
		click(R.id.btn_max_bet);
		assertEquals("1", text(R.id.text_bet));
		assertEquals("25", text(R.id.text_lines));
		assertEquals(24, Session.getlongCoins());
		// The spin must finish before max bet is pressed again.
		idle(3500);
		Session.setlongCoins(5000);
		click(R.id.btn_max_bet);
		assertEquals("50", text(R.id.text_bet));
		assertEquals("1250", text(R.id.text_total_bet));
		idle(3500);
		Session.setlongCoins(1250);
		// 1250 coins give a bet of 20, not 50, whose total of 1250 equals the balance.
		click(R.id.btn_max_bet);
		assertEquals("20", text(R.id.text_bet));
	}

	@Test
	public void payTableListsEveryWinAtTheBet() {
		launch();
		click(R.id.btn_bet);
		click(R.id.btn_pay_table);
		String table = message();
		// One row for each GoldType, 25 in all; at a bet of 2, five dragons pay 1000 × 2 = 2000
		// and two dragons pay 2 × 2 = 4.
		assertEquals(25, table.split("\n").length);
		assertTrue(table.contains("5 x DRAGON: 2000"));
		assertTrue(table.contains("4 x A: 100"));
		assertTrue(table.contains("3 x TEN: 10"));
		assertTrue(table.contains("2 x DRAGON: 4"));
	}

	@Test
	public void leaderboardSignsInSubmitsAndOffersAnAd() {
		launch();
		ShadowActivity shadow = shadowOf(activity);
		signIn();
		ShadowActivity.IntentForResult board = shadow.getNextStartedActivityForResult();
		// Request code 2 carries the board intent with this game's leaderboard id.
		assertEquals(2, board.requestCode);
		assertEquals(getString(R.string.leaderboard_underseaslot_leaderboard),
				board.intent.getStringExtra("leaderboardId"));
		// Coming back from the board starts an ad; the flag stays up only until the looper runs
		// the ad's end.
		shadow.receiveResult(board.intent, Activity.RESULT_CANCELED, null);
		assertTrue("the ad plays", UIHelper.isAdStarted);
		idle(0);
		assertFalse(UIHelper.isAdStarted);

		// Once signed in, the button opens the board with no prompt.
		click(R.id.btn_leader_board);
		assertEquals(2, shadow.getNextStartedActivityForResult().requestCode);

		// A new activity in the same test is still signed in; idle(200) lets any delayed start of
		// the board run before the check.
		launch();
		click(R.id.btn_leader_board);
		idle(200);
		assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	private String getString(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void everyTenthSpinShowsTheRankOnceSignedIn() {
		launch();
		for (int i = 0; i < 10; i++) {
			spin();
		}
		// Without a sign-in, ten spins show no rank toast and leave the stored rank at 0.
		assertNull(ShadowToast.getLatestToast());
		assertEquals(0, Session.getRank());

		signIn();
		for (int i = 0; i < 10; i++) {
			spin();
		}
		View toast = ShadowToast.getLatestToast().getView();
		// Once signed in, the tenth spin shows rank 1 in the toast layout's txt_rank.
		assertEquals("Congrats! Your new rank is #1", ((TextView) toast.findViewById(R.id.txt_rank)).getText());
		assertEquals(1, Session.getRank());

		// #1 is a better place than #3.
		Session.setRank(3);
		// With a stored rank of 3, the same ten spins report #1 again.
		for (int i = 0; i < 10; i++) {
			spin();
		}
		toast = ShadowToast.getLatestToast().getView();
		assertEquals("Congrats! Your new rank is #1", ((TextView) toast.findViewById(R.id.txt_rank)).getText());
	}

	@Test
	public void outOfCoinsOffersVideosACountdownAndALeave() {
		Session.setAppCount(2);
		Session.setlongCoins(0);
		launch();
		assertTrue(dialog().isShowing());
		// The seconds left are rounded up, so a full wait of 1800000 ms reads 30:00; 29:59 allows
		// for a second passing before the first tick.
		assertTrue(message(), message().matches("Free 5000 coins in 30:00|Free 5000 coins in 29:59"));
		// Watch Video plays the ad; by its end the balance is 5000, one of the five videos is used
		// and the dialog has closed.
		press(DialogInterface.BUTTON_POSITIVE);
		idle(1000);
		assertEquals(5000, Session.getlongCoins());
		assertEquals(4, Session.getVideoCount());
		assertFalse(dialog().isShowing());
		assertEquals("5000", text(R.id.text_coin));

		// The countdown runs on from its stored start and ends with the coins.
		Session.setlongCoins(0);
		// A start one full wait back leaves nothing on the countdown, so the first tick after
		// resume pays 5000.
		Session.setLongLaunchTime(System.currentTimeMillis() - Dialog.FREE_COINS_WAIT);
		controller.pause().resume();
		idle(1000);
		assertEquals(5000, Session.getlongCoins());
		assertFalse(dialog().isShowing());

		Session.setlongCoins(0);
		Session.setVideoCount(0);
		controller.pause().resume();
		// With no videos left, the dialog gets no Watch Video button, and the button AlertDialog
		// keeps for that slot stays hidden.
		assertEquals(View.GONE, dialog().getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		press(DialogInterface.BUTTON_NEGATIVE);
		// Exit leaves the screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void thirdLaunchAsksForARatingAndTheBonusAddsCoins() {
		launch();
		launch();
		// The first two launches show no prompt; the launch count lives in Session across
		// activities.
		assertNull(dialog());
		launch();
		assertEquals("Would you like to rate our app?", message());
		press(DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		// The store link names the app's package.
		assertEquals("market://details?id=com.jalrinor.underseaslot", store.getDataString());

		// Sets the flag the way AlarmReceiver does.
		Session.setBonusDialog(true);
		launch();
		assertEquals("Claim your 25 Free Credits Now!", message());
		press(DialogInterface.BUTTON_POSITIVE);
		// 5000 plus the 25 bonus coins; the flag is down after the claim.
		assertEquals(5025, Session.getlongCoins());
		assertEquals("5025", text(R.id.text_coin));
		assertFalse(Session.isBonusDialog());
	}

	@Test
	public void backPressSetsTheComeBackAlarmThatOffersTheBonus() {
		launch();
		long now = System.currentTimeMillis();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.getType());
		// An RTC alarm set three hours after the back press, checked to within a minute.
		assertEquals(3 * 60 * 60 * 1000L, alarm.getTriggerAtMs() - now, 60 * 1000L);
		// Firing the alarm delivers it to AlarmReceiver, which raises the bonus flag.
		alarms.fireAlarm(alarm);
		idle(0);
		assertTrue(Session.isBonusDialog());
		launch();
		assertEquals("Claim your 25 Free Credits Now!", message());
	}

	@Test
	public void statusTapClearsTheWin() throws Exception {
		int a = R.drawable.slot_a;
		fillStrips(a, a, a, a, a);
		launch();
		spin();
		settle();
		// A five-A win plays mBigWinSound, read by reflection.
		MediaPlayer winSound = player("mBigWinSound");
		assertTrue(winSound.isPlaying());
		// Tapping the status area stops the sound, drops the overlay animation and shows the
		// stored figures at once.
		click(R.id.layout_status);
		idle(0);
		assertFalse(winSound.isPlaying());
		assertNull(overlays().getChildAt(0).getAnimation());
		assertEquals("" + Session.getlongCoins(), text(R.id.text_coin));
		assertEquals("" + Session.getlongWinnings(), text(R.id.text_winning));
	}

	@Test
	public void pauseStopsTheSoundsAndResumeLetsThemPlay() throws Exception {
		launch();
		click(R.id.btn_spin);
		MediaPlayer spinSound = player("mSpinSound");
		assertTrue(spinSound.isPlaying());
		// Pause stops a spin sound that is playing.
		controller.pause();
		assertFalse(spinSound.isPlaying());
		controller.resume();
		idle(3500);
		spin();
		// After the resume, a new spin plays the spin sound again.
		assertTrue(player("mSpinSound").isPlaying());

		Session.setlongCoins(0);
		// Resuming at zero coins opens the out-of-coins timer dialog and raises counterreply.
		controller.pause().resume();
		assertTrue(dialog().isShowing());
		assertTrue(Dialog.counterreply);
	}

	@Test
	public void closeEndsTheProcessUnlessAnAdPlays() {
		launch();
		// playAd marks an ad as playing, so closing the activity then leaves the process alive.
		activity.playAd();
		controller.pause().stop().destroy();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		// Once the looper ends the ad, closing a new activity ends the process.
		idle(0);
		launch();
		controller.pause().stop().destroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
