/*
 * Combines IndexedQueue with vp.c_2 and declares no members of its own.
 */
package util.queue;

public interface BufferedIndexedQueue<T> extends IndexedQueue<T>, vp.c_2 {
    
}
