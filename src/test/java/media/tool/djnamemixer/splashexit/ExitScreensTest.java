/*
 * Drives the exit, today-apps and web screens under Robolectric and checks what each button, list
 * row and link leads to. Every test starts with AppConfig's static app list emptied and its
 * privacy link cleared, and most build a fresh ExitActivity and then read the next started intent.
 * The shadow hands each started intent out once, so each check uses up the launch it looks at.
 * Network state is faked by clearing the active network and broadcasting a connectivity change.
 * The more-apps data comes either from a local AppListServer on a free port or from the JSON text
 * saved under exit_json. Delays such as the rate dialog's are reached by moving the paused main
 * looper's clock with idleFor.
 */
package media.tool.djnamemixer.splashexit;

import static media.tool.djnamemixer.splashexit.SplashScreensTest.idleFor;
import static media.tool.djnamemixer.splashexit.SplashScreensTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import ads.exit.WebViewFallbackClient;
import config.AppConfig;
import exitmodel.ExitApp;
import exitserver.AppListServer;
import media.tool.djnamemixer.R;
import media.tool.djnamemixer.splashexit.activity.ExitActivity;
import media.tool.djnamemixer.splashexit.activity.SecongSplashActivity;
import media.tool.djnamemixer.splashexit.activity.TodayAppsActivity;
import media.tool.djnamemixer.splashexit.activity.WebActivity;

