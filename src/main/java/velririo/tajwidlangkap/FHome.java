/*
 * Builds the home screen: a scrollable list with one row per entry of the asset data/index.json,
 * followed by the fixed entries from MainMenu.getMenus. The list's content view is handed to a
 * JsonViewCreate, whose beforeclick hook highlights the tapped entry in MainActivity's drawer
 * before the entry opens.
 */
package velririo.tajwidlangkap;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callaza.layhelper.Drawer_butMenu;
import callaza.layhelper.LayoutHelper;
import callaza.layhelper.LinearListContent;
import callaza.layhelper.RelativeScroll;
import callaza.uihelper.Fragment_tools;

public class FHome extends Fragment {

    Activity act;
    JsonViewCreate jsonloader;
    LinearListContent linearListContent;
    LayoutInflater layinflater;
    ViewGroup rootcontainer;

    View.OnClickListener clickmenu =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainMenu.goClick(act,v);
        }
    };
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        act = getActivity();
        // With no attached activity there is nothing to title or navigate from, so no view is
        // returned.
        if(act == null) return null;


        RelativeScroll scroll = new RelativeScroll();

        View fragroot = LayoutHelper.setByInflate(scroll,inflater,container,false);
        rootcontainer = scroll.rootview;


        linearListContent = new LinearListContent();
        // The list goes inside the scroller; fragroot, inflated without attaching, is the view the
        // fragment returns.
        LayoutHelper.setByInflate(linearListContent,inflater,scroll.scroller,true);

        layinflater = inflater;

        act.setTitle(R.string.app_name);

        jsonloader = new JsonViewCreate(act,linearListContent.content);
        jsonloader.jsonClick.beforeclick = new JsonClick.CB() {
            @Override
            public void go(MainMenu.JSContent jsc) {
                if(jsc == null) return;
                // Only MainActivity has the drawer rows that markMenu recolors.
                if(act instanceof MainActivity){
                    ((MainActivity) act).markMenu(jsc.file);
                }
            }
        };

        addMenu();

        return fragroot;
    }

    private void addMenu(){

        // the extra menu entries are appended after the json list has been built
        jsonloader.cb = new JsonViewCreate.CallBack() {
            @Override
            public void go() {
                for (MainMenu.MenuItem item : MainMenu.getMenus()) {
                    Drawer_butMenu bmenu = new Drawer_butMenu();
                    LayoutHelper.setByInflate(bmenu, layinflater, linearListContent.content, true);
                    // The tag is the entry's string resource id, which MainMenu.goClick compares
                    // to pick an action.
                    bmenu.rootview.setTag(item.name);
                    bmenu.rootview.setOnClickListener(clickmenu);
                    bmenu.aw.setTextColor(item.color);
                    bmenu.aw.setText(item.icon);
                    bmenu.aw.setBackgroundColor(item.background);
                    bmenu.tv.setText(item.name);
                }
            }
        };

        // Reads data/index.json through loadJsonSub on every call, bypassing the cache in
        // MainMenu.loadJson.
        jsonloader.loadJson(rootcontainer,layinflater,"data/index.json");
    }

    public static void gohere(Activity act){
        Fragment_tools.addFragment(act,new FHome(), Fragment_tools.MODE_CLEAR);
    }
}
