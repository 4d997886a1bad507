/*
 * Adapts one ApplicationModule method to Dagger's Factory interface so that a DefaultTrackSelector
 * can be requested from the graph. get() delegates to the static helper, which calls the module
 * and rejects a null result.
 */
package com.telbetia.streaming.cast.di.module;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTrackSelector$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<DefaultTrackSelector> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTrackSelector$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DefaultTrackSelector get() {
    // Each call invokes the module method again, because this class keeps no cached instance.
    return provideTrackSelector$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  public static ApplicationModule_ProvideTrackSelector$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideTrackSelector$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  public static DefaultTrackSelector provideTrackSelector$MyanmarCast_3_6_0_playstoreRelease(
      ApplicationModule module) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(module.provideTrackSelector$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
