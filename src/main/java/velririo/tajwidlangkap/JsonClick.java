/*
 * Routes taps on list rows: setClick stores a JSContent as the view's tag and attaches one shared
 * listener, which reads it back, runs the optional beforeclick hook, then opens the entry.
 */
package velririo.tajwidlangkap;

import android.app.Activity;
import android.view.View;

public class JsonClick {

    Activity act;
public static interface CB{
    public void go(MainMenu.JSContent jsc);
}
public CB beforeclick;

public JsonClick(Activity act){
    this.act = act;
}

View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        MainMenu.JSContent jsc = null;
        try{
            jsc = (MainMenu.JSContent) view.getTag();
        }catch(Exception e){}
        // Views whose tag is missing or not a JSContent are ignored.
        if(jsc == null)return;
        if(beforeclick != null) beforeclick.go(jsc);
        // "array" entries open another list, everything else is shown as html
        if(jsc.type.equals("array")){
            FTajwidSub.goHere(act,jsc);
        }else{

            FHtmlView.goHere(act,jsc);
        }


    }
};
    public void setClick(View v, MainMenu.JSContent jsc){

        v.setTag(jsc);
        v.setOnClickListener(clickListener);

    }
}
