package exitdata;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import config.AppConfig;
import exitmodel.ExitApp;
import media.tool.djnamemixer.R;

/**
 * The splash and exit screens' ad manager: it holds the splash interstitial and loads the exit
 * data (links and the "more apps" list) from the app-list server.
 */
public class ExitDataLoader {

    public interface Callback {
        void onExitDataLoaded(ArrayList<ExitApp> adList, boolean isInternetConnected);
    }

    public InterstitialAd loader;

    /**
     * Fetches base url + path on a background thread. A good answer sets the links, is saved as
     * "exit_json" and its list goes to the callback on the main thread; a failed one reports no
     * connection, so the list already shown stays.
     */
    public <T extends Context & Callback> void load(final T callback, final String path, final boolean connected) {
        // The network thread uses the application context for prefs and resources; the callback
        // itself is reached only on the main thread.
        final Context context = callback.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ExitApp> apps = null;
                boolean ok = false;
                // Offline: no request is made and the callback gets a null list with false.
                if (connected) {
                    try {
                        String text = fetch(baseUrl(context) + path);
                        JSONObject jsonObject = new JSONObject(text);
                        // The list is parsed before any link is set or the text saved, so a bad
                        // "data" array changes nothing.
                        apps = parseApps(jsonObject.getJSONArray("data"));
                        // optString gives "" for a missing key, so an absent or empty link keeps
                        // the previous one.
                        if (!TextUtils.isEmpty(jsonObject.optString("ac_link")))
                            AppConfig.acLink = jsonObject.optString("ac_link");
                        if (!TextUtils.isEmpty(jsonObject.optString("privacy_link")))
                            AppConfig.privacyLink = jsonObject.optString("privacy_link");
                        AppConfig.setString(context, "exit_json", text);
                        ok = true;
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
                final ArrayList<ExitApp> result = apps;
                final boolean loaded = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // result is null whenever loaded is false.
                        callback.onExitDataLoaded(result, loaded);
                    }
                });
            }
        }).start();
    }

    /** The app-list server's address: the saved "base_url", else the string resource. */
    private static String baseUrl(Context context) {
        String saved = AppConfig.getSavedString(context, "base_url");
        return TextUtils.isEmpty(saved) ? context.getString(R.string.exit_base_url) : saved;
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 10000 ms each: up to 10 s to connect and 10 s per blocking read, not a limit on the
        // whole download.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    public ArrayList<ExitApp> parseApps(JSONArray jsonArray) throws JSONException {
        ArrayList<ExitApp> apps = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Every item needs both "name" and "link" strings; one bad item fails the whole list,
            // while an empty array gives an empty list.
            JSONObject item = jsonArray.getJSONObject(i);
            apps.add(new ExitApp(item.getString("name"), item.getString("link")));
        }
        return apps;
    }
}
