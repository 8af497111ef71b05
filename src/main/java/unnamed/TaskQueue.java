/*
 * A Queue type that adds no methods of its own.
 */
package unnamed;

import java.util.Queue;

public interface TaskQueue<E> extends Queue<E> {
}
