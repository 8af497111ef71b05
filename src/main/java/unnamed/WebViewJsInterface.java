/*
 * Exposes two JavaScript-callable methods to an ad WebView. getClickSignals asks the host's
 * click-signal generator for signals; it returns "" and logs whenever the argument, the signals
 * holder, the generator or the context is missing. notify ignores empty strings and otherwise
 * posts a task to the main-thread handler, because JavaScript interface calls arrive off the UI
 * thread. That task parses the string as a URI and passes it to the current AdWebViewClient.
 */
package unnamed;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

@Stable
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public final class WebViewJsInterface<WebViewT extends AdWebViewHost & SignalsSource & ViewSource> {
    public final WebViewT webView;
    public final GmsgDispatcher webViewClient;

    public WebViewJsInterface(WebViewT webView, GmsgDispatcher client) {
        this.webViewClient = client;
        this.webView = webView;
    }

    @JavascriptInterface
    public final String getClickSignals(String str) {
        if (TextUtils.isEmpty(str)) {
            BitmapUtils.logUnavailable();
            return "";
        }
        SignalsHolder holder = this.webView.getSignalsHolder();
        if (holder == null) {
            BitmapUtils.logUnavailable();
            return "";
        }
        ClickSignalsGenerator generator = holder.generator;
        if (generator == null) {
            BitmapUtils.logUnavailable();
            return "";
        } else if (this.webView.getContext() == null) {
            BitmapUtils.logUnavailable();
            return "";
        } else {
            // getContext() is called a second time here rather than reusing the value checked
            // above.
            return generator.getClickSignals(this.webView.getContext(), str, this.webView.getView(), this.webView.getActivityContext());
        }
    }

    @JavascriptInterface
    public final void notify(String str) {
        if (TextUtils.isEmpty(str)) {
            BitmapUtils.logInfo("URL is empty, ignoring message");
        } else {
            MainThread.handler.post(() -> {
                GmsgDispatcher dispatcher = this.webViewClient;
                Uri uri = Uri.parse(str);
                // The client is looked up when the posted task runs, not when notify was called;
                // if none is set, the message is dropped with a warning.
                AdWebViewClient client = dispatcher.adWebView.getAdWebViewClient();
                if (client == null) {
                    BitmapUtils.logWarning("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                } else {
                    client.zzh(uri);
                }
            });
        }
    }
}
