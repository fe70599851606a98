/*
 * A SimpleQueue that also returns an int for a given index.
 */
package util.queue;

public interface IndexedQueue<T> extends SimpleQueue<T> {
    int getAt(int index);
}
