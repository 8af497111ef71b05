/*
 * Closes the overlay of the AdWebView passed as the event source, if it has one; the map is not
 * read.
 */
package unnamed;

import java.util.Map;

public final class ScriptEventListener
    implements EventListener
{

    public ScriptEventListener()
    {
    }

    @Override
    public final void onEvent(Object obj, Map map)
    {
        OverlayController controller = ((AdWebView)obj).getOverlayController();
        if(controller != null)
            controller.close();
    }
}
