package velririo.tajwidlangkap;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velririo.tajwidlangkap.myads.AdsHelper;

import callaza.layhelper.LayoutHelper;
import callaza.layhelper.LinearListContent;
import callaza.layhelper.RelativeScroll;
import callaza.uihelper.Fragment_tools;

public class FTajwidSub extends Fragment {
    public static final String ARG_T = "TITLEARG";
    public static final String ARG_file = "FILEARG";
    String title = "";
    String filepath = "";

    Activity act;
    JsonViewCreate jsonloader;
    LinearListContent linearListContent;
    LayoutInflater layinflater;
    ViewGroup rootcontainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        act = getActivity();
       if(act ==null)return null;

       RelativeScroll scroll = new RelativeScroll();
       View fragroot = LayoutHelper.setByInflate(scroll,inflater,container, false );
        rootcontainer  = scroll.rootview;
        linearListContent = new LinearListContent();

        LayoutHelper.setByInflate(linearListContent,inflater,scroll.scroller,true);

       try {
           Bundle args = getArguments();
           title = args.getString(ARG_T);
           filepath = args.getString(ARG_file);
       }catch(Exception ex){}

        layinflater = inflater;

        act.setTitle(title);

        jsonloader = new JsonViewCreate(act,linearListContent.content);

        AdsHelper.showAdsInstan(act);

        setContent();




        return fragroot;
    }
    /**
     * Unlike FHome, no beforeclick hook or extra entries are set, so taps here do not recolor the
     * drawer.
     */
    void setContent(){

        jsonloader.loadJson(rootcontainer,layinflater,"data/"+filepath);

    }
    public static void goHere(Activity act, MainMenu.JSContent jsc){
        Fragment fr = new FTajwidSub();
        Bundle bd = new Bundle();
        bd.putString(ARG_T,jsc.title);
        bd.putString(ARG_file,jsc.file);


        fr.setArguments(bd);


        // This is the same mode FHome.gohere uses, unlike FHtmlView's MODE_SAVEHST.
        Fragment_tools.addFragment(act,fr, Fragment_tools.MODE_CLEAR);
    }


}
