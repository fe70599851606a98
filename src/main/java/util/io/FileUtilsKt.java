/*
 * Public static helpers on File, each forwarding its arguments directly to the inherited j_2
 * static method.
 */
package util.io;

import java.io.File;

/**
 * Various helpers for the {@link File} class.
 */
public final class FileUtilsKt extends j_2 {

  public static boolean isEmptyFile(File file) {
    return j_2.e(file);
  }

  public static String extensionOf(File file) {
    return j_2.f(file);
  }

  public static File resolveChild(File file, String name) {
    return j_2.h(file, name);
  }
}
