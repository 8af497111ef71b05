package unnamed;

import android.webkit.JavascriptInterface;

/**
 * Exposes notify to page script and forwards each message to the handler.
 */
public final class JsBridge {
  public final JsMessageHandler handler;

  public JsBridge(JsMessageHandler handler, BridgeConfig config) {
    this.handler = handler;
  }

  /**
   * Passes a message sent from the page's script on to the handler.
   *
   * @param message The message sent by the script.
   */
  @JavascriptInterface
  public final void notify(String message) {
    handler.onMessage(message);
  }
}
