package velririo.tajwidlangkap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The app's start: runs the real MainActivity in Robolectric, taps the texts given in -Dtaps
 * ("back" presses back), then prints the screen and writes target/screen.png.
 * mvn -q test -Dtest=Start -Dtaps="First title,back"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Activity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(act);
        String taps = System.getProperty("taps", "");
        // Without this check, an empty property would split into one empty tap.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            // A shown dialog takes back first, as on a device.
            if (tap.trim().equals("back")) {
                Dialog dialog = topDialog();
                if (dialog != null) dialog.onBackPressed(); else act.onBackPressed();
                settle(act);
            } else {
                tap(act, tap.trim());
            }
        }
        System.out.println("Title: " + act.getTitle() + (act.isFinishing() ? " (closed)" : ""));
        for (View v : shown(act, TextView.class)) System.out.println("  " + ((TextView) v).getText());
        for (View w : shown(act, WebView.class)) System.out.println(shadowOf((WebView) w).getLastLoadDataWithBaseURL().data);
        // target/ must already exist; FileOutputStream does not create folders.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            draw(act).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Clicks the clickable view that holds the shown text, topmost first, then settles. */
    static void tap(Activity act, String text) throws InterruptedException {
        View target = null;
        // The last match wins, which is the topmost because shown() lists the activity, then the
        // dialog, in drawing order.
        for (View v : shown(act, TextView.class)) if (((TextView) v).getText().toString().equals(text)) target = v;
        while (target != null && !target.isClickable()) target = target.getParent() instanceof View ? (View) target.getParent() : null;
        if (target == null) throw new AssertionError("nothing to tap holds \"" + text + "\"");
        target.performClick();
        settle(act);
    }

    /** Lets the looper and the drawer animation run for a while, and the background tasks finish. */
    static void settle(Activity act) throws InterruptedException {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // At least 50 rounds of 20 ms looper time (1 s); while AsyncTask threads are busy, up to
        // 1000 rounds (20 s), with real sleeps so those threads can run.
        for (int i = 0; i < 50 || (tasks.getActiveCount() > 0 && i < 1000); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            draw(act);
            Thread.sleep(10);
        }
    }

    static Bitmap draw(Activity act) {
        View decor = act.getWindow().getDecorView();
        // createBitmap throws on zero width or height, which a decor view that is not laid out
        // reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = topDialog();
        // The dialog is drawn over the activity on the same canvas.
        if (dialog != null) dialog.getWindow().getDecorView().draw(canvas);
        return bitmap;
    }

    static Dialog topDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; only a showing one counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The shown views of a type (TextViews with text) of the activity, then of a dialog on top, in drawing order. */
    static List<View> shown(Activity act, Class<?> type) {
        List<View> all = views(act.getWindow().getDecorView());
        Dialog dialog = topDialog();
        if (dialog != null) all.addAll(views(dialog.getWindow().getDecorView()));
        List<View> found = new ArrayList<>();
        for (View v : all) {
            // Empty TextViews are skipped so they cannot match or print blank lines.
            if (v.isShown() && type.isInstance(v) && !(v instanceof TextView && ((TextView) v).getText().length() == 0)) found.add(v);
        }
        return found;
    }

    /** A view and all views under it, in order. */
    static List<View> views(View v) {
        // The view comes before its children, depth first.
        List<View> found = new ArrayList<>(Arrays.asList(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return found;
    }
}
