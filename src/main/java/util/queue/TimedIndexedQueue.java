/*
 * Combines IndexedQueue with et.c_2 and declares no members of its own.
 */
package util.queue;

public interface TimedIndexedQueue<T> extends IndexedQueue<T>, et.c_2 {

}
