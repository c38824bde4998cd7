/*
 * TextView that draws with an icon font and darkens itself while pressed. The font is loaded once
 * from assets and shared through a static field. Each constructor calls setCostumFont, which also
 * reads android:textSize from the XML and reapplies it in dp. While the view is clickable, touch
 * down draws a dark overlay, and up or cancel clears it and calls performClick.
 */
package callaza.uihelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * simple TextView with awesome icon
 *
 * need: asset folder with "icomoon.ttf"
 */
public class AwesomeTextView extends TextView {
    /**
     * Static cache, so the asset is read only on first use. If loading fails, the field stays null
     * and the next view tries again.
     */
    public static Typeface myF;

    Context _context;
    Boolean click=false;

    public AwesomeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
        _context=context;
        setCostumFont(attrs);
    }

    public AwesomeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        _context=context;
        setCostumFont(attrs);
    }


    public AwesomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context=context;
        setCostumFont(attrs);
    }

    public AwesomeTextView(Context context) {
        super(context);
        _context=context;
        setCostumFont(null);
    }
    private void setCostumFont(AttributeSet attrs){
        try {
            if(myF==null)
            {

                myF=Typeface.createFromAsset(_context.getAssets(),"icomoon.ttf");
                Log.d("myapp","loading font");
            }
            setTypeface(myF);
        } catch (Exception e) {}
        try {
            // Reads the raw attribute string; for example, "18sp" becomes 18 and is applied as 18
            // dp. A missing attribute, null attrs or another unit such as "12dp" throws and is
            // ignored, which keeps the size TextView already set.
            int x=Math.round(  Float.parseFloat(attrs.getAttributeValue("http://schemas.android.com/apk/res/android","textSize").replace("sp","")));
            if (x>0)setTextSizeInDP(x);
        } catch (Exception e) {}
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (click)canvas.drawColor(0x99000000);
        super.onDraw(canvas);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.isClickable())return super.onTouchEvent(event);
        int action=event.getAction();
        // Every event except down clears the flag. A move does not invalidate, so the overlay
        // lasts until the next redraw.
        click=false;
        if (action== MotionEvent.ACTION_DOWN){
            click=true;
            invalidate();
            return true;
        }

        if(action== MotionEvent.ACTION_CANCEL||action==MotionEvent.ACTION_UP)
        {
            click=false;
            invalidate();
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * @param dp value dependent pixel
     */
    public void setTextSizeInDP(int dp){
        setTextSize(TypedValue.COMPLEX_UNIT_DIP,dp);
    }

}
