package callaza.uihelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens app store pages with ACTION_VIEW intents.
 */
public class ActivitySwitch {

    /** the store's list of the maker's apps */
    public static void goQtApps(Activity act){
        // Opens a market: link, which the store app on the device handles.
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:velririo")));
    }

    /** this app's own store page, found by its package name */
    public static void goCheckUpdate(Activity act){
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+act.getPackageName())));
    }
}
