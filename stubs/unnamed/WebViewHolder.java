// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.webkit.WebView;

public class WebViewHolder {
    public WebView webView;
}
