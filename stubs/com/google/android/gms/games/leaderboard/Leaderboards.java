/* Stand-in for Google Play games' leaderboards (not served here): keeps the scores in this process. */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {

	public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

	/** The best score of each player, by leaderboard id. */
	private final Map<String, Map<String, Long>> scores = new HashMap<String, Map<String, Long>>();

	public static class LoadPlayerScoreResult {
		private final Status status;
		private final LeaderboardScore score;

		LoadPlayerScoreResult(int statusCode, LeaderboardScore score) {
			this.status = new Status(statusCode);
			this.score = score;
		}

		public Status getStatus() {
			return status;
		}

		public LeaderboardScore getScore() {
			return score;
		}
	}

	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}

	/**
	 * Unlike Play Games, which sends scores to its servers, this stub keeps each player's best in
	 * memory only.
	 */
	public synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		Map<String, Long> board = scores.get(leaderboardId);
		if (board == null) {
			board = new HashMap<String, Long>();
			scores.put(leaderboardId, board);
		}
		Long best = board.get(client.getPlayerId());
		board.put(client.getPlayerId(), best == null ? score : Math.max(best, score));
	}

	/** The player's rank among the kept scores; a status other than OK when signed out or unscored. */
	public synchronized PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client,
			String leaderboardId, int timeSpan, int collection) {
		Map<String, Long> board = scores.get(leaderboardId);
		Long mine = board == null ? null : board.get(client.getPlayerId());
		// Unlike Play Games, this stub ignores timeSpan and collection and ranks against every
		// kept score.
		if (!client.isConnected() || mine == null) {
			return new PendingResult<LoadPlayerScoreResult>(
					new LoadPlayerScoreResult(GamesStatusCodes.STATUS_CLIENT_RECONNECT_REQUIRED, null));
		}
		long rank = 1;
		for (long other : board.values()) {
			if (other > mine) {
				rank++;
			}
		}
		return new PendingResult<LoadPlayerScoreResult>(
				new LoadPlayerScoreResult(GamesStatusCodes.STATUS_OK, new LeaderboardScore(rank)));
	}
}
