/*
 * Minimal queue contract to offer and poll elements, check emptiness and clear.
 */
package util.queue;

public interface SimpleQueue<T> {
    boolean offer(T t);
    T poll();
    boolean isEmpty();

    void clear();
}
