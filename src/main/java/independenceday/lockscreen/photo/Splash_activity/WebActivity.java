/*
 * Shows the page at AppConfig.privacyPolicyUrl full screen in a WebView with JavaScript enabled.
 * Links with an http or https scheme load inside the WebView, and other schemes are offered to
 * other apps through an ACTION_VIEW intent. Load errors appear as a short toast of the WebView's
 * description.
 */
package independenceday.lockscreen.photo.Splash_activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import independenceday.lockscreen.photo.R;

import unnamed.AppConfig;

public class WebActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onBackPressed() {
        // Back closes the screen at once instead of stepping back through the WebView's page
        // history.
        finish();
    }//End onBackPressed()

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        webView = (WebView) findViewById(R.id.wvPrivacyPolicy);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Returning false lets the WebView load web links itself.
                    return false;
                }

                // Non-web links are handed to another app
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // With no installed app for the scheme the link does nothing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                // Returning true marks the link as handled, so the WebView does not try to load a
                // scheme it cannot show.
                return true;
            }
        });
        webView.loadUrl(AppConfig.privacyPolicyUrl);
    }
}
