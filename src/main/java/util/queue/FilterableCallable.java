/*
 * Adds a boolean tryAccept for a value on top of sp.f_2.
 */
package util.queue;

public interface FilterableCallable<T> extends sp.f_2<T> {
    boolean tryAccept(T value);
}
