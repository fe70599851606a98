package com.atm.atm.shared.ui.images;

import oi.a_2;

/**
 * Only c() is overridden here, and it always returns false.
 */
public final class MyAppGlideModule extends a_2 {
  @Override
  public boolean c() {
    return false;
  }
}
