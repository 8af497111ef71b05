/*
 * Holds three lists of configuration keys. getStringValues looks up each key in stringItems
 * through the shared ConfigHolder instance's flag reader and returns the values that are not null,
 * in iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Stable
public final class ItemCollection {

    public final Collection<ConfigKey<?>> allItems = new ArrayList<>();
    public final Collection<ConfigKey<String>> stringItems = new ArrayList<>();
    public final Collection<ConfigKey<String>> extraStringItems = new ArrayList<>();

    public final List<String> getStringValues() {
        List<String> values = new ArrayList<>();
        for (ConfigKey<String> key : stringItems) {
            String value = ConfigHolder.instance.flagReader.getValue(key);
            // Keys with no value are dropped, so the result may be shorter than stringItems, or
            // empty.
            if (value != null) {
                values.add(value);
            }
        }

        return values;
    }
}
