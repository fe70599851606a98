/*
 * Closes a Closeable that may be null. When a primary failure is given, a failure while closing
 * goes to rq.a_2.a together with it instead of being thrown, and any other throwable is rethrown
 * unchanged.
 */
package util.io;

import java.io.Closeable;

/** Helpers for {@link java.io.Closeable}. */
public final class Closeables {

  public static void closeSafely(Closeable thiz, Throwable cause){
    try {
      if (thiz == null) return;
      if (cause == null) {
        thiz.close();
      } else {
        try {
          thiz.close();
        } catch (Throwable closeException) {
          rq.a_2.a(cause, closeException);
        }
      }
    } catch (Throwable th) {
        throw rethrow(th);
    }
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so even a checked throwable propagates without wrapping.
    throw (T) thrown;
  }

}
