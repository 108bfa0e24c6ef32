// Stand-in for Google Mobile Ads' listener, an ad service that is not rebuilt here. The app
// overrides the callbacks; since no ad ever loads, none of them is called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
