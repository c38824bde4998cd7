/*
 * Full-screen dialog that hands its setup and dismissal steps to a CallbackDialog. onCreate styles
 * the window as a dimmed full-screen overlay, then fires EVENT_AFTERCREATE so the callback can set
 * the content view. dismiss fires EVENT_BEFORE_DISMIS, performs the real dismiss, then fires
 * EVENT_AFTERDISMIS.
 */
package callaza.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;

public class MyCostumDialog extends Dialog {
    public static int  EVENT_AFTERCREATE=1;
    public static int   EVENT_BEFORE_DISMIS=2;

    public static int   EVENT_AFTERDISMIS=3;


    CallbackDialog callback;
    
    
    public MyCostumDialog(Context context,CallbackDialog call)
    {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        // The callback must be non-null, because onCreate and dismiss call it without a check.
        callback=call;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // 0xaa000000 is ARGB: alpha 0xaa (170 of 255) over black, so the content behind shows
        // through darkened.
        window.setBackgroundDrawable(new ColorDrawable(0xaa000000));
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        callback.eventCall(this,EVENT_AFTERCREATE);
    }

    @Override
    public void dismiss() {
        callback.eventCall(this,EVENT_BEFORE_DISMIS);
        super.dismiss();
        callback.eventCall(this,EVENT_AFTERDISMIS);
    }

    public interface CallbackDialog{
        void eventCall(MyCostumDialog dialog,int event);
    }
}
