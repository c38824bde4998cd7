/*
 * Shows and removes a banner ad inside the activity's iklan container. showAdsInstan builds a
 * fresh helper for the activity and keeps it in a static field. hideAddInstan destroys that
 * helper's ad, hides the container and clears the field. Nothing is shown when Google Play
 * services are unavailable.
 */
package velririo.tajwidlangkap.myads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import velririo.tajwidlangkap.R;

public class AdsHelper {
    private static AdsHelper adsHelper;

    /**
     * Any exception from the availability check counts as unavailable.
     */
    public static boolean isGooglePlayServicesAvailable(Context activity){
        try{
            return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(activity)==ConnectionResult.SUCCESS;
        }catch (Exception ex){}
        return false;
    }

    public static void showAdsInstan(Activity act){
        adsHelper=new AdsHelper(act);
        adsHelper.showAds();
    }

    public static void hideAddInstan(){
        if(adsHelper!=null)
            adsHelper.hideAds();
        adsHelper=null;
    }

    private  Activity act;
    private LinearLayout iklan ;
    private AdView myads;

    private AdsHelper(Activity a){
        act=a;
        // Looked up once per helper. If the activity has no iklan view, this stays null and
        // hideAds skips the container.
        iklan=act.findViewById(R.id.iklan);
    }

    private void showAds(){
        if(!checkPlayServices())return;
        // Empties the container first, so a repeated call in the same activity does not stack
        // banners.
        hideAds();
        iklan.setVisibility(View.VISIBLE);
        try {
            MobileAds.initialize(act,
                    "ca-app-pub-0000000000000000~0000000000");
            myads = new AdView(act);
            myads.setAdSize(AdSize.BANNER);
            myads.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            // The view is added before loadAd. Any failure during setup is printed and swallowed.
            iklan.addView(myads);
            myads.loadAd(adRequest);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void hideAds(){
        try {
            if (myads!=null)myads.destroy();
        }catch (Exception ex){ex.printStackTrace();}
        if(iklan!=null){
            iklan.removeAllViews();
            iklan.setVisibility(View.GONE);
        }
    }

    private boolean checkPlayServices() {
        return isGooglePlayServicesAvailable(act);
    }

}
