package unnamed;

import android.arch.lifecycle.LiveData;

/**
 * {@link LiveData} which publicly exposes {@link #setValue(T)} method.
 *
 * @param <T> The type of data held by this instance
 */
@SuppressWarnings("WeakerAccess")
public class MutableLiveData<T> extends LiveData<T> {
    /**
     * Made public so holders can publish values; the caller must be on the main thread.
     */
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