/** Jobs 5-8: exit screen, more apps, today apps, web page; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreensTest {
    /**
     * The store link for this app's own package, expected from the rate dialog's s4 button and
     * from the self-rate dialog's button3.
     */
    static final String MARKET = "market://details?id=media.tool.djnamemixer";
    Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // AppConfig keeps the app list and privacy link in static fields, so each test clears them
        // rather than inherit what an earlier test loaded.
        AppConfig.exitApps = new ArrayList<>();
        AppConfig.privacyLink = null;
    }

    ExitActivity exitScreen() {
        // setup runs create, start and resume, but anything the screen posts with a delay still
        // waits on the looper.
        return Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    void setOffline() {
        // A null active network is how the shadow ConnectivityManager reports that there is no
        // connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    void connectivityChanged() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling runs the broadcast on the main thread, so receivers the screen registered have
        // reacted before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String nextUri(android.app.Activity activity) {
        // Throws a NullPointerException, failing the test, when nothing was started.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void rateDialogRatesOrCloses() {
        ExitActivity exit = exitScreen();
        // The rate dialog is expected to be up once 1000 ms have passed;
        // savedRateFlagSuppressesTheRateDialog waits 1500 ms for the opposite case.
        idleFor(1000);
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.close_button).performClick();
        assertFalse(rate.isShowing());
        // Closing leaves the saved Rate_Dialog flag false, so the dialog is offered again on the
        // exit screen built below.
        assertFalse(AppConfig.getBoolean(exit, "Rate_Dialog"));
        assertNull(shadowOf(exit).getNextStartedActivity());

        exit = exitScreen();
        idleFor(1000);
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.s4).performClick();
        assertFalse(rate.isShowing());
        // Rating both stores the flag and opens the store page.
        assertTrue(AppConfig.getBoolean(exit, "Rate_Dialog"));
        assertEquals(MARKET, nextUri(exit));
    }

    @Test
    public void exitScreenControls() {
        ExitActivity exit = exitScreen();
        // natiev_ll holds the exit buttons; it starts hidden, and back shows it instead of leaving
        // the screen.
        View sheet = exit.findViewById(R.id.natiev_ll);
        assertEquals(View.GONE, sheet.getVisibility());
        exit.onBackPressed();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.btn_self_rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button3).performClick();
        assertEquals(MARKET, nextUri(exit));

        exit.findViewById(R.id.more_apps_button).performClick();
        assertEquals(TodayAppsActivity.class, next(exit));
        // With no privacy link, btn_close starts nothing and only toasts; once a link is set, the
        // same button opens WebActivity.
        exit.findViewById(R.id.btn_close).performClick();
        assertNull(next(exit));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        AppConfig.privacyLink = "http://127.0.0.1:1/privacy/";
        exit.findViewById(R.id.btn_close).performClick();
        assertEquals(WebActivity.class, next(exit));

        // Self exit goes to the start screen and finishes this one.
        exit.findViewById(R.id.btn_self_exit).performClick();
        assertEquals(SecongSplashActivity.class, next(exit));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void moreAppsComeFromTheServerAndOfflineFromTheSavedCopy() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the server's address.
        HttpServer server = AppListServer.start(0, new File("stubs/exitserver/exit_apps.json"));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        AppConfig.setString(app, "base_url", base);
        ExitActivity exit;
        try {
            exit = exitScreen();
            connectivityChanged();
            // Polls for at most 100 rounds of 50 ms, idling the main looper each round so that
            // work posted to it can build the adapter.
            for (int i = 0; i < 100 && exit.adapter == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Stopping in finally frees the port even when setup throws; the offline half below
            // relies on the server being gone.
            server.stop(0);
        }
        RecyclerView grid = exit.findViewById(R.id.recycler_more_apps);
        // The served list fills 6 cells in a 3-column grid, the privacy link comes from the same
        // response, and the raw text is kept under exit_json.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(base + "/privacy/", AppConfig.privacyLink);
        assertTrue(AppConfig.getSavedString(app, "exit_json").contains("Sample Photo Frames"));
        // With apps to show, the sheet stays hidden; the last test shows the reverse for an empty
        // list.
        assertEquals(View.GONE, exit.findViewById(R.id.natiev_ll).getVisibility());
        // RecyclerView makes no child views until it is measured and laid out, so the grid is
        // given an exact 900 by 1600 size before a cell is clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 1600);
        // Child 1 is the second app in the served list.
        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.voicechanger", nextUri(exit));

        // Offline, with the server gone, the grid is filled from the saved text.
        AppConfig.exitApps = new ArrayList<>();
        AppConfig.privacyLink = null;
        setOffline();
        exit = exitScreen();
        connectivityChanged();
        // There is no polling here: when offline, the adapter is filled from exit_json as soon as
        // the broadcast has been handled.
        assertEquals(6, exit.adapter.getItemCount());
        assertEquals(base + "/privacy/", AppConfig.privacyLink);
    }

    @Test
    public void todayAppsOpenTheTappedLink() {
        // Two entries in AppConfig.exitApps give the two rows counted below.
        AppConfig.exitApps.add(new ExitApp("One", "market://details?id=com.example.one"));
        AppConfig.exitApps.add(new ExitApp("Two", "market://details?id=com.example.two"));
        TodayAppsActivity today = Robolectric.buildActivity(TodayAppsActivity.class).setup().get();
        ListView list = today.findViewById(R.id.today_apps_list);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertEquals("market://details?id=com.example.two", nextUri(today));

        // With activity checking on, the shadow throws ActivityNotFoundException for an intent
        // that nothing resolves, and the screen turns that into the toast.
        shadowOf(app).checkActivities(true);
        list.performItemClick(null, 0, 0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageLoadsThePrivacyLinkAndHandsOtherSchemesOn() {
        AppConfig.privacyLink = "http://127.0.0.1:1/privacy/";
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(AppConfig.privacyLink, shadowOf(view).getLastLoadedUrl());
        WebViewFallbackClient client = (WebViewFallbackClient) shadowOf(view).getWebViewClient();

        // false leaves the https page to the WebView itself, and nothing is started.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://127.0.0.1:1/next"));
        assertNull(shadowOf(web).getNextStartedActivity());
        // Other schemes go to an outside app through an intent that carries the URL, and the
        // method returns true.
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:someone@example.com"));
        assertEquals("mailto:someone@example.com", nextUri(web));
        // No app for the scheme: a toast, and the page stays.
        shadowOf(app).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:123"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        assertFalse(web.isFinishing());
    }

    @Test
    public void savedRateFlagSuppressesTheRateDialog() {
        AppConfig.setBoolean(app, "Rate_Dialog", true);
        exitScreen();
        idleFor(1500);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineSavedJsonWithoutDataShowsNothingAndAnEmptyListRevealsTheSheet() {
        setOffline();
        // This saved JSON has a privacy_link but no data key.
        AppConfig.setString(app, "exit_json", "{\"privacy_link\":\"http://127.0.0.1:1/p/\"}");
        ExitActivity exit = exitScreen();
        connectivityChanged();
        assertEquals("http://127.0.0.1:1/p/", AppConfig.privacyLink);
        // With no data key there is no adapter at all and the sheet stays hidden; an empty data
        // array instead gives an empty adapter and shows the sheet.
        assertNull(exit.adapter);
        assertEquals(View.GONE, exit.findViewById(R.id.natiev_ll).getVisibility());

        AppConfig.setString(app, "exit_json", "{\"data\":[]}");
        exit = exitScreen();
        connectivityChanged();
        assertEquals(0, exit.adapter.getItemCount());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.natiev_ll).getVisibility());
    }
}
