/*
 * Runs the main screen of a five-reel slot game: it builds the wheels, payline overlays, sounds,
 * banner ad, video-ad hooks and Play Games sign-in, then drives each spin. A spin goes from
 * onClick through handleWinnings, which ends the previous win display, to spinslot, which deducts
 * the bet and scrolls the wheels with staggered durations. When wheel 5 stops, onScrollingFinished
 * re-enables the controls and calls getResult, which reads three rows per wheel into a PayLine,
 * scores each active payline through Win, and credits wins through Item. Balances, bet, lines,
 * rank and sign-in flags live in Session and are re-read on resume; Dialog.counterreply and
 * UIHelper.isAdStarted are static flags shared with other classes. containerReel holds one overlay
 * per payline, child i for payline i + 1, and viewCount marks where temporary images begin.
 */
package com.jalrinor.underseaslot;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.leaderboard.Leaderboards.LoadPlayerScoreResult;
import com.google.example.games.basegameutils.GameHelper;
import com.google.example.games.basegameutils.GameHelper.GameHelperListener;
import com.jalrinor.underseaslot.adapters.SlotAdapter;
import com.jalrinor.underseaslot.gold.Coins;
import com.jalrinor.underseaslot.gold.GoldType;
import com.jalrinor.underseaslot.gold.Item;
import com.jalrinor.underseaslot.gold.PayLine;
import com.jalrinor.underseaslot.gold.Win;
import com.jalrinor.underseaslot.utils.Alerts;
import com.jalrinor.underseaslot.utils.Constants;
import com.jalrinor.underseaslot.utils.Dialog;
import com.jalrinor.underseaslot.utils.OnAdPlayListener;
import com.jalrinor.underseaslot.utils.OnDialogDismiss;
import com.jalrinor.underseaslot.utils.Session;
import com.jalrinor.underseaslot.utils.UIHelper;
import com.jalrinor.underseaslot.utils.Utils;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * Handles clicks from every control, scroll events from the five wheels, Play Games sign-in
 * callbacks, dialog dismissals and video-ad events, all of which meet in the fields below.
 */
