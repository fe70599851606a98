package com.atm.atm.shared.ui.images;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Only isManifestParsingEnabled() is overridden here, and it always returns false.
 */
public final class MyAppGlideModule extends AppGlideModule {
  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }
}
