/*
 * Supplies a LoadingDialog by calling the ActivityModule method of the same name each time get is
 * invoked, with no other inputs. The static helper makes that call and rejects a null result with
 * NullPointerException, so get and any direct caller share one check.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseFactory
    implements Factory<LoadingDialog> {
  private final ActivityModule module;

  /**
   * Stores the module without a null check; a null module only fails later, when get calls into
   * it.
   */
  public ActivityModule_ProvideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LoadingDialog get() {
    return provideLoadingDialog$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  public static ActivityModule_ProvideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  public static LoadingDialog provideLoadingDialog$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideLoadingDialog$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
