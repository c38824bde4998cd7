/*
 * Configures a dimmed full-screen window and, on creation, finds the title view and the linear and
 * frame containers so subclasses and callers can fill them. Set the title field before show,
 * because onCreate passes it to setTitleAsk; after creation, call setTitleAsk directly. ask simply
 * shows the dialog, and back press dismisses it only while cancelable is true.
 */
package callaza.uihelper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import velririo.tajwidlangkap.R;

/**
 * Base full-screen dialog built from callaza_askwith; subclasses add views in onCreate after
 * calling super.
 */
public class AskWith extends Dialog {

    public Boolean cancelable=true;
    public String title;
    public TextView titletv;
    Activity act;
    public LinearLayout parent_linear;
    public FrameLayout parent_framelayout;
    public AskWith(Activity con)
    {
        super(con, android.R.style.Theme_Black_NoTitleBar);
        act=con;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0xaa000000));
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.callaza_askwith);
        parent_linear=findViewById(R.id.askwith_linearparent);
        parent_framelayout=findViewById(R.id.askwith_framlayout);
        titletv=findViewById(R.id.askwith_title);
        setTitleAsk(title);
    }

    /**
     * A null title hides the view as GONE, so it takes no space; any non-null text, even an empty
     * one, shows it. This only works after onCreate, since titletv is unset before that.
     */
    public void setTitleAsk(String s){
        if (s!=null){
            titletv.setText(s);
            titletv.setVisibility(View.VISIBLE);
        }else {
            titletv.setVisibility(View.GONE);
        }
    }


    public void setCostumView(){
    }


    /**
     * Puts the given view at the scroll view's index in the same parent, so it keeps that place
     * among its siblings. For example, if the scroll view is child 1 of 3, the new view becomes
     * child 1. Call this after onCreate and only once, since the scroll view is gone afterwards.
     */
    public void replaceScroll(View view){
        View scroll= findViewById(R.id.askwith_scroll);
        ViewGroup grupnya=(ViewGroup)scroll.getParent();
        int pos=grupnya.indexOfChild(scroll);
        grupnya.removeView(scroll);
        grupnya.addView(view,pos);
    }
    public void onBackPressed() {
        if(cancelable)dismiss();
    }
    public void ask(){
        show();
    }
}
