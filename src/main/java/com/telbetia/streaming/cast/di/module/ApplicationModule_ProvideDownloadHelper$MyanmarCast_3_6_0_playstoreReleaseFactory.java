/*
 * Supplies a MyDownloadHelper by calling ApplicationModule's provideDownloadHelper method, with no
 * arguments, each time one is requested.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.utility.MyDownloadHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideDownloadHelper$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<MyDownloadHelper> {
  private final ApplicationModule module;

  // Stores only the module; nothing is read from it until get() runs.
  public ApplicationModule_ProvideDownloadHelper$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MyDownloadHelper get() {
    // Routes through the static method, so the null check lives in one place for both this path
    // and direct static calls.
    return provideDownloadHelper$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  public static ApplicationModule_ProvideDownloadHelper$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDownloadHelper$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  public static MyDownloadHelper provideDownloadHelper$MyanmarCast_3_6_0_playstoreRelease(
      ApplicationModule instance) {
    // A null helper fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideDownloadHelper$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
