/*
 * Checks the app's navigation from start to end by building the real MainActivity and driving it
 * with the Start helpers. tap() clicks the clickable view that holds a shown text, and settle()
 * runs the looper, the drawing and the background tasks until they are done. The home screen lists
 * topic entries and then two extra entries, both in the main column and in the side drawer. rows()
 * reads those titles back in layout order and screen() returns the fragment in the main content
 * slot. Each test then compares titles, fragments, started intents, media players and dialogs
 * after its taps.
 */
package velririo.tajwidlangkap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velririo.tajwidlangkap.Start.settle;
import static velririo.tajwidlangkap.Start.tap;
import static velririo.tajwidlangkap.Start.views;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the app does, run from MainActivity as the app joins its parts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The expected home rows: two topic entries, then the two extra entries that open store pages.
     */
    static final List<String> HOME = Arrays.asList("What is Tajwid", "Nun Sakinah and Tanwin", "More Apps", "Check Update");
    MainActivity act;

    @Before
    public void start() throws Exception {
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settling first lets the start-up loading and the drawer setup finish before any test
        // reads the screen.
        settle(act);
    }

    /** The row titles under a view, in order. */
    static List<String> rows(View v) {
        List<String> found = new ArrayList<>();
        // The walk goes depth first, so titles come out in layout order; only views with the id
        // drawer_but_menu_tv are counted.
        for (View row : views(v)) if (row.getId() == R.id.drawer_but_menu_tv) found.add(((TextView) row).getText().toString());
        return found;
    }

    Fragment screen() {
        // The fragment now in drawer_primary_content, which is the screen being shown.
        return act.getSupportFragmentManager().findFragmentById(R.id.drawer_primary_content);
    }

    @Test
    public void startShowsIndexThenExtraEntriesInListAndDrawer() {
        // The same entries appear in the main column and in the secondary drawer.
        assertEquals(HOME, rows(act.drawer.primary_content));
        assertEquals(HOME, rows(act.drawer.scundary_content));
        assertEquals(act.getString(R.string.app_name), act.getTitle().toString());
        assertEquals(act.getString(R.string.app_name), act.drawer.title.getText().toString());
        // When start-up ends, the banner slot holds the ad view as its first child.
        assertTrue(act.drawer.iklan.getChildAt(0) instanceof AdView);
    }

    @Test
    public void arrayEntryOpensTopicListAndClearsHistory() throws Exception {
        tap(act, "Nun Sakinah and Tanwin");
        assertEquals("Nun Sakinah and Tanwin", act.getTitle().toString());
        assertEquals(Arrays.asList("Izhar Halqi", "Idgham", "Iqlab", "Ikhfa Haqiqi"), rows(act.drawer.primary_content));
        // Opening a topic list from home leaves exactly one back stack entry, so back goes
        // straight to home.
        assertEquals(1, act.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void missingOrInvalidListFileAddsNoRows() throws Exception {
        // One file does not exist and the other exists but holds HTML rather than a list. Both
        // must still set the title and add no rows instead of failing.
        for (String file : new String[]{"missing.json", "intro.html"}) {
            MainMenu.JSContent jsc = new MainMenu.JSContent();
            jsc.title = file;
            jsc.file = file;
            // goHere is called directly with an entry built here, not reached through the home
            // list.
            FTajwidSub.goHere(act, jsc);
            settle(act);
            assertEquals(file, act.getTitle().toString());
            assertEquals(new ArrayList<String>(), rows(act.drawer.primary_content));
        }
    }

    @Test
    public void pageEntryLoadsPageIntoTemplate() throws Exception {
        tap(act, "What is Tajwid");
        assertEquals("What is Tajwid", act.getTitle().toString());
        FHtmlView page = (FHtmlView) screen();
        // The page is loaded as data with the asset folder as its base URL, so relative links in
        // the template point to bundled assets.
        String html = shadowOf(page.webview).getLastLoadDataWithBaseURL().data;
        assertEquals("file:///android_asset/", shadowOf(page.webview).getLastLoadDataWithBaseURL().baseUrl);
        // The page text goes into a full HTML template: the heading is filled in and the
        // [mycontentfromdb] placeholder is gone.
        assertTrue(html.startsWith("<!DOCTYPE html>"));
        assertTrue(html.contains("<h2>What is Tajwid</h2>"));
        assertFalse(html.contains("[mycontentfromdb]"));
    }

    @Test
    public void pageLinksOpenBrowserAndPlayAudio() throws Exception {
        // Every media source reports a duration of 2000 ms to the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        tap(act, "What is Tajwid");
        FHtmlView page = (FHtmlView) screen();
        // The page's script bridge is registered under the name velririo; calling it directly acts
        // like a link tapped in the page.
        FHtmlView.JSListener bridge = (FHtmlView.JSListener) shadowOf(page.webview).getJavascriptInterface("velririo");

        // Ordinary web links leave the app through an ACTION_VIEW intent.
        bridge.loadurl("https://en.wikipedia.org/wiki/Tajwid");
        Intent browser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://en.wikipedia.org/wiki/Tajwid", browser.getDataString());

        // A qtaudio link plays an asset; an asset that does not exist must not start playback.
        bridge.loadurl("qtaudio://audio/missing.wav");
        assertFalse(page.mp.isPlaying());
        bridge.loadurl("qtaudio://audio/ghunnah.wav");
        android.media.MediaPlayer first = page.mp;
        assertTrue(first.isPlaying());
        // Playing again moves the earlier player to END before a new one starts, so the old clip
        // stops.
        bridge.loadurl("qtaudio://audio/ghunnah.wav");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(page.mp.isPlaying());

        // Leaving the page with back releases its player.
        act.onBackPressed();
        settle(act);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(page.mp).getState());
    }

    @Test
    public void drawerTogglesAndMarksTheChosenEntry() throws Exception {
        View head = act.findViewById(R.id.drawer_imghead);
        // Each click on the header image flips the secondary drawer between open and shut.
        head.performClick();
        settle(act);
        assertTrue(act.drawer.drawer.isDrawerOpen(act.drawer.scundary_root));
        head.performClick();
        settle(act);
        assertFalse(act.drawer.drawer.isDrawerOpen(act.drawer.scundary_root));

        head.performClick();
        settle(act);
        tap(act, "Nun Sakinah and Tanwin");
        // Choosing an entry from the drawer closes the drawer and opens that entry's screen.
        assertFalse(act.drawer.drawer.isDrawerOpen(act.drawer.scundary_root));
        assertTrue(screen() instanceof FTajwidSub);
        // The chosen entry, index 1, gets a flat 0xffffff colour background, while entry 0 keeps
        // its state-list background. Choosing index 0 later swaps the two.
        assertTrue(act.listtajwidmenu[0].rootview.getBackground() instanceof StateListDrawable);
        assertEquals(0xffffff, ((ColorDrawable) act.listtajwidmenu[1].rootview.getBackground()).getColor());

        act.onBackPressed();
        settle(act);
        tap(act, "What is Tajwid");
        assertTrue(act.listtajwidmenu[0].rootview.getBackground() instanceof ColorDrawable);
        assertTrue(act.listtajwidmenu[1].rootview.getBackground() instanceof StateListDrawable);
    }

    @Test
    public void extraEntriesOpenStorePages() throws Exception {
        // Only the extra entries carry an Integer tag, which is a string resource id. Two such
        // entries shown in both the list and the drawer give 4 clicks.
        int opened = 0;
        for (View entry : views(act.drawer.drawer)) {
            if (!(entry.getTag() instanceof Integer)) continue;
            entry.performClick();
            Intent store = shadowOf(act).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The check_update entry opens this package's details page; the other extra entry
            // opens the publisher search.
            assertEquals(entry.getTag().equals(R.string.check_update) ? "market://details?id=velririo.tajwidlangkap"
                    : "market://search?q=pub:velririo", store.getDataString());
            opened++;
        }
        assertEquals(4, opened);

        // goClick starts nothing for a view whose tag is not one of those ids.
        View other = new View(act);
        other.setTag("other");
        MainMenu.goClick(act, other);
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void backGoesPageToListToHomeThenAsksToClose() throws Exception {
        // From home to a topic list, then on to a page inside it.
        tap(act, "Nun Sakinah and Tanwin");
        tap(act, "Iqlab");
        act.onBackPressed();
        settle(act);
        assertTrue(screen() instanceof FTajwidSub);
        act.onBackPressed();
        settle(act);
        assertTrue(screen() instanceof FHome);

        // At home, back asks before closing instead of finishing. at_buttidak dismisses the
        // question and keeps the activity; at_butya finishes it.
        act.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Close " + act.getString(R.string.app_name), ((TextView) ask.findViewById(R.id.atc_title)).getText().toString());
        ask.findViewById(R.id.at_buttidak).performClick();
        assertFalse(ask.isShowing());
        assertFalse(act.isFinishing());

        act.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.at_butya).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void bannerShowsOnceEvenWhenShownAgain() throws Exception {
        // Showing the banner again on later screens must not add a second ad view to the slot.
        assertEquals(View.VISIBLE, act.drawer.iklan.getVisibility());
        assertEquals(1, act.drawer.iklan.getChildCount());
        tap(act, "Nun Sakinah and Tanwin");
        assertEquals(1, act.drawer.iklan.getChildCount());
    }
}
