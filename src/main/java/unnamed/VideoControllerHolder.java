/*
 * Declares a single accessor for an object that can expose a VideoController.
 */
package unnamed;

public interface VideoControllerHolder {
    VideoController getVideoController();
}
