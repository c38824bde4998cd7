/*
 * Builds a scrollable list in two steps. Each constructor binds a RelativeScroll through one of
 * LayoutHelper's routes, then setList inflates a LinearListContent into its scroll view and
 * attaches it. Callers reach the list through listContent.content and the outer view through
 * rootview.
 */
package callaza.layhelper;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LinearWithScroll {
    public RelativeScroll relativeScroll;
    public LinearListContent listContent;
    public View rootview;

    /**
     * Must run after relativeScroll is bound, because it reads scroller and rootview from it.
     */
    private void setList(LayoutInflater inflator){
        listContent=new LinearListContent();
        LayoutHelper.setByInflate(listContent,inflator,relativeScroll.scroller,true);
        rootview=relativeScroll.rootview;
    }

    public LinearWithScroll(Activity activity){
        relativeScroll=new RelativeScroll();
        LayoutHelper.setByActivity(relativeScroll, activity);
        setList(activity.getLayoutInflater());
    }

    public LinearWithScroll(Dialog dialog){
        relativeScroll= new RelativeScroll();
        LayoutHelper.setByDialog(relativeScroll,dialog);
        setList(dialog.getLayoutInflater());
    }

    public LinearWithScroll(LayoutInflater inflator,
                            ViewGroup rootview,
                            boolean attachToRoot){
        relativeScroll= new RelativeScroll();
        LayoutHelper.setByInflate(relativeScroll,inflator,rootview,attachToRoot);
        setList(inflator);
    }

    /**
     * The include view is bound as it is; the inflater is used only for the inner list.
     */
    public LinearWithScroll(LayoutInflater inflator,View include){
        relativeScroll= new RelativeScroll();
        LayoutHelper.setByInclude(relativeScroll,include);
        setList(inflator);
    }
}
