/*
 * Routes ad event messages to the app's scion logger when it is enabled for the context. The
 * eventName entry picks click, impression or an "_aa" event, and each is passed the eventId entry.
 * Any other name only logs a message.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Event interceptor that delegates supported events to SCION.
 */
@Stable
public final class ScionEventLogger implements EventListener<Object>
{
    public final Context context;

    public ScionEventLogger(Context context)
    {
        this.context = context;
    }

    @Override
    public final void onEvent(Object gmsg, Map<String, String> event)
    {
        // When logging is disabled, the method returns before the map is read.
        if (!AppComponents.instance.scionLogger.isEnabled(this.context))
        {
            return;
        }
        String eventName = event.get("eventName");
        String eventId = event.get("eventId");
        // c stays 65535 when no name matches, which leads to the unsupported-name message. 0 means
        // click, 1 impression and 2 the _aa event.
        char c = 65535;
        // The hash comparison only narrows the choice, and equals confirms the name. A missing
        // eventName makes this line throw NullPointerException.
        int hashCode = eventName.hashCode();
        if (hashCode != 94399)
        {
            if (hashCode != 94401)
            {
                if (hashCode == 94407 && eventName.equals("_ai"))
                {
                    c = 1;
                }
            }
            else if (eventName.equals("_ac"))
            {
                c = 0;
            }
        }
        else if (eventName.equals("_aa"))
        {
            c = 2;
        }
        if (c == 0)
        {
            AppComponents.instance.scionLogger.logClickEvent(this.context, eventId);
        }
        else if (c != 1)
        {
            if (c != 2)
            {
                BitmapUtils.logMessage("logScionEvent gmsg contained unsupported eventName");
            }
            else
            {
                AppComponents.instance.scionLogger.logEvent(this.context, "_aa", eventId, null);
            }
        }
        else
        {
            AppComponents.instance.scionLogger.logImpressionEvent(this.context, eventId);
        }
    }
}
