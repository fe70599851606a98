/*
 * Exposes one getter that returns an sp.c_2 typed by T.
 */
package util.queue;

public interface SourceProvider<T> {
    sp.c_2<T> getSource();
}
