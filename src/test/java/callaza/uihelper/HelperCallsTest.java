/*
 * Drives the helper dialogs, the scrolling list layout, the permission check and the asset reader
 * through an activity that is built again before each test. The tests read the views of these
 * helpers directly and click them. Each dialog comes from ask(), which puts a recorder in listen,
 * shows the dialog and then idles the main looper so that the window exists before buttons() and
 * name() look into it. JUnit makes a new instance for each test, so heard starts empty every time
 * and collects only that test's answers.
 */
package callaza.uihelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import callaza.layhelper.LinearWithScroll;
import velririo.tajwidlangkap.R;
import velririo.tajwidlangkap.tools.AssetReader;

/** The helper library's public calls that the app itself does not make. */
@RunWith(RobolectricTestRunner.class)
public class HelperCallsTest {
    /**
     * Built fresh in start() for every test, so no dialog is left over from an earlier test.
     */
    Activity act;
    /**
     * Each yes or no value passed to listen, in click order; a dialog that back dismisses adds
     * nothing here.
     */
    final List<Boolean> heard = new ArrayList<>();

    @Before
    public void start() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The fields are set before ask(), which builds the title and the buttons from them. Idling
     * the looper afterwards runs anything that showing queued. A buttons value of 2 gives No and
     * then Yes; a value of 1 gives Yes alone.
     */
    AskWith_Button ask(String title, int buttons) {
        AskWith_Button ask = new AskWith_Button(act) {
            @Override
            public void listen(Boolean yes) {
                heard.add(yes);
            }
        };
        ask.title = title;
        ask.buttoncount = buttons;
        ask.ask();
        shadowOf(Looper.getMainLooper()).idle();
        return ask;
    }

    /** The button row: the last view of the dialog's column. */
    static ViewGroup buttons(AskWith ask) {
        // This depends on the button row staying the last child of parent_linear; a view added
        // after it would make this return the wrong group.
        return (ViewGroup) ask.parent_linear.getChildAt(ask.parent_linear.getChildCount() - 1);
    }

    static String name(View button) {
        // Each button keeps its label in the child askwith_textname, next to an icon text in
        // askwith_butlogo.
        return ((TextView) button.findViewById(R.id.askwith_textname)).getText().toString();
    }

    @Test
    public void askWithButtonGivesYesOrNoAndCloses() {
        AskWith_Button ask = ask("Sure?", 2);
        assertEquals("Sure?", ask.titletv.getText().toString());
        ViewGroup row = buttons(ask);
        assertEquals("No", name(row.getChildAt(0)));
        assertEquals("Yes", name(row.getChildAt(1)));
        // The Yes button shows the icon_cogs string as its icon text.
        assertEquals(act.getString(R.string.icon_cogs), ((TextView) row.getChildAt(1).findViewById(R.id.askwith_butlogo)).getText().toString());
        // One click both reports the answer to listen and dismisses the dialog.
        row.getChildAt(1).performClick();
        assertFalse(ask.isShowing());

        ask = ask("Sure?", 2);
        buttons(ask).getChildAt(0).performClick();
        assertFalse(ask.isShowing());
        // The first dialog gave true for Yes and the second gave false for No.
        assertEquals(List.of(true, false), heard);

        // A null title hides the title view instead of showing empty text, and a count of 1 keeps
        // only the Yes button.
        ask = ask(null, 1);
        assertEquals(View.GONE, ask.titletv.getVisibility());
        assertEquals(1, buttons(ask).getChildCount());
        assertEquals("Yes", name(buttons(ask).getChildAt(0)));
        View custom = new View(act);
        // replaceScroll must put the new view at the scroll view's old index and take the old view
        // out, so the button row stays last.
        int at = ask.parent_linear.indexOfChild(ask.findViewById(R.id.askwith_scroll));
        ask.replaceScroll(custom);
        assertSame(custom, ask.parent_linear.getChildAt(at));
        assertNull(ask.findViewById(R.id.askwith_scroll));
    }

    @Test
    public void askWithBackClosesOnlyWhileCancelable() {
        AskWith_Button ask = ask("Sure?", 2);
        // With cancelable off, back is ignored; once it is on, the next back dismisses the dialog
        // without calling listen.
        ask.cancelable = false;
        pressBack(ask);
        assertTrue(ask.isShowing());
        ask.cancelable = true;
        pressBack(ask);
        assertFalse(ask.isShowing());
        assertTrue(heard.isEmpty());
    }

    static void pressBack(AskWith ask) {
        // Both down and up are sent because the platform Dialog acts on back when a press it saw
        // go down is released.
        ask.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ask.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void askWithTextEditGivesTheEnteredText() {
        // A one-slot array lets the anonymous class store the result through a final local.
        final String[] result = {null};
        AskWith_textEdit ask = new AskWith_textEdit(act) {
            @Override
            public void textResult(String text) {
                result[0] = text;
            }
        };
        // text is the prompt shown in info, not the starting content of the edit box.
        ask.text = "Your name";
        ask.ask();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your name", ask.info.getText().toString());
        ask.editext.setText("Aisyah");
        // The text dialog has a single confirm button; it passes the edit box's current text to
        // textResult and closes the dialog.
        assertEquals(1, buttons(ask).getChildCount());
        buttons(ask).getChildAt(0).performClick();
        assertEquals("Aisyah", result[0]);
        assertFalse(ask.isShowing());
    }

    @Test
    public void linearWithScrollListSitsInTheScroller() {
        LinearWithScroll list = new LinearWithScroll(act);
        // After construction the content column must sit directly in the scroller, and the root
        // view must already be in the activity's layout as grs_rootview.
        assertSame(list.relativeScroll.scroller, list.listContent.content.getParent());
        assertSame(list.rootview, act.findViewById(R.id.grs_rootview));
        list.listContent.content.addView(new TextView(act));
        assertEquals(1, list.listContent.content.getChildCount());
    }

    @Test
    public void checkPermissionRequestsBothUntilGranted() {
        // Without both storage permissions, check returns false and sends a request. That request
        // is recorded as a started activity that carries the permission names.
        assertFalse(CheckPermission.check(act));
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(act).getNextStartedActivity().getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // Once both permissions are granted, the same call returns true.
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(CheckPermission.check(act));
    }

    @Test
    public void assetReaderCopiesWholeAssetOverAnOldFile() throws Exception {
        File dest = new File(act.getCacheDir(), "clip.wav");
        // The file holds old bytes first, to show that the copy replaces an existing file instead
        // of appending to it or skipping it.
        Files.write(dest.toPath(), "old".getBytes());
        AssetReader.coppyfromAsset(act, "audio/ghunnah.wav", dest.getPath());
        try (InputStream asset = act.getAssets().open("audio/ghunnah.wav")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(dest.toPath()));
        }
        // No sibling file ending in .temp may be left once the copy is done.
        assertFalse(new File(dest.getPath() + ".temp").exists());
        // A missing asset gives an empty string instead of an exception.
        assertEquals("", AssetReader.getStringfromAsset(act, "missing.txt"));
    }
}
