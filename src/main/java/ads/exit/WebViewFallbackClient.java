/*
 * WebView client for WebActivity. It lets http and https pages load inside the view, hands any
 * other scheme to an outside app, and shows load errors as toasts.
 */
package ads.exit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import media.tool.djnamemixer.splashexit.activity.WebActivity;

public class WebViewFallbackClient extends WebViewClient {
    public final WebActivity activity;

    public WebViewFallbackClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Shows the description text that the WebView reports for a failed load.
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Non-web schemes are handed to another app
        if (!(url.startsWith("http:") || url.startsWith("https:"))) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // When no app handles the scheme, a toast says so and the page stays.
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "No app can open this link", Toast.LENGTH_SHORT).show();
            }
            // Returning true tells the WebView the URL is handled, so a link such as tel: or
            // market: is never loaded in the view itself.
            return true;
        }
        // False lets the WebView load http and https URLs in place.
        return false;
    }
}
