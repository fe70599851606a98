/*
 * Single-method callback through which an implementation receives a NavTab result.
 */
package app.callbacks;

import app.home.NavTab;

public interface Callback {
  void onResult(NavTab tab);
}
