// Stand-in for Google Mobile Ads' SDK entry point, an ad service that is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
