package unnamed;

public final class HtmlLoadRunnable implements Runnable {

    public final WebViewHolder owner;
    public final String html;

    public HtmlLoadRunnable(WebViewHolder owner, String html) {
        this.owner = owner;
        this.html = html;
    }

    @Override
    public final void run() {
        // loadDataWithBaseURL takes the html as-is with a text/html mime type and UTF-8 encoding.
        // It runs wherever this runnable is posted.
        owner.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

}
