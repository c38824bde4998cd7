/*
 * Turns a JSON index asset into rows of a LinearLayout: loadJson has MainMenu parse the file in
 * the background. It then appends one Drawer_butMenu per entry, each with a pencil icon and a
 * click routed by the shared jsonClick, and finally runs cb.
 */
package velririo.tajwidlangkap;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import callaza.layhelper.Drawer_butMenu;
import callaza.layhelper.LayoutHelper;

public class JsonViewCreate {

    Activity act;
    LinearLayout linear;
    LayoutInflater inflater;
public JsonClick jsonClick;


        public JsonViewCreate(Activity act, LinearLayout linearview){
            this.act = act;
            linear = linearview;
            jsonClick = new JsonClick(act);

        }

    static interface CallBack{
        public void go();
    }
    public CallBack  cb;
    public void loadJson(ViewGroup rootcontainer, LayoutInflater inflater, String jasonfile){
            // Kept in a field because the rows are built later, in the parse callback.
            this.inflater = inflater;

            MainMenu.loadJsonSub(jasonfile, rootcontainer, inflater, new MainMenu.Callback() {
                @Override
                public void go(MainMenu.JSContent[] listjs) {
                    // A failed parse adds no rows and skips cb.
                    if (listjs == null) return;
                    for (int i = 0; i < listjs.length; i++) {
                        MainMenu.JSContent jsc = listjs[i];
                        Drawer_butMenu bmenu = new Drawer_butMenu();
                        LayoutHelper.setByInflate(bmenu, JsonViewCreate.this.inflater, linear, true);
                        bmenu.tv.setText(jsc.title);
                        bmenu.aw.setText(R.string.icon_pencil);


                        jsonClick.setClick(bmenu.rootview, jsc);
                    }
                    // Runs after the loop, so rows added by cb come below the JSON entries.
                    if(cb!= null) cb.go();

                }
            });
        }
}
