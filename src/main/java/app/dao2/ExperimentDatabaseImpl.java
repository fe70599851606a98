/*
 * Reports that no type converters are required, by returning an empty immutable list.
 */
package app.dao2;

import java.util.Collections;
import java.util.List;

public final class ExperimentDatabaseImpl implements Converters {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
