package media.tool.djnamemixer.splashexit.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import ads.exit.WebViewFallbackClient;
import config.AppConfig;
import media.tool.djnamemixer.R;

/**
 * Shows the privacy page in a WebView; links to other schemes go to other apps.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = findViewById(R.id.web_view);
        // The client is set before loadUrl, so links on the first page already go through it.
        webView.setWebViewClient(new WebViewFallbackClient(this));
        // With no link configured, nothing is loaded and the WebView stays blank.
        if (AppConfig.privacyLink != null)
            webView.loadUrl(AppConfig.privacyLink);
    }
}
