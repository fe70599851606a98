/*
 * A SimpleQueue that redeclares poll with the same signature and adds nothing else.
 */
package util.queue;

public interface PollableQueue<T> extends SimpleQueue<T> {
        @Override
        T poll();
}
