// Stand-in for the Google Mobile Ads SDK (not served by the registries here): nothing to set up offline.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing, unlike the SDK's setup.
     */
    public static void initialize(Context context, String appId) {
    }
}
