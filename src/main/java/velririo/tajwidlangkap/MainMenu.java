/*
 * Loads the app's JSON index assets and defines the fixed extra menu entries. ParseJson reads an
 * asset on a background task, turns a JSON array of objects into JSContent records and hands them
 * to its Callback when done. loadJsonSub starts one such parse, and loadJson adds a cache for
 * data/index.json in savedjscontent. goClick handles taps on the extra entries, whose view tags
 * are the string resource ids from getMenus.
 */
package velririo.tajwidlangkap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import velririo.tajwidlangkap.tools.AssetReader;

import callaza.uihelper.ActivitySwitch;
import callaza.uihelper.AsynWithProg;

public class MainMenu {
    static JSContent[] savedjscontent;
/**
 * One index entry: a display title, a file path under data/, and a type, where array means another
 * index and anything else a page.
 */
public static class JSContent{
    public String title;
    public String file;
    public String type;
}

    public static class ParseJson extends AsynWithProg {

        Context ctx;
        String jsonasetpath;
        JSContent[] jscontent;

        public ParseJson(ViewGroup rootcontainer,LayoutInflater inflater, String jsonasetpath ){
            super(rootcontainer,inflater);

            ctx = rootcontainer.getContext();

            this.jsonasetpath = jsonasetpath;
        }

        public Callback cb;
        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread; the result goes back through the jscontent field, not the
            // return value.
            String alljson = AssetReader.getStringfromAsset(ctx,this.jsonasetpath);
            try{
                // If the text is not a JSON array, the exception is swallowed, jscontent stays
                // null and the callback receives null.
                JSONArray jarray = new JSONArray(alljson);
                if(jarray == null) return null;
                int jlen = jarray.length();
                jscontent = new JSContent[jlen];
                for(int i=0; i < jlen; i++){
                    // Each object needs the string keys title, file and type.
                    JSONObject jobj = jarray.getJSONObject(i);
                    JSContent jsc = new JSContent();
                    jsc.title = jobj.getString("title");
                    jsc.file = jobj.getString("file");
                    jsc.type = jobj.getString("type");
                    jscontent[i] = jsc;
                }

            }catch(Exception ex){}
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Called on the UI thread, so callbacks may add views directly.
            if(cb != null) cb.go(jscontent);
        }
    }

    public static interface Callback{
public void go(JSContent[] jscontent);

}

    public static class MenuItem{
        public MenuItem(int iconint,int nameint, int color,int background){
            icon = iconint;
            name = nameint;
            this.color = color;
            this.background = background;
        }
        public int color;
        public int background;
        public int icon;
        public int name;
    }


    public static void goClick(Activity act, View menuview){
        Log.d("myapp","rrrrrrrrrrrrrr");
        int menuname = -1;
        try{
            // A tag that is not an integer leaves -1, which matches no action.
            menuname= (int)menuview.getTag();
        }catch(Exception ex){}
        if(menuname == R.string.velririo_apps){
            Log.d("myapp","got to qt apps");
            ActivitySwitch.goQtApps(act);
            return ;
        }

        if(menuname == R.string.check_update){
            Log.d("myapp","got to qt apps");
            ActivitySwitch.goCheckUpdate(act);
            return ;
        }

    }
/**
 * Builds a new array on each call: two entries with white icon text on a 0xffff9000 background.
 */
public static MenuItem[] getMenus(){
        return new MenuItem[]{
                new MenuItem(R.string.icon_user_tie,R.string.velririo_apps,Color.WHITE,0xffff9000),
                new MenuItem(R.string.icon_cogs,R.string.check_update,Color.WHITE,0xffff9000),
        };
}
    // the main index is parsed once and cached for later calls
    public static void loadJson(ViewGroup rootcontainer, LayoutInflater inflater, final Callback callback ){
        // A cached index is handed back synchronously, before loadJson returns, rather than after
        // a background parse.
        if(savedjscontent != null  ){
            callback.go(savedjscontent);
            return;
        }
        loadJsonSub("data/index.json",rootcontainer,inflater,new Callback(){
            public void go(JSContent[] jscontent) {
                // A failed parse stores null, so the next call parses again.
                savedjscontent = jscontent;
                callback.go(savedjscontent);
            }
        });
    }

    public static void loadJsonSub(String asetpath, ViewGroup rootcontainer, LayoutInflater inflater, final Callback callback ){

        MainMenu.ParseJson jsa= new MainMenu.ParseJson(rootcontainer,inflater,asetpath);

        jsa.cb = callback;
        jsa.myExecute();
    }
}
