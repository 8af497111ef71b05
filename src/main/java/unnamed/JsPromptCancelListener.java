/*
 * Cancels the held JavaScript prompt result when its dialog is cancelled, so the WebView's pending
 * prompt is answered instead of left waiting.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class JsPromptCancelListener implements DialogInterface.OnCancelListener {
    public final JsPromptResult promptResult;

    public JsPromptCancelListener(JsPromptResult promptResult) {
        this.promptResult = promptResult;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.promptResult.cancel();
    }
}
