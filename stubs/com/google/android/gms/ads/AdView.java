// Stand-in for the Google Mobile Ads SDK (not served by the registries here): no network, so a
// loaded ad is a plain banner-sized placeholder with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize adSize = AdSize.BANNER;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    /**
     * Ignores the id; the SDK's loadAd throws when no unit id was set.
     */
    public void setAdUnitId(String id) {
    }

    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        setWidth((int) (adSize.width * density));
        setHeight((int) (adSize.height * density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF37474F);
        setTextColor(0xFFFFFFFF);
        setText("Ad");
    }

    public void destroy() {
        setText("");
    }
}
