/*
 * Handles fragment navigation for an activity that implements ActivityImplemented, which supplies
 * the container id, the home fragment class and the callbacks used on back press. addFragment
 * replaces the container's fragment and always pushes a back-stack entry, after first popping the
 * top entry or the whole stack if the mode asks for it. backPress finishes the activity when the
 * home fragment is showing, goes home when fewer than two entries remain, and otherwise pops one
 * entry.
 */
package callaza.uihelper;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class Fragment_tools {
    public static int MODE_SAVEHST=0;
    public static int MODE_NOSAVEHST=1;
    public static int MODE_CLEAR=2;

    public interface ActivityImplemented{
        int fragmentContainer();
        Class<?> mainFragmentclass();
        FragmentActivity getFragActivity();
        Fragment_tools getftools();
        void tohomefragment(Boolean checkfallback);
       void finishMybaseAct();
    }
    protected FragmentActivity baseact;
    protected FragmentManager manager;

    ActivityImplemented actimplement;
    public Fragment_tools(ActivityImplemented actImplement){
       actimplement=actImplement;
       baseact= actimplement.getFragActivity();
        manager=baseact.getSupportFragmentManager();
    }

    /**
     * @param mode_nosavehistory : '0' apakah akan disimpan history fragmentnya atau tidak
     */
    public void addFragment(Fragment fragment, int mode_nosavehistory)
    {
        FragmentTransaction ft=manager.beginTransaction();
        if (mode_nosavehistory==MODE_NOSAVEHST){
            // Pops the current entry so the new fragment takes its place in history; for example,
            // a stack of A,B followed by adding C leaves A,C.
            manager.popBackStackImmediate();
        }
        else {
            if(mode_nosavehistory==MODE_CLEAR)manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        ft.replace(actimplement.fragmentContainer(), fragment);
        ft.addToBackStack(null);
        ft.commit();
    }
    public void backPress() {
        Boolean inhome=false;

        try {
            // Any failure, such as an empty container, leaves inhome false.
            inhome=manager.findFragmentById(actimplement.fragmentContainer()).getClass()==actimplement.mainFragmentclass();
        } catch (Exception e) { }

        if(inhome){
            actimplement.finishMybaseAct();
        }
        else
        {
            if (manager.getBackStackEntryCount()<2){
                actimplement.tohomefragment(true);
            }
            else manager.popBackStack();
        }
    }

    /**shortcut that adds a fragment through the activity's Fragment_tools */
    public static void addFragment(Activity baseact, Fragment frag, int nosaveHis){
        try {
            ((ActivityImplemented)baseact).getftools().addFragment(frag, nosaveHis);
        } catch (Exception e) {}
    }
}
