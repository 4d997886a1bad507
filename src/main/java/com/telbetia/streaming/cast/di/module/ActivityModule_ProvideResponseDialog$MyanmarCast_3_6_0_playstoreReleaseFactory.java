/*
 * Hands out a ResponseDialog by calling the matching no-argument ActivityModule method on every
 * get. The static helper wraps that call in Preconditions.checkNotNull, so a null dialog ends in a
 * NullPointerException with the stated message rather than being injected.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseFactory
    implements Factory<ResponseDialog> {
  private final ActivityModule module;

  public ActivityModule_ProvideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module) {
    this.module = module;
  }

  @Override
  public ResponseDialog get() {
    return provideResponseDialog$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  /**
   * Equivalent to calling the constructor; being static, it builds a factory from just the module.
   */
  public static ActivityModule_ProvideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  public static ResponseDialog provideResponseDialog$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideResponseDialog$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
