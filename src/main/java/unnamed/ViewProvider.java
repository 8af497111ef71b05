/*
 * Interface for an object that exposes a ViewHolder.
 */
package unnamed;

public interface ViewProvider {
	ViewHolder getHolder();

}
