/*
 * Hosts the app in a drawer layout whose primary content holds the fragments managed by
 * Fragment_tools. onCreate builds the drawer, then loads the main index through MainMenu's cache.
 * When the index arrives, the home fragment is shown, one drawer row per entry is added and
 * remembered in listtajwidmenu, and the fixed extra rows follow. A drawer tap closes the drawer
 * and highlights the chosen row before JsonClick navigates, and titles set by fragments are
 * mirrored into the drawer.
 */
package velririo.tajwidlangkap;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import velririo.tajwidlangkap.myads.AdsHelper;

import callaza.layhelper.Drawer_butMenu;
import callaza.layhelper.Drawer_helper;
import callaza.layhelper.LayoutHelper;
import callaza.mydialog.AskToClose;
import callaza.uihelper.Fragment_tools;

public class MainActivity extends FragmentActivity implements Fragment_tools.ActivityImplemented {
    public Fragment_tools ftool;
    Drawer_helper drawer;
    public Drawer_butMenu[] listtajwidmenu;
    JsonClick jsonClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        drawer = new Drawer_helper(getLayoutInflater());
        ftool = new Fragment_tools(this);

        LayoutHelper.setByActivity(drawer,this);
        jsonClick = new JsonClick(this);
        // Runs before navigation, so the drawer is already closing when the next fragment is
        // added.
        jsonClick.beforeclick = new JsonClick.CB() {
            @Override
            public void go(MainMenu.JSContent jsc) {
                drawer.closeOpenDrawer();
                markMenu(jsc.file);
            }
        };
        AdsHelper.showAdsInstan(this);

        menuSetDrawerMenu();

    }



    private void menuSetDrawerMenu(){

        MainMenu.loadJson(drawer.primary_content,getLayoutInflater(),new MainMenu.Callback() {
            @Override
            public void go(MainMenu.JSContent[] listjs) {
                // Called before the null check, so the home screen opens even when the index fails
                // to parse; the drawer then gets no rows at all.
                tohomefragment(true);
                if(listjs == null)return;

                // Kept so markMenu can find these rows later; the extra rows from addLastMenu are
                // not in it.
                listtajwidmenu = new Drawer_butMenu[listjs.length];
                for(int i=0; i< listjs.length;i++){
                    MainMenu.JSContent jsc = listjs[i];
                    Drawer_butMenu dmenu = drawer.addButMenu(R.string.icon_pencil,0);
                    dmenu.tv.setText(jsc.title);
                    listtajwidmenu[i] = dmenu;
                    jsonClick.setClick(dmenu.rootview,jsc);
                }
                addLastMenu();
            }
        });

    }

    /**
     * Compares by file name, so every row pointing at that file is marked. A match gets 0xffffff,
     * whose alpha byte is zero, in place of the callaza_menubut drawable that the other rows get
     * back.
     */
    public void markMenu(String filename){
        // Before the drawer rows exist there is nothing to mark.
        if(listtajwidmenu  == null)return;
        for(Drawer_butMenu db:listtajwidmenu){
            MainMenu.JSContent jsc = null;
            try{
                jsc = (MainMenu.JSContent) db.rootview.getTag();
            }catch(Exception ex){}
            if(jsc == null)continue;
            if(jsc.file.equals(filename)){
                db.rootview.setBackgroundColor(0xffffff);
            }else {
                db.rootview.setBackgroundResource(R.drawable.callaza_menubut);
            }
        }
    }

    View.OnClickListener clickmenu = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainMenu.goClick(MainActivity.this,v);
        }
    };
    private void addLastMenu(){

        for(MainMenu.MenuItem item: MainMenu.getMenus()){
            Drawer_butMenu db = drawer.addButMenu(item.icon,item.name);
            // The name's string resource id becomes the tag that MainMenu.goClick compares.
            db.rootview.setTag(item.name);
            db.rootview.setOnClickListener(clickmenu);
            db.aw.setTextColor(item.color);
            db.aw.setBackgroundColor(item.background);
        }
    }


    @Override
    public void tohomefragment(Boolean iswelcome) {

        FHome.gohere(this);
    }

    @Override
    public Class<?> mainFragmentclass() {
        return FHome.class;
    }

    @Override
    public Fragment_tools getftools() {
        return ftool;
    }

    @Override
    public void finishMybaseAct() {
        AskToClose.showDialog(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Fragments call act.setTitle, so their titles also show in the drawer.
        drawer.title.setText(title);

    }

    @Override
    protected void onDestroy() {
        // Frees the banner and the helper's hold on this activity.
        AdsHelper.hideAddInstan();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        ftool.backPress();
    }

    @Override
    public int fragmentContainer() {
        return R.id.drawer_primary_content;
    }

    @Override
    public FragmentActivity getFragActivity() {
        return this;
    }
}
