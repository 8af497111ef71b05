// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import java.util.Map;

public interface EventListener<T> {
    void onEvent(T target, Map<String, String> event);
}
