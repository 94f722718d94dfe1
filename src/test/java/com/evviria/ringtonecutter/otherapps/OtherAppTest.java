/*
 * Robolectric tests of the OtherApp screen. Each test writes a JSON feed to a temp file and points
 * Utils.MoreAppUrl at that file's URI. It opens the activity with AsyncTasks held on a paused
 * executor. It then runs the executor and idles the main looper, so the feed request and its
 * callback finish before the views are read. shows() flattens what the screen shows into one
 * string of row names, ad view class names and the latest toast, and each test compares that
 * string whole.
 */
package com.evviria.ringtonecutter.otherapps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evviria.ringtonecutter.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherAppTest {

    /**
     * The empty imageUrl makes new URL("") throw in the adapter's thread, so rows get no icon and
     * no network is touched.
     */
    static final String APP = "{'name':'A','imageUrl':'','downloadLink':'a'}";
    // An AdMob banner and no toast.
    static final String ADMOB = "com.google.android.gms.ads.AdView\ntoast: null";

    /**
     * Holds AsyncTask work until runAll, so each test decides when the feed request runs.
     */
    PausedExecutorService feedRequest = new PausedExecutorService();
    OtherApp app;
    ListView list;

    /** Writes the feed, with ' for ", to a file and points OtherApp at it. */
    File feed(String json) throws Exception {
        File file = File.createTempFile("feed", ".json");
        Files.write(file.toPath(), json.replace('\'', '"').getBytes());
        // A file: URI is readable through java.net.URL, so no server is needed.
        Utils.MoreAppUrl = file.toURI().toString();
        return file;
    }

    OtherApp open() {
        // The executor is installed before buildActivity, so tasks started during setup are queued
        // on the paused executor.
        ShadowPausedAsyncTask.overrideExecutor(feedRequest);
        return app = Robolectric.buildActivity(OtherApp.class).setup().get();
    }

    /** Opens OtherApp, runs its feed request and tells what it shows: rows, banners, toast. */
    String shows() {
        list = open().findViewById(R.id.lvOtherApps);
        ViewGroup ads = app.findViewById(R.id.adlayout);
        // runAll executes the background work, but onPostExecute is posted to the main looper, so
        // the idle call is what delivers the result.
        feedRequest.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        String shows = "";
        for (int i = 0; i < list.getCount(); i++) {
            shows += ((TextView) list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1)).getText() + "\n";
        }
        for (int i = 0; i < ads.getChildCount(); i++) {
            shows += ads.getChildAt(i).getClass().getName() + "\n";
        }
        // getTextOfLatestToast gives null when no toast was shown, which is why ADMOB ends in
        // "toast: null".
        return shows + "toast: " + ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listsTheAppsAndOpensOneOnATap() throws Exception {
        feed("[" + APP + ",{'name':'B','imageUrl':'','downloadLink':'b'}]");
        // Two entries give rows A and B. The FbBanner preference is unset, so the Facebook banner
        // fails and AdMob's is shown.
        assertEquals("A\nB\n" + ADMOB, shows());
        app.completeTask(null, 1); // a later failed request keeps the rows
        list.performItemClick(null, 1, 1);
        assertEquals("b", shadowOf(app).getNextStartedActivity().toUri(0)); // an ACTION_VIEW of b and nothing else
    }

    @Test
    public void aMissingKeyKeepsTheRowsBeforeItAndAFailedRequestShowsNone() throws Exception {
        // The second entry lacks imageUrl and downloadLink. Only A shows, so the third entry after
        // it is never listed.
        File file = feed("[" + APP + ",{'name':'B'}," + APP + "]");
        assertEquals("A\n" + ADMOB, shows());
        // Without the file the request fails. A fresh activity then shows no rows but still adds
        // the banner.
        file.delete();
        assertEquals(ADMOB, shows());
    }

    @Test
    public void showsOneBannerFacebookFirstAndAdMobIfThatFails() throws Exception {
        feed("[]");
        assertEquals(ADMOB, shows());
        // commit writes synchronously, so the next shows(), which opens a new activity, sees the
        // placement id. With the id set, the Facebook stub reports a load, and only its view is
        // kept.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("FbBanner", "id").commit();
        assertEquals("com.facebook.ads.AdView\ntoast: null", shows());
    }

    @Test
    public void withoutADataConnectionSaysSoAndLoadsNothing() throws Exception {
        feed("[" + APP + "]");
        // A null active network makes the screen toast instead of requesting. The expected string
        // shows that no banner is added either.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("toast: Please Start The Data Connection", shows());
    }

    @Test
    public void theBackImageClosesTheScreen() {
        // The feed request is never run here, because the click alone must finish the activity.
        open().findViewById(R.id.img_back).performClick();
        assertTrue(app.isFinishing());
    }
}
