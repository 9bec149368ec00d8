/*
 * Runs the first two splash screens and the loading screen under Robolectric and checks which
 * screen each one opens, and when and after which taps. The checkTerms flag saved in AppConfig
 * decides between the terms screen of a first launch and the timed hand-off of later launches.
 * Timed steps are reached by moving the paused main looper's clock with idleFor. The static
 * helpers next and classOf are also used by ExitScreensTest.
 */
package media.tool.djnamemixer.splashexit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import config.AppConfig;
import exitserver.AppListServer;
import media.tool.djnamemixer.R;
import media.tool.djnamemixer.activity.FirstActivity;
import media.tool.djnamemixer.splashexit.activity.ExitActivity;
import media.tool.djnamemixer.splashexit.activity.FirstSplashActivity;
import media.tool.djnamemixer.splashexit.activity.SecongSplashActivity;
import media.tool.djnamemixer.splashexit.activity.ThirdSplashActivity;
import media.tool.djnamemixer.splashexit.activity.WebActivity;

/** Jobs 1-4 of the splash screens: terms, later launches, start screen, loading screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {

    static void idleFor(long ms) {
        // Moves the main looper's clock forward by ms and runs what falls due on the way, so
        // delays are tested without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Class<?> next(Activity activity) {
        // The shadow removes the intent it returns, so each started activity is seen once; null
        // means nothing was started since the last call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test as an AssertionError, so callers need
            // not catch ClassNotFoundException.
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstLaunchAsksForTheTerms() throws Exception {
        // The local server supplies the privacy link that the terms screen later opens.
        HttpServer server = AppListServer.start(0, new File("stubs/exitserver/exit_apps.json"));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        AppConfig.setString(RuntimeEnvironment.getApplication(), "base_url", base);
        AppConfig.privacyLink = null;
        FirstSplashActivity splash;
        try {
            splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
            // Waits at most 100 rounds of 50 ms for the splash screen to set the privacy link.
            for (int i = 0; i < 100 && AppConfig.privacyLink == null; i++)
                Thread.sleep(50);
        } finally {
            server.stop(0);
        }
        // The terms screen does not move on by itself, though its interstitial failed.
        idleFor(4000);
        assertNull(next(splash));

        // Before the box is ticked, the terms link only toasts, and accept neither leaves the
        // screen nor saves checkTerms.
        splash.findViewById(R.id.terms_link).performClick();
        assertEquals("Please Check Teams Service", ShadowToast.getTextOfLatestToast());
        splash.findViewById(R.id.terms_accept).performClick();
        assertNull(next(splash));
        assertFalse(AppConfig.getBoolean(splash, "checkTerms"));

        ((CheckBox) splash.findViewById(R.id.terms_check)).performClick();
        // Once the box is ticked, the link opens WebActivity, which loads the server's privacy
        // page from the intent it was given.
        splash.findViewById(R.id.terms_link).performClick();
        Intent terms = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class, classOf(terms));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, terms).setup().get();
        assertEquals(base + "/privacy/", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Accepting with the box ticked saves checkTerms, which the next test shows removes the
        // terms views, and moves on to the start screen.
        splash.findViewById(R.id.terms_accept).performClick();
        assertTrue(AppConfig.getBoolean(splash, "checkTerms"));
        assertEquals(SecongSplashActivity.class, next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchOpensTheStartScreenAfterTheFailedAd() {
        AppConfig.setBoolean(RuntimeEnvironment.getApplication(), "checkTerms", true);
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        assertNull(splash.findViewById(R.id.terms_check));
        // The hand-off must come after 2900 ms and no later than 3100 ms.
        idleFor(2900);
        assertNull(next(splash));
        idleFor(200);
        assertEquals(SecongSplashActivity.class, next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startScreenStartsAndItsBackAsksTheExitScreen() throws Exception {
        SecongSplashActivity start = Robolectric.buildActivity(SecongSplashActivity.class).setup().get();
        start.findViewById(R.id.start_button).performClick();
        assertEquals(ThirdSplashActivity.class, next(start));

        start.onBackPressed();
        // Back uses startActivityForResult, so the start screen stays open and waits for the exit
        // screen's answer.
        ShadowActivity.IntentForResult forResult = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class, classOf(forResult.intent));
        assertFalse(start.isFinishing());

        // "Back to start" returns to this start screen (singleTask), which stays.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, forResult.intent).setup().get();
        exit.findViewById(R.id.btn_self_exit).performClick();
        // The launch mode is read from the manifest; singleTask makes Android bring back the
        // running start screen instead of creating a new one.
        ActivityInfo again = start.getPackageManager().getActivityInfo(shadowOf(exit).getNextStartedActivity().getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, again.launchMode);
        // Delivering the result code from this path must leave the start screen open.
        shadowOf(start).receiveResult(forResult.intent, shadowOf(exit).getResultCode(), null);
        assertFalse(start.isFinishing());

        start.onBackPressed();
        forResult = shadowOf(start).getNextStartedActivityForResult();
        // The exit screen's own exit button gives the result that closes the start screen.
        exit = Robolectric.buildActivity(ExitActivity.class, forResult.intent).setup().get();
        exit.findViewById(R.id.btn_self_rate).performClick();
        // That exit button is button2 of the dialog opened by btn_self_rate.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertTrue(exit.isFinishing());
        int result = shadowOf(exit).getResultCode();
        assertEquals(Activity.RESULT_OK, result);
        shadowOf(start).receiveResult(forResult.intent, result, null);
        assertTrue(start.isFinishing());
    }

    @Test
    public void loadingScreenHidesItsLoaderAfterTheAdErrorAndOpensTheHomeList() {
        ThirdSplashActivity loading = Robolectric.buildActivity(ThirdSplashActivity.class).setup().get();
        View loader = loading.findViewById(R.id.loader_view);
        assertEquals(View.VISIBLE, loader.getVisibility());
        // The Facebook load fails after 500 ms; the loader goes 2 s later, before its own 5 s timer.
        idleFor(2400);
        assertEquals(View.VISIBLE, loader.getVisibility());
        idleFor(200);
        assertEquals(View.GONE, loader.getVisibility());

        // open_home leads to the home list and closes the loading screen.
        loading.findViewById(R.id.open_home).performClick();
        assertEquals(FirstActivity.class, next(loading));
        assertTrue(loading.isFinishing());
    }
}
