package callaza.uihelper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Storage permission helper; below API 23 permissions are granted at install, so it always returns
 * true there.
 */
public class CheckPermission {

    /**check for read and write sd permission and request it
     * @return true if already granted*/
    public static boolean check(Activity activity){
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M)return true;
        int x= activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int y= activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(x== PackageManager.PERMISSION_GRANTED&&y==PackageManager.PERMISSION_GRANTED)return true;
        else{
            // One request for both, since a second request is refused while the first is pending.
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            return false;
        }
    }
}
