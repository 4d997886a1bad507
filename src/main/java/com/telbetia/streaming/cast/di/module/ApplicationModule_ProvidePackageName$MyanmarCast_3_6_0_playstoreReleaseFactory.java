/*
 * Supplies a String, read from ApplicationModule's providePackageName method, to anything that
 * injects this binding, and refuses null.
 */
package com.telbetia.streaming.cast.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidePackageName$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePackageName$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Delegates to the static method, so the module is asked again each time.
    return providePackageName$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  public static ApplicationModule_ProvidePackageName$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidePackageName$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  public static String providePackageName$MyanmarCast_3_6_0_playstoreRelease(
      ApplicationModule instance) {
    // Only null is rejected here; any other String, whatever its content, is returned as it is.
    return Preconditions.checkNotNull(instance.providePackageName$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
