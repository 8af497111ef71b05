/*
 * Loads an HTML string into the holder's WebView when run, as UTF-8 text/html with no base URL and
 * no history URL.
 */
package unnamed;

public final class WebViewLoader
        implements Runnable {

    public final WebViewHolder2 holder;
    public final String html;

    public WebViewLoader(WebViewHolder2 holder, String html) {
        this.holder = holder;
        this.html = html;
    }
    @Override
    public final void run() {
        // The null base URL means relative links in the HTML are not resolved against any page
        // address.
        holder.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
