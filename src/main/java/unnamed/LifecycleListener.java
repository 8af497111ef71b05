/*
 * Callback contract for the pause, destroy and start events of a lifecycle.
 */
package unnamed;

public interface LifecycleListener
{

    void onPause();

    void onDestroy();

    void onStart();
}
