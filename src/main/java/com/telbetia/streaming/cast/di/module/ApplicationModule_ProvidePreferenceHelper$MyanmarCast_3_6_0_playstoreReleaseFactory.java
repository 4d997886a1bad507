/*
 * Supplies a PreferenceInterface by calling ApplicationModule's providePreferenceHelper method
 * with no arguments and null-checking what it returns.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.data.preference.PreferenceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidePreferenceHelper$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<PreferenceInterface> {
  // The only state; the constructor sets it once and it is final after that.
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferenceHelper$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PreferenceInterface get() {
    // This class does no caching: each call is a fresh module call.
    return providePreferenceHelper$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  public static ApplicationModule_ProvidePreferenceHelper$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidePreferenceHelper$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  public static PreferenceInterface providePreferenceHelper$MyanmarCast_3_6_0_playstoreRelease(
      ApplicationModule instance) {
    // NullPointerException with the message below is thrown if the module returns null.
    return Preconditions.checkNotNull(instance.providePreferenceHelper$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
