package velririo.tajwidlangkap;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import velririo.tajwidlangkap.tools.AssetReader;

import callaza.uihelper.AsynWithProg;
import callaza.uihelper.Fragment_tools;

public class FHtmlView extends Fragment {
    Activity act;
    WebView  webview;
    ViewGroup rootconteiner;
    LayoutInflater inflater;
    MediaPlayer mp;

    public static final String argTitle = "argTitle";
    public static final String argPath = "argpath";
    String title = "";
    String filepath = "";




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        act = getActivity();
        if(act == null ) return null;
        // Created up front so onPause and onDestroyView find a player even if no clip was ever
        // requested.
        mp = new MediaPlayer();

        try {
            Bundle bundle = getArguments();
            title = bundle.getString(argTitle);
            filepath = bundle.getString(argPath);
        }catch(Exception e){}
        act.setTitle(title);
        this.inflater = inflater;
        this.rootconteiner = container;
        View rootview = inflater.inflate(R.layout.f_htmlview,rootconteiner,false);
        webview = rootview.findViewById(R.id.fh_web);
        webview.getSettings().setJavaScriptEnabled(true);

        // Page scripts reach JSListener as the object "velririo".
        webview.addJavascriptInterface(new JSListener(), "velririo");
        new HtmlStringLoad(rootconteiner,inflater).myExecute();
        return rootview;
    }
    /**
     * Each request releases the previous player and builds a new one, so only one clip plays at a
     * time. A missing file or a failed prepare leaves the new player silent. Synchronized with
     * onPause and onDestroyView, since page scripts call it on the bridge's own thread.
     */
    synchronized void playAudio(String audiofilename){
        if(mp != null){
            try {
                if(mp.isPlaying())mp.stop();
                mp.release();
            }catch (Exception e){}
        }
        mp = new MediaPlayer();
        AssetFileDescriptor descriptor = null;
        try {
            // The name is a path relative to the assets root; openFd only works for assets stored
            // uncompressed in the APK.
            descriptor = act.getAssets().openFd(audiofilename);

            // An asset is a slice of the APK file, so the offset and length select just that clip.
            mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();

            // prepare blocks the calling thread until the clip is ready.
            mp.prepare();
            mp.setVolume(1f, 1f);

            mp.start();
        }catch(Exception e){}
        
        


    }

    class HtmlStringLoad extends AsynWithProg{

        String htmlsting = "";


        public HtmlStringLoad(ViewGroup rootcontainer, LayoutInflater inflater) {
            super(rootcontainer, inflater);
        }

        @Override
        protected String doInBackground(String... params) {
            // the page content is inserted into the shared html template
            htmlsting = AssetReader.getStringfromAsset(act,"index.html");
            String data = AssetReader.getStringfromAsset(act,"data/"+filepath);
            // replace swaps every occurrence of the marker; the result reaches the UI thread
            // through the htmlsting field, not the return value.
            htmlsting = htmlsting.replace("[mycontentfromdb]",data);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // With the assets folder as base URL, relative links and scripts in the page resolve
            // against the bundled assets.
            webview.loadDataWithBaseURL("file:///android_asset/", htmlsting, "text/html", "UTF-8", null);
        }
    }
    class JSListener{

        @JavascriptInterface
        public void loadurl(String url)
        {
            // The prefix test also matches https links, which open in whatever app handles
            // ACTION_VIEW.
            if(url.startsWith("http")){
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                act.startActivity(browserIntent);
                return;
            }
            if(url.startsWith("qtaudio://")){
                url = url.substring("qtaudio://".length());
                playAudio(url);
            }
        }
    }



    public static void goHere(Activity act, MainMenu.JSContent jsc){
        Fragment fr = new FHtmlView();
        Bundle bd = new Bundle();
        bd.putString(argTitle,jsc.title);
        bd.putString(argPath,jsc.file);


        fr.setArguments(bd);



        // Unlike the list screens, which pass MODE_CLEAR, this passes MODE_SAVEHST to
        // Fragment_tools.
        Fragment_tools.addFragment(act,fr, Fragment_tools.MODE_SAVEHST);
    }

    @Override
    public synchronized void onPause() {
        super.onPause();

        // The player is only stopped here, not released. The next playAudio call or onDestroyView
        // releases it.
        if(mp != null){
            try {
                if(mp.isPlaying())mp.stop();

            }catch (Exception e){}
        }
    }

    @Override
    public synchronized void onDestroyView() {
        super.onDestroyView();
        if(mp != null)mp.release();
    }
}