public class MainActivity extends MyActivity implements OnClickListener, OnWheelScrollListener, OnWheelChangedListener,
		GameHelperListener, OnDialogDismiss, EventListener,OnAdPlayListener {

	/**
	 * Copy of the sign-in flag kept in Session; onClick reads Session's copy to decide whether to
	 * show SignInDialog or go to the leaderboard.
	 */
	private boolean AgainSignIn;

	/**
	 * Static, so its value outlives this instance; checked before the spin sound and the reel-stop
	 * sound are played.
	 */
	public static boolean mPlaySound = true;
	public static boolean mJackpot;

	/**
	 * Working copy of the payline count while btn_lines steps it through 1..25.
	 */
	private int linecount = 0;
	private ImageView btn_bet, btn_max_bet, btn_spin, btn_lines, btn_pay_table, btn_leader_board;
	private LinearLayout img_lines_container, img_bet_container, img_total_bet, img_winning_icon, img_coin_containr,
			layout, layoutStatus;
	private TextView lines_text, bet_text, total_bet_text, coin_text, winning_text;

	/**
	 * True while the leaderboard is being opened from here; onPause keeps Dialog.counterreply only
	 * while this is set.
	 */
	private boolean isLeaderBoardAvailable = false;
	/**
	 * isScrolling spans a spin from the first wheel start to wheel 5 stopping; isPaused makes a
	 * spin that ends off-screen skip getResult; reInitSound records that onPause stopped a playing
	 * MediaPlayer.
	 */
	private boolean isScrolling, reInitSound, isPaused;
	// Image variables
	private int[] images = { R.drawable.img_1, R.drawable.img_2, R.drawable.img_3, R.drawable.img_4, R.drawable.img_5,
			R.drawable.img_6, R.drawable.img_7, R.drawable.img_8, R.drawable.img_9, R.drawable.img_10,
			R.drawable.img_11, R.drawable.img_12, R.drawable.img_13, R.drawable.img_14, R.drawable.img_15,
			R.drawable.img_16, R.drawable.img_17, R.drawable.img_18, R.drawable.img_19, R.drawable.img_20,
			R.drawable.img_21, R.drawable.img_22, R.drawable.img_23, R.drawable.img_24, R.drawable.img_25 };
	/**
	 * Pixel size of one symbol image placed by displayImage, derived in onCreate from the display
	 * size.
	 */
	private int IMAGE_WIDTH, IMAGE_HEIGHT;
	/**
	 * Number of containerReel children that are payline overlays; anything at or past this index
	 * is temporary and handleWinnings removes it. Zero until the first layout has populated the
	 * overlays.
	 */
	private int viewCount, slotWidth, slotHeight;
	private FrameLayout containerReel;
	private Animation mAnimation;

	// Utils
	private Utils mUtils;
	/**
	 * Deducts the bet from the balance and returns the text shown in the coin readout.
	 */
	private Coins mCoins;
	/**
	 * Scores a row of symbols, plays win sounds and owns the threads handleWinnings interrupts.
	 */
	private Win mWinnings;
	/**
	 * Credits a win; getResult calls one of its setters per winning GoldType.
	 */
	private Item mItem;
	/**
	 * Opens the pay table and the purchase timer dialog.
	 */
	private Dialog mDialog;

	// Sounds
	private MediaPlayer mSpinSound, mWinSound, mBigWinSound, mJackpotSound, mWheelSound;
	/**
	 * Sound id returned by SoundPool.load; it has to be loaded again after onPause unloads it.
	 */
	private int mReelSound;
	private SoundPool mReelStopSound;

	// boolean
	private boolean gotWin;
	/**
	 * Cleared whenever handleWinnings replaces the matching player.
	 */
	private boolean mSpinPause, mWinPause, mBigWinPause, mJackpotPause, mWheelPause;

	private Display display;
	private Resources mRes;

	// G+

	private GameHelper gameHelper;
	/**
	 * Set to 1 when the user starts sign-in from SignInDialog, so onSignInSucceeded opens the
	 * leaderboard straight away.
	 */
	private int signInCount;
	/**
	 * In-memory sign-in state; set by the sign-in callbacks and by SignInDialog's positive button.
	 */
	private boolean isSignedIn;

	private int Totalbet;
	/**
	 * Last leaderboard rank loaded; lower numbers are better places.
	 */
	protected long mPoints;
	private VunglePub vunglePub;
	/**
	 * Spins since the last rank check; every tenth spin loads the rank and resets it to zero.
	 */
	private int updateRank;
	/**
	 * Static count of video rewards left, read from Session; onAdEnd lowers the stored count after
	 * a watched video.
	 */
	public static int countVideo ;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, which Android enforces by
		// throwing if content was already added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Builds GameHelper without starting a connection; sign-in only begins from SignInDialog.
		initGame(false);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		// Session has to be ready before checkAppCount and populateUI read stored values from it.
		Session.init(this);

		mRes = getResources();
		// for getting the Display height and width
		display = this.getWindowManager().getDefaultDisplay();

		int width = display.getWidth();
		int height = display.getHeight();

		final TypedValue value = new TypedValue();
		getResources().getValue(R.dimen.scale_height, value, true);
		float scaleHeight = value.getFloat();

		// Example: a 1280-pixel-wide display gives (int) (1280 / 7.8) = 164 pixels; with height
		// 720 and scale_height 3.3, the height is 720 / 3.0 = 240.
		IMAGE_WIDTH = (int) (width / 7.8);
		IMAGE_HEIGHT = (int) (height / (scaleHeight - 0.3));

		// Start Vungle
		vunglePub = VunglePub.getInstance();

		final String app_id = getResources().getString(R.string.vungle_app_id);
		vunglePub.init(MainActivity.this, app_id);
		// Routes ad start, end and availability events to the EventListener methods below.
		vunglePub.setEventListener(this);
		// ends Vungle
		try {
			// An exception from initUI is printed and startup continues.
			initUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// checkAppCount creates mDialog and the other helpers, which populateUI needs when it
		// opens the purchase dialog for an empty balance.
		checkAppCount();
		populateUI();

	}

	/**
	 * Creates the game helpers, refreshes the daily video allowance, counts launches and shows the
	 * one-time prompts.
	 */
	private void checkAppCount() {
		mCoins = new Coins(this);
		mWinnings = new Win(this);
		mItem = new Item(this);
		mDialog = new Dialog(this);
		mAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);

		Utils utils = new Utils(this);

		// countVideo is refreshed from Session only on this branch; on a new day only the stored
		// values change.
		if (utils.isCurrentDay()) {
			countVideo = Session.getVideoCount();
		} else {
			// New day: reset the video count and store today's date.
			Session.setVideoCount(5);

			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy");
			String date = sdf.format(cal.getTime());
			Session.setTime(date);
		}

		// The first launch sets the balance to 5000 coins and the third shows the rate prompt;
		// both branches store the count plus one, so the prompt appears once.
		int appCount = Session.getAppCount();
		if (appCount == 1) {
			Session.setlongCoins(5000);
		}
		if (appCount == 3) {
			new Alerts(this).showRateAlert("Would you like to rate our app?");
			appCount++;
			Session.setAppCount(appCount);
		} else {
			appCount++;
			Session.setAppCount(appCount);
		}

		// The bonus prompt is shown once, then its flag is cleared for every later launch.
		if (Session.isBonusDialog()) {
			new Alerts(this).showBonus("Claim your 25 Free Credits Now!");
			Session.setBonusDialog(false);
		}
	}

	/**
	 * With autoConnect true the new GameHelper starts a user-initiated sign-in at once;
	 * SignInDialog takes that path when its own attempt throws.
	 */
	private void initGame(boolean autoConnect) {
		gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
		gameHelper.enableDebugLog(true);
		gameHelper.setup(this);
		gameHelper.setMaxAutoSignInAttempts(0);

		if (autoConnect) {
			try {
				gameHelper.beginUserInitiatedSignIn();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Forwarded so GameHelper sees the results of the screens it started during sign-in.
		gameHelper.onActivityResult(requestCode, resultCode, data);

		// Request code 2 is the leaderboard screen. Leaving it clears the flag that keeps
		// counterreply in onPause and offers an ad.
		if(requestCode==2 && resultCode==RESULT_CANCELED){
			isLeaderBoardAvailable = false;
			playAd();
		}else if (requestCode == 2 && resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
			// A result asking for a reconnect clears the stored sign-in flag, so the next
			// leaderboard tap shows SignInDialog again.
			AgainSignIn = false;
			Session.setAgainSignIn(AgainSignIn);
		}
	}

	/**
	 * Looks up every view before the wheels and listeners use them; wheels are added with ids 1..5
	 * in order, so getWheel(n) is the nth column from the left.
	 */
	private void initUI() {
		img_lines_container = findViewById(R.id.img_lines_container);
		img_bet_container = findViewById(R.id.img_bet_container);
		img_total_bet = findViewById(R.id.img_total_bet);
		img_winning_icon = findViewById(R.id.img_winning_icon);
		img_coin_containr = findViewById(R.id.img_coin_containr);
		layoutStatus = findViewById(R.id.layout_status);
		btn_leader_board = findViewById(R.id.btn_leader_board);
		btn_pay_table = findViewById(R.id.btn_pay_table);
		btn_lines = findViewById(R.id.btn_lines);
		btn_bet = findViewById(R.id.btn_bet);
		btn_max_bet = findViewById(R.id.btn_max_bet);
		btn_spin = findViewById(R.id.btn_spin);
		containerReel = findViewById(R.id.container_reel);
		layout = findViewById(R.id.reel_layout);
		lines_text = findViewById(R.id.text_lines);
		bet_text = findViewById(R.id.text_bet);
		total_bet_text = findViewById(R.id.text_total_bet);
		winning_text = findViewById(R.id.text_winning);
		coin_text = findViewById(R.id.text_coin);
		adView = findViewById(R.id.adView);

		// One digital-style typeface is shared by the five numeric readouts.
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/digital_regular.ttf");

		winning_text.setTypeface(myTypeface);
		coin_text.setTypeface(myTypeface);
		bet_text.setTypeface(myTypeface);
		total_bet_text.setTypeface(myTypeface);
		lines_text.setTypeface(myTypeface);
		// Add wheels
		addSlot(1, Constants.shuffleArray(Constants.items));
		addSlot(2, Constants.shuffleArray(Constants.items2));
		addSlot(3, Constants.shuffleArray(Constants.items3));
		// Wheel 4 gets its own list, itemWild; getResult gives slot_wild on this wheel extra
		// handling.
		addSlot(4, Constants.shuffleArray(Constants.itemWild));
		addSlot(5, Constants.shuffleArray(Constants.items4));
		initListeners();

		try {
			// A failed ad load is printed and does not stop the screen from starting.
			getAds();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initListeners() {
		btn_spin.setOnClickListener(this);
		btn_leader_board.setOnClickListener(this);
		btn_bet.setOnClickListener(this);
		btn_max_bet.setOnClickListener(this);
		btn_lines.setOnClickListener(this);
		btn_pay_table.setOnClickListener(this);
		layoutStatus.setOnClickListener(this);
		// initSounds runs here, so every player exists before the first click or onPause reaches
		// them.
		initSounds();

	}

	/**
	 * Fills the readouts from Session; runs in onCreate and in every onResume, so values changed
	 * elsewhere show on return.
	 */
	private void populateUI() {
		// set Text
		bet_text.setText("" + Session.getIntBet());
		coin_text.setText("" + Session.getlongCoins());
		total_bet_text.setText("" + Session.getTotalBet());
		lines_text.setText("" + Session.getLines());
		winning_text.setText("" + Session.getlongWinnings());
		// A zero balance with counterreply unset opens the purchase dialog as soon as the screen
		// shows.
		if (!Dialog.counterreply && Session.getlongCoins() == 0) {
			mDialog.purchasetimerdialog(this, coin_text, this);
		}

	}

	private void getAds() {
		// The emulator is registered as a test device, so ads requested there are test ads.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("").build();
		try {
			adView.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each wheel starts at a random index 0..9, wraps around, and is disabled so it cannot be
	 * dragged; it only moves through scroll() in spinSlot.
	 */
	private void addSlot(int id, int[] items) {
		WheelView wheel = addWheel(id);
		wheel.setViewAdapter(new SlotAdapter(this, items));
		wheel.setCurrentItem((int) (Math.random() * 10));
		wheel.addChangingListener(this);
		wheel.addScrollingListener(this);
		wheel.setCyclic(true);
		wheel.setEnabled(false);
		// Weight 1 gives the five wheels equal width.
		layout.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1));
	}

	/**
	 * The id of 1..5 is what lets getWheel find the wheel again with findViewById.
	 */
	private WheelView addWheel(int id) {
		WheelView wheelView = new WheelView(this);
		wheelView.setId(id);
		return wheelView;
	}

	private WheelView getWheel(int id) {
		return findViewById(id);
	}

	/**
	 * Scrolls a wheel by a random count between -350 and -301 items: Math.random() * 50 casts to
	 * 0..49, so 0.5 gives 25 - 350 = -325 items over time milliseconds. Any exception is
	 * swallowed.
	 */
	private void spinSlot(int index, int time) {
		try {

			WheelView wheel = getWheel(index);
			wheel.scroll((int) (Math.random() * 50) - 350, time);

		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View v) {
		// Every click first ends the previous win display: blinking overlays, Win threads and
		// looping sounds.
		handleWinnings();
		if (v.getId() == R.id.btn_spin) {
			// The balance has to cover the total bet, bet times lines; with 100 coins and a total
			// of 125, the spin is refused and max bet is disabled too.
			if (Session.getlongCoins() < Session.getTotalBet()) {
				Toast.makeText(this, "Not Enough Coins", Toast.LENGTH_LONG).show();
				btn_max_bet.setEnabled(false);
			} else {
				// Spins when Dialog.counterreply is set or the balance is non-zero; otherwise the
				// purchase dialog opens instead.
				if (Dialog.counterreply || Session.getlongCoins() != 0) {
					handleWinnings();
					// Records the balance before spinslot takes the bet.
					mWinnings.oldcoins = Session.getlongCoins();
					// Hides every overlay and temporary image so the reels are clear while
					// spinning.
					for (int i = 0; i < containerReel.getChildCount(); i++) {
						containerReel.getChildAt(i).setVisibility(View.GONE);
					}
					spinslot();
					updateRank++;
					if (updateRank == 10) {
						// Every tenth spin from either spin button loads the rank with a toast.
						loadScoreOfLeaderBoard(true);
						updateRank = 0;
					}
				} else {
					mDialog.purchasetimerdialog(this, coin_text, this);
				}

			}
		} else if (v.getId() == R.id.btn_pay_table) {

			mDialog.showPaytable();

		} else if (v.getId() == R.id.btn_bet) {

			// for incrementing the bet by clicking bet btn
			int count = Session.getIntBetCount();

			// The stored index walks through Constants.BETS and wraps: with four bets, index 3
			// steps to 4, which goes back to 0; the value from Session.getMyBet for that index
			// becomes the shown and stored bet.
			count += 1;
			if (count >= Constants.BETS.length) {
				// past the last bet the count is reset to 0
				count = 0;
				Session.setIntBetCount(count);
			}

			Session.setIntBetCount(count);
			count = Session.getMyBet(count);

			bet_text.setText("" + count);
			Session.setIntBet(count);
			// Recomputes the total as bet times lines and shows it.
			Totalbet(Totalbet, Totalbet);
		} else if (v.getId() == R.id.btn_max_bet) {
			if (Session.getlongCoins() < Session.getTotalBet()) {
				Toast.makeText(this, "Not Enough Coins", Toast.LENGTH_LONG).show();
			} else {

				if (Dialog.counterreply || Session.getlongCoins() != 0) {
					// Max bet starts from the highest bet on all 25 paylines before the loop below
					// lowers it.
					Session.setIntBet(Constants.BETS[Constants.BETS.length - 1]);
					Session.setLines(25);
					int Totalbet = Session.getIntBet() * Session.getLines();
					Session.setTotalBet(Totalbet);
					int count = 1;
					// Steps down from the highest bet, keeping 25 lines, until the total is
					// strictly below the coins; a total equal to the balance also steps down. It
					// stops at the smallest bet.
					while (Session.getlongCoins() <= Session.getTotalBet() && count < Constants.BETS.length) {
						// Example with BETS {1, 2, 5, 10} and 250 coins: 10 × 25 = 250 is not
						// below 250, so count 2 picks 5 and the total becomes 125, which stops the
						// loop.
						count += 1;
						try {
							Session.setIntBet(Constants.BETS[Constants.BETS.length - count]);
						} catch (Exception e) {
							e.printStackTrace();
						}
						Totalbet = Session.getIntBet() * Session.getLines();
						Session.setTotalBet(Totalbet);
					}

					bet_text.setText("" + Session.getIntBet());

					lines_text.setText("" + Session.getLines());
					Totalbet(this.Totalbet, this.Totalbet);
					// Lines are 25 here, so overlays 0..24 are hidden before the spin.
					for (int i = 1; i <= Session.getLines(); i++) {
						containerReel.getChildAt(i - 1).setVisibility(View.GONE);
					}
					// From here max bet follows the same spin path as the spin button.
					handleWinnings();
					mWinnings.oldcoins = Session.getlongCoins();
					spinslot();
					updateRank++;
					if (updateRank == 10) {
						loadScoreOfLeaderBoard(true);
						updateRank = 0;
					}
				} else {
					mDialog.purchasetimerdialog(this, coin_text, this);
				}
			}

		} else if (v.getId() == R.id.btn_lines) {
			// for incrementing the lines by clicking lines btn
			linecount = Session.getLines();
			// Lines step from 1 to 25 and wrap: 25 + 1 = 26 is stored and then replaced by 1.
			linecount += 1;
			Session.setLines(linecount);

			if (linecount > 25) {
				linecount = 1;// if its greater than 25 then reset it to 1
				Session.setLines(linecount);
			}

			Totalbet(Totalbet, Totalbet);
			lines_text.setText("" + Session.getLines());
			// Overlays 0..linecount-2 are shown and togglevisibility shows linecount-1, so
			// paylines 1..linecount are visible; at 1 this loop runs zero times and
			// togglevisibility hides the rest.
			for (int i = 1; i < linecount; i++) {
				containerReel.getChildAt(i - 1).setVisibility(View.VISIBLE);
			}
			togglevisibility(linecount, View.VISIBLE);
		} else if (v.getId() == R.id.btn_leader_board) {
			// Set before any screen opens, so the pause that follows keeps Dialog.counterreply.
			isLeaderBoardAvailable = true;
			// Without the stored flag the dialog is shown; with it, a connected client opens the
			// leaderboard at once and a disconnected one is reconnected if Session says signed in.
			if (Session.getAgainSignIn()) {
				if (gameHelper.getApiClient().isConnected()) {
					try {
						// Request code 2 ties the result to the leaderboard branches in
						// onActivityResult.
						startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(),
								getResources().getString(R.string.leaderboard_underseaslot_leaderboard)), 2);
					} catch (NotFoundException e) {
						e.printStackTrace();
					}
				} else {
					// The isSignedIn branch is empty, so SignInDialog only appears when both the
					// stored and the in-memory flags are false.
					if (Session.getSignedIn()) {

						gameHelper.reconnectClient();
						// The leaderboard opens 200 ms after reconnectClient, once the client is
						// connected again.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								// If the client has not reconnected within 200 ms, the leaderboard
								// is not opened.
								if (!gameHelper.getApiClient().isConnected()) {
									return;
								}
								try {
									startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
											gameHelper.getApiClient(), getResources()
													.getString(R.string.leaderboard_underseaslot_leaderboard)), 2);
								} catch (NotFoundException e) {
									e.printStackTrace();
								}

							}
						}, 200);
					}else if(isSignedIn){
						
					}
					else {
						SignInDialog();
					}
				}
			} else
				SignInDialog();
		} else if (v.getId() == R.id.layout_status) {
			// Tapping the status area ends the win display through the handleWinnings call above.
			handleWinnings();
		}
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		// Any wheel starting disables every control until wheel 5 stops.
		isScrolling = true;
		changeState(false);
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Wheel 5 has the longest scroll, 3000 ms, so its stop marks the end of the spin.
		if (wheel == getWheel(5)) {
			changeState(true);
			// A spin that ends while paused is not scored.
			if (!isPaused) {
				getResult();
			}
			isScrolling = false;
		}

		// Each wheel that stops plays the reel-stop sound 100 ms later, five times per spin; the
		// runnable reads mReelStopSound when it runs, so it uses a pool that initSounds may have
		// replaced.
		synchronized (this) {
			if (mPlaySound) {
				new Handler().postDelayed(new Runnable() {
					public void run() {
						mReelStopSound.play(mReelSound, 1, 1, 1, 0, 1);
					}
				}, 100);
			}
		}

	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
	}

	@Override
	public void onSignInFailed() {
		isSignedIn = false;
	}

	/**
	 * Every successful sign-in submits the current coin balance as the score; when sign-in came
	 * from SignInDialog, signInCount 1 also opens the leaderboard.
	 */
	@Override
	public void onSignInSucceeded() {
		isSignedIn = true;
		Session.setSignedIn(isSignedIn);
		if (gameHelper.getApiClient().isConnected()) {
			Games.Leaderboards.submitScore(gameHelper.getApiClient(),
					getResources().getString(R.string.leaderboard_underseaslot_leaderboard),
					Session.getlongCoins());
			if (signInCount == 1) {
				if (gameHelper.getApiClient().isConnected()) {

					try {
						startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(),
								getResources().getString(R.string.leaderboard_underseaslot_leaderboard)), 2);
					} catch (NotFoundException e) {
						e.printStackTrace();
					}

				}
			}
		}

	}

	// sign in dailogue
	public void SignInDialog() {
		// Not cancelable, so only the two buttons close it and back cannot dismiss it.
		new AlertDialog.Builder(this).setCancelable(false)
				.setTitle("Sign In")
				.setMessage(
						"To access the Global Leaderboard you must sign in to your Google Play Account.")
				.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// The flags are stored before the sign-in starts, so later taps take
							// the leaderboard path; if the call throws, initGame(true) builds a
							// new GameHelper and begins sign-in through it.
							AgainSignIn = true;
							Session.setAgainSignIn(AgainSignIn);
							isSignedIn = true;
							isLeaderBoardAvailable = true;
							gameHelper.beginUserInitiatedSignIn();
							signInCount = 1;
						} catch (Exception e) {
							e.printStackTrace();
							initGame(true);
						}
						dialog.dismiss();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setIcon(R.drawable.alert_icon).show();

	}

	@Override
	public void onBackPressed() {
		// Utils sets its alarm before the activity finishes.
		Utils utils = new Utils(this);
		utils.setAlarm();
		super.onBackPressed();
	}

	@Override
	public void onStart() {
		super.onStart();

		// containerReel has no size until layout, so populateimages waits for the first global
		// layout. The payline images are added once; a restart keeps them.
		if (viewCount == 0) {
			getDim(containerReel);
		}

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	protected void onResume() {
		// Cleared first, so a wheel stopping after resume is scored again.
		isPaused = false;
		populateUI();
		super.onResume();
		// The ad SDK is told of the resume after the activity's own work.
		vunglePub.onResume();

	}

	@Override
	protected void onPause() {
		// Any pause other than opening the leaderboard clears Dialog.counterreply, so populateUI
		// on return can open the purchase dialog for a zero balance.
		if (!isLeaderBoardAvailable) {
			Dialog.counterreply = false;
		}
		isPaused = true;

		// Each playing MediaPlayer is stopped and reInitSound is set, so the block below rebuilds
		// all players.
		if (mSpinSound.isPlaying()) {
			mSpinSound.stop();
			reInitSound = true;
		}
		if (mWinSound.isPlaying()) {
			mWinSound.stop();
			reInitSound = true;
		}
		if (mBigWinSound.isPlaying()) {
			mBigWinSound.stop();
			reInitSound = true;
		}
		if (mJackpotSound.isPlaying()) {
			mJackpotSound.stop();
			reInitSound = true;
		}
		if (mWheelSound.isPlaying()) {
			mWheelSound.stop();
			reInitSound = true;
		}

		mReelStopSound.unload(mReelSound);
		handleWinnings();
		// Any sound stopped above is recreated so it can play after resume. The reel stop sound
		// unloaded above is loaded again, through initSounds or on its own.
		if (reInitSound) {
			initSounds();
		} else {
			mReelSound = mReelStopSound.load(this, R.raw.reel_stop_sound, 1);
		}

		super.onPause();

		vunglePub.onPause();

	}

	/**
	 * Loads the player's all-time public rank asynchronously; the callback compares it with the
	 * rank in Session, shows a toast when showToast is true, and stores the new rank either way.
	 */
	private void loadScoreOfLeaderBoard(final boolean showToast) {
		Games.Leaderboards
				.loadCurrentPlayerLeaderboardScore(gameHelper.getApiClient(),
						getString(R.string.leaderboard_underseaslot_leaderboard),
						LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
				.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
					@Override
					public void onResult(final LoadPlayerScoreResult scoreResult) {
						if (isScoreResultValid(scoreResult)) {
							mPoints = scoreResult.getScore().getRank();
							// Example: stored 12 and loaded 15 gives "Rank Decreased", loaded 12
							// gives "Keep Going", loaded 9 gives "Congrats"; with no stored rank,
							// a loaded 5 gives only "Congrats".
							if (showToast) {
								// A smaller number is a better place; 0 means no rank stored yet.
								if (mPoints > Session.getRank() && Session.getRank() != 0) {
									showToast("Oh no! Rank Decreased to #" + mPoints);
								}
								if (mPoints == Session.getRank()) {
									showToast("Keep Going! Current rank is #" + mPoints);
								}
								if (mPoints < Session.getRank() || Session.getRank() == 0) {
									showToast("Congrats! Your new rank is #" + mPoints);
								}
							}
							Session.setRank(mPoints);
						}
					}
				});
	}

	/**
	 * Shows a long toast built from dialog_update_rank, centred with a 10-pixel offset on each
	 * axis.
	 */
	public void showToast(String msg) {

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.dialog_update_rank, null);

		TextView text = v.findViewById(R.id.txt_rank);
		text.setText(msg);

		Toast toast = new Toast(this);
		toast.setGravity(Gravity.CENTER, 10, 10);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(v);
		toast.show();
	}

	private boolean isScoreResultValid(final LoadPlayerScoreResult scoreResult) {
		// False for a null result, a status other than STATUS_OK, or a result without a score.
		return scoreResult != null && GamesStatusCodes.STATUS_OK == scoreResult.getStatus().getStatusCode()
				&& scoreResult.getScore() != null;
	}

	private void changeState(boolean isEnabled) {
		btn_pay_table.setEnabled(isEnabled);
		btn_leader_board.setEnabled(isEnabled);
		btn_spin.setEnabled(isEnabled);
		btn_max_bet.setEnabled(isEnabled);
		btn_bet.setEnabled(isEnabled);
		btn_lines.setEnabled(isEnabled);
		layoutStatus.setEnabled(isEnabled);
	}

	private void getResult() {
		// slotXY is the symbol on wheel X, with Y=1 read from getPreItem, Y=2 from getCurrentItem
		// and Y=3 from getNextItem.
		final int slot11 = ((Integer) getWheel(1).getViewAdapter()
				.getItem(getWheel(1).getPreItem()));
		final int slot21 = ((Integer) getWheel(2).getViewAdapter()
				.getItem(getWheel(2).getPreItem()));
		final int slot31 = ((Integer) getWheel(3).getViewAdapter()
				.getItem(getWheel(3).getPreItem()));
		// Wheel 4's values are not final because the wild handling below rewrites them.
		int slot41 = ((Integer) getWheel(4).getViewAdapter()
				.getItem(getWheel(4).getPreItem()));
		final int slot51 = ((Integer) getWheel(5).getViewAdapter()
				.getItem(getWheel(5).getPreItem()));

		final int slot12 = ((Integer) getWheel(1).getViewAdapter()
				.getItem(getWheel(1).getCurrentItem()));
		final int slot22 = ((Integer) getWheel(2).getViewAdapter()
				.getItem(getWheel(2).getCurrentItem()));
		final int slot32 = ((Integer) getWheel(3).getViewAdapter()
				.getItem(getWheel(3).getCurrentItem()));
		int slot42 = ((Integer) getWheel(4).getViewAdapter()
				.getItem(getWheel(4).getCurrentItem()));
		final int slot52 = ((Integer) getWheel(5).getViewAdapter()
				.getItem(getWheel(5).getCurrentItem()));

		final int slot13 = ((Integer) getWheel(1).getViewAdapter()
				.getItem(getWheel(1).getNextItem()));
		final int slot23 = ((Integer) getWheel(2).getViewAdapter()
				.getItem(getWheel(2).getNextItem()));
		final int slot33 = ((Integer) getWheel(3).getViewAdapter()
				.getItem(getWheel(3).getNextItem()));
		int slot43 = ((Integer) getWheel(4).getViewAdapter()
				.getItem(getWheel(4).getNextItem()));
		final int slot53 = ((Integer) getWheel(5).getViewAdapter()
				.getItem(getWheel(5).getNextItem()));

		// A wild on wheel 4 spreads downward: rows (wild, A, K) become all wild, and (A, wild, K)
		// become (A, wild, wild).
		if (slot41 == R.drawable.slot_wild) {
			slot41 = R.drawable.slot_wild;
			slot42 = R.drawable.slot_wild;
			slot43 = R.drawable.slot_wild;
		}

		if (slot42 == R.drawable.slot_wild) {
			slot42 = R.drawable.slot_wild;
			slot43 = R.drawable.slot_wild;
		}

		// Probe the item above the visible window of wheel 4; failure means the wheel sits at its start
		try {
			getWheel(4).getViewAdapter().getItem(getWheel(4).getPreItem() - 1);
		} catch (Exception e) {
			// In that case A above dragon on wheel 4 turns both of those rows into wilds.
			if (slot41 == R.drawable.slot_a) {
				if (slot42 == R.drawable.slot_dragon) {
					slot41 = R.drawable.slot_wild;
					slot42 = R.drawable.slot_wild;
				}
			}
		}

		List<GoldType> golds = new ArrayList<GoldType>();
		// The fifteen values go in by row: wheels 1..5 of the first row, then of the second, then
		// of the third.
		PayLine line = new PayLine(slot11, slot21, slot31, slot41, slot51, slot12, slot22, slot32, slot42, slot52,
				slot13, slot23, slot33, slot43, slot53);

		// Only paylines 1..getLines are scored; a winning payline i shows and blinks overlay i-1
		// and adds its GoldType. With 3 lines and only payline 2 winning, overlay 1 blinks and one
		// win is collected.
		for (int i = 1; i <= Session.getLines(); i++) {
			synchronized (this) {
				GoldType gold = mWinnings.getGold(line.getSlots(i));
				if (gold != null) {
					System.out.println("gold: " + gold + " line: " + i);
					String slots = mWinnings.getSlots(line.getSlotIds());
					System.out.println("slots: " + slots);
					containerReel.getChildAt(i - 1).setVisibility(View.VISIBLE);
					toggleAnimation(containerReel.getChildAt(i - 1));
					golds.add(gold);

				}
			}
		}

		// Each collected win is credited through the Item setter for its GoldType, then the
		// big-win sound plays and the winnings readout is refreshed; every case uses the same
		// sound.
		for (int i = 0; i < golds.size(); i++) {
			synchronized (this) {
				gotWin = true;
				System.out.println("Golds" + golds.get(i));
				switch (golds.get(i)) {
				case J:
					mItem.setFiveJ();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case Q:
					mItem.setFiveQ();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case K:
					mItem.setFiveK();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case A:
					mItem.setFiveA();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case POTION:
					mItem.setFivePotion();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case DRAGON:
					mItem.setFiveDragon();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case HAT:
					mItem.setFiveHat();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case TEN:
					mItem.setFiveTen();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case a_Triple:
					mItem.setTripleA();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case k_Triple:
					mItem.setTripleK();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case j_Triple:
					mItem.setTripleJ();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case q_Triple:
					mItem.setTripleQ();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case potion_Triple:
					mItem.setTriplePotion();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case dragon_Triple:
					mItem.setTripleDragon();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case hat_Triple:
					mItem.setTripleHat();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case ten_Triple:
					mItem.setTripleTen();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case a_Four:
					mItem.setFourA();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case k_Four:
					mItem.setFourK();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case j_Four:
					mItem.setFourJ();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case q_Four:
					mItem.setFourQ();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case potion_Four:
					mItem.setFourPotion();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case dragon_Four:
					mItem.setFourDragon();

					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case hat_Four:
					mItem.setFourHat();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case ten_Four:
					mItem.setFourTen();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				case dragon_Two:
					mItem.setDoubleDragon();
					mWinnings.playSound(mBigWinSound, winning_text);
					winning_text.setText("" + Session.getlongWinnings());
					break;
				}
				long score = Session.getIntBetCount();

				Session.setHighScore((score + Session.getlongWinnings()));
			}

		}

		// Win updates the coin readout after all wins are credited.
		mWinnings.updateCoins(coin_text);
		if (Session.getlongCoins() == 0) {
			// A zero balance opens the purchase dialog only after a spin with no win.
			if (!gotWin) {
				mDialog.purchasetimerdialog(this, coin_text, this);
			}
		}

	}

	/**
	 * Builds the five MediaPlayers and the reel-stop SoundPool; runs from initListeners and from
	 * onPause after a player was stopped.
	 */
	private void initSounds() {

		// release the players and the sound pool that are replaced
		if (mReelStopSound != null) {
			mSpinSound.release();
			mWinSound.release();
			mBigWinSound.release();
			mJackpotSound.release();
			mWheelSound.release();
			mReelStopSound.release();
		}

		// set media player to null
		mSpinSound = null;
		mWinSound = null;
		mBigWinSound = null;
		mJackpotSound = null;
		mReelStopSound = null;

		// initialize media player
		mSpinSound = MediaPlayer.create(this, R.raw.slot_spinning);
		mWinSound = MediaPlayer.create(this, R.raw.small_win);
		mBigWinSound = MediaPlayer.create(this, R.raw.bigwin_new);
		mJackpotSound = MediaPlayer.create(this, R.raw.jackpot);
		mWheelSound = MediaPlayer.create(this, R.raw.wheelsound);

		// Up to five streams, one for each wheel's stop sound.
		mReelStopSound = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		mReelSound = mReelStopSound.load(this, R.raw.reel_stop_sound, 1);

		// loop wheel sound
		mWinSound.setLooping(true);
		mBigWinSound.setLooping(true);
		mJackpotSound.setLooping(true);
		mWheelSound.setLooping(true);

		reInitSound = false;
	}

	/**
	 * Ends a win display: clears blinking, removes temporary children, interrupts Win threads,
	 * replaces playing sounds and refreshes the readouts. It runs before every click is handled
	 * and on pause.
	 */
	private synchronized void handleWinnings() {

		for (int i = 0; i < containerReel.getChildCount(); i++) {
			containerReel.getChildAt(i).clearAnimation();
		}

		// Removing a child shifts later ones down, so the for loop skips some and the while
		// repeats; with viewCount 25 and 28 children, the first pass removes indexes 25 and 26 and
		// the second removes 25.
		while (containerReel.getChildCount() != viewCount) {
			for (int i = viewCount; i < containerReel.getChildCount(); i++) {
				containerReel.removeViewAt(i);
			}
		}

		// Any thread Win still holds is interrupted before the readouts are set from Session.
		if (mWinnings.getWinThread() != null) {
			mWinnings.getWinThread().interrupt();
		}

		if (mWinnings.getCoinThread() != null) {
			mWinnings.getCoinThread().interrupt();
		}

		coin_text.setText("" + Session.getlongCoins());

		winning_text.setText("" + Session.getlongWinnings());

		// A stopped MediaPlayer cannot start again without being prepared, so each playing sound
		// is released and replaced by a new one, looping flag included.
		if (mSpinSound.isPlaying()) {
			mSpinSound.release();
			mSpinSound = MediaPlayer.create(this, R.raw.slot_spinning);
			mSpinPause = false;
		}
		if (mWinSound.isPlaying()) {
			mWinSound.release();
			mWinSound = MediaPlayer.create(getApplicationContext(), R.raw.small_win);
			mWinSound.setLooping(true);
			mWinPause = false;
		}
		if (mBigWinSound.isPlaying()) {
			mBigWinSound.release();
			mBigWinSound = MediaPlayer.create(this, R.raw.bigwin_new);
			mBigWinSound.setLooping(true);
			mBigWinPause = false;
		}

		if (mJackpotSound.isPlaying()) {
			mJackpotSound.release();
			mJackpotSound = MediaPlayer.create(this, R.raw.jackpot);
			mJackpotSound.setLooping(true);
			mJackpotPause = false;
		}

		if (mWheelSound.isPlaying()) {
			mWheelSound.release();
			mWheelSound = MediaPlayer.create(this, R.raw.wheelsound);
			mWheelSound.setLooping(true);
			mWheelPause = false;
		}

		coin_text.setText("" + Session.getlongCoins());
		winning_text.setText("" + Session.getlongWinnings());
	}

	/**
	 * Reads the bet from the bet readout rather than Session; with coins at least that bet, it
	 * deducts through mCoins, clears winnings and starts the wheels with durations 1000 to 3000 ms
	 * in 500 ms steps, so they stop left to right.
	 */
	private void spinslot() {

		gotWin = false;
		int userBet = Integer.parseInt(bet_text.getText().toString().trim());
		// A zero balance does nothing here, and the wheels stay still.
		if (Session.getlongCoins() > 0) {
			if (Session.getlongCoins() < userBet) {
				Toast.makeText(this, "Bet is too large", Toast.LENGTH_LONG).show();

			} else {

				coin_text.setText(mCoins.reduceCoins(Integer.parseInt(bet_text.getText().toString())));
				Session.setlongWinnings(0);

				winning_text.setText("" + Session.getlongWinnings());
				spinSlot(1, 1000);
				spinSlot(2, 1500);
				spinSlot(3, 2000);
				spinSlot(4, 2500);
				spinSlot(5, 3000);

				if (mPlaySound) {
					mSpinSound.start();
				}
			}
		}
	}

	// for chnage bet if anyone click bet or lines
	public void Totalbet(int bet, int coins) {
		// Example: a bet of 5 on 20 lines stores and shows 100.
		int Totalbet = Session.getIntBet() * Session.getLines();
		Session.setTotalBet(Totalbet);
		total_bet_text.setText("" + Session.getTotalBet());

	}

	@Override
	public void onDissmiss(boolean shouldBack) {
		// Dismissing with shouldBack set leaves the screen as the back key would.
		if (shouldBack) {
			onBackPressed();
		}
	}

	/**
	 * Adds each payline drawable that decodes as a hidden overlay the size of containerReel, shows
	 * paylines 1..getLines, and records the child count in viewCount.
	 */
	public void populateimages() {

		for (int i = 0; i < images.length; i++) {

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT);
			Bitmap b = BitmapFactory.decodeResource(getResources(), images[i]);

			if (b != null) {

				// width and height come from getDim, so this has to run after containerReel's
				// first layout.
				b = Bitmap.createScaledBitmap(b, width, height, true);

				ImageView img = new ImageView(this);
				img.setImageBitmap(b);
				img.setLayoutParams(params);
				img.setVisibility(View.GONE);
				containerReel.addView(img);

			}
		}

		for (int i = 1; i <= Session.getLines(); i++) {
			containerReel.getChildAt(i - 1).setVisibility(View.VISIBLE);
		}
		viewCount = containerReel.getChildCount();
	}

	/*
	 * This function show and hide the images on game screen on selecting the
	 * line #
	 */
	public void togglevisibility(int line, int visibility) {
		// Payline 1 is the wrap point of btn_lines, so every overlay is hidden first.
		if (line == 1) {
			for (int i = 0; i < containerReel.getChildCount(); i++) {
				containerReel.getChildAt(i).setVisibility(View.GONE);
			}
		}
		try {
			// A missing child is printed rather than thrown.
			containerReel.getChildAt(line - 1).setVisibility(visibility);
		} catch (Exception e) {
			e.printStackTrace();
		}
		viewCount = containerReel.getChildCount();
	}

	private void toggleAnimation(View view) {
		// Fades from opaque to clear over 600 ms, then twice more in reverse, so a view blinks
		// out, in and out over 1800 ms.
		Animation animation = new AlphaAnimation(1, 0);
		animation.setDuration(600);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(2);
		animation.setRepeatMode(Animation.REVERSE);
		view.startAnimation(animation);
	}

	/**
	 * Measured size of containerReel, set in getDim and used to scale the overlays.
	 */
	private int height, width;

	/**
	 * Waits for the first global layout, when the view has a measured size, then populates the
	 * overlays.
	 */
	private void getDim(final View view) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {

				// The listener removes itself on the first layout, so each registration populates
				// once.
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

				// Measured rather than laid-out size is read, so the values exist inside this
				// callback.
				width = view.getMeasuredWidth();
				height = view.getMeasuredHeight();
				System.out.println("dim: " + width + " " + height);

				try {
					populateimages();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Splits the reel area into 5 columns and 3 rows and gives the offset of column col and row
	 * row: width 1000, height 600, row 2, col 3 gives 600 and 400.
	 */
	private void getSlotDim(int row, int col) {

		slotWidth = width / 5;
		slotHeight = height / 3;
		slotWidth = slotWidth * col;
		slotHeight = slotHeight * row;
	}

	private void displayImage(final int x, final int y, final int image) {

		// Adds a blinking symbol of IMAGE_WIDTH by IMAGE_HEIGHT at x, y after 50 ms; it lands past
		// viewCount, so handleWinnings removes it later.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				ImageView img = new ImageView(MainActivity.this);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(IMAGE_WIDTH, IMAGE_HEIGHT);

				img.setBackgroundResource(image);
				params.leftMargin = x;
				params.topMargin = y;
				img.setLayoutParams(params);
				toggleAnimation(img);
				containerReel.addView(img);

			}
		}, 50);

	}

	private int getImage(String gold) {
		// The first matching substring wins, so the order matters: "dragon_Four" maps to the
		// dragon because "dragon" is tested before "a". No match returns 0.
		int image = 0;
		if (gold.contains("hat")) {
			image = R.drawable.slot_hat;
		} else if (gold.contains("dragon")) {
			image = R.drawable.slot_dragon;
		} else if (gold.contains("a")) {
			image = R.drawable.slot_a;
		} else if (gold.contains("j")) {
			image = R.drawable.slot_j;
		} else if (gold.contains("k")) {
			image = R.drawable.slot_k;
		} else if (gold.contains("q")) {
			image = R.drawable.slot_q;
		} else if (gold.contains("potion")) {
			image = R.drawable.slot_potion;
		} else if (gold.contains("ten")) {
			image = R.drawable.slot_ten;
		}
		return image;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The app is killed on destroy unless an ad is playing.
		if (!UIHelper.isAdStarted) {
			UIHelper.killApp(true);
		}
	}

	@Override
	public void onAdEnd(boolean wasSuccessfulView) {
		// After a video from the watch button, the launch time is reset and the stored video count
		// drops by one; after any ad, a zero balance gets 5000 coins.
		UIHelper.isAdStarted = false;
		if (Dialog.isWatchedButtonClicked) {
			Session.setLongLaunchTime(0);
			countVideo = Session.getVideoCount();
			countVideo--;
			Session.setVideoCount(countVideo--);
			Dialog.isWatchedButtonClicked = false;
		}
		if (Session.getlongCoins() == 0) {
			long coins = Session.getlongCoins();
			coins += 5000;
			Session.setlongCoins(coins);
		}
	}

	@Override
	public void onAdStart() {
		System.out.println("MainActivity.onAdStart()");
		// Marks an ad as playing so onDestroy does not kill the app.
		UIHelper.isAdStarted = true;
	}

	@Override
	public void onAdUnavailable(String arg0) {
		System.out.println("MainActivity.onAdUnavailable()");
	}

	@Override
	public void onCachedAdAvailable() {
		System.out.println("MainActivity.onCachedAdAvailable()");
	}

	@Override
	public void onVideoView(boolean completedView, int watchedMillis, int videoLengthMillis) {
		System.out.println("MainActivity.onVideoView()");
	}

	@Override
	public void playAd() {
		// Plays only when an ad is cached; otherwise nothing happens.
		if(vunglePub.isCachedAdAvailable()){
			vunglePub.playAd();
		}
	}

	/**
	 * True only when s is one of the nine keys "1,2" to "3,4" and slots contains slot_wild; "2,3"
	 * with a wild gives true, and "1,1" gives false whatever slots holds.
	 */
	private boolean isWild(String s, int[] slots) {
		boolean wild = false;

		if (s.equals("1,2")) {
			for (int slot : slots) {
				if (slot == R.drawable.slot_wild) {
					wild = true;
					break;
				}
			}
		} else if (s.equals("2,2")) {
			for (int slot : slots) {
				if (slot == R.drawable.slot_wild) {
					wild = true;
					break;
				}
			}
		} else if (s.equals("3,2")) {
			for (int slot : slots) {
				if (slot == R.drawable.slot_wild) {
					wild = true;
					break;
				}
			}
		} else if (s.equals("1,3")) {
			for (int slot : slots) {
				if (slot == R.drawable.slot_wild) {
					wild = true;
					break;
				}
			}
		} else if (s.equals("2,3")) {
			for (int slot : slots) {
				if (slot == R.drawable.slot_wild) {
					wild = true;
					break;
				}
			}
		} else if (s.equals("3,3")) {
			for (int slot : slots) {
				if (slot == R.drawable.slot_wild) {
					wild = true;
					break;
				}
			}
		} else if (s.equals("1,4")) {
			for (int slot : slots) {
				if (slot == R.drawable.slot_wild) {
					wild = true;
					break;
				}
			}
		} else if (s.equals("2,4")) {
			for (int slot : slots) {
				if (slot == R.drawable.slot_wild) {
					wild = true;
					break;
				}
			}
		} else if (s.equals("3,4")) {
			for (int slot : slots) {
				if (slot == R.drawable.slot_wild) {
					wild = true;
					break;
				}
			}
		}

		return wild;
	}

}
