/*
 * Supplies the FcmDialog returned by ActivityModule to Dagger and depends only on the module.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.dialog.FcmDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<FcmDialog> {
  private final ActivityModule module;

  public ActivityModule_ProvideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module) {
    this.module = module;
  }

  @Override
  public FcmDialog get() {
    // Asks the module on each call; whether the same dialog comes back each time is up to the
    // module.
    return provideFcmDialog$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  public static ActivityModule_ProvideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below, so a null
   * dialog is never supplied.
   */
  public static FcmDialog provideFcmDialog$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideFcmDialog$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
