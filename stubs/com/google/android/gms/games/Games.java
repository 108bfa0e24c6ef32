// Stand-in for Play Games, a sign-in and leaderboard service that is not rebuilt here.
// Leaderboards keeps each submitted score in the client, and its leaderboard Intent names the
// leaderboard and carries the score kept for it.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public final class Games {
    public static final Api API = new Api();
    public static final Scope SCOPE_GAMES = new Scope();

    private Games() {
    }

    public static final class Leaderboards {
        public static final String ACTION_VIEW = "com.google.android.gms.games.VIEW_LEADERBOARD";

        private Leaderboards() {
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long best = client.scores.get(leaderboardId);
            if (best == null || score > best) {
                client.scores.put(leaderboardId, score);
            }
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            Intent intent = new Intent(ACTION_VIEW);
            intent.putExtra("leaderboardId", leaderboardId);
            Long best = client.scores.get(leaderboardId);
            intent.putExtra("score", best == null ? 0L : best);
            return intent;
        }
    }
}
