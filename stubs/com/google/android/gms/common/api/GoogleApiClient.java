// Stand-in for Google Play services' client, part of a sign-in service that is not rebuilt here. A
// built client reports connected at once and keeps the scores submitted through it.
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
    /** Best score per leaderboard id, as the games service would keep it. */
    public final Map<String, Long> scores = new HashMap<>();

    private GoogleApiClient() {
    }

    public boolean isConnecting() {
        return false;
    }

    public boolean isConnected() {
        return true;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
