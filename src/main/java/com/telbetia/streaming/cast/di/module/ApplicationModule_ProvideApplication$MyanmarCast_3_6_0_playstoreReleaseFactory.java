/*
 * Supplies the android Application by asking the held ApplicationModule for it. create() and the
 * constructor only store the module, and get() forwards to the static method, which makes the call
 * and the null check.
 */
package com.telbetia.streaming.cast.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideApplication$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplication$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Nothing is cached: whatever the module returns on this call is what the caller gets.
    return provideApplication$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  public static ApplicationModule_ProvideApplication$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideApplication$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  public static Application provideApplication$MyanmarCast_3_6_0_playstoreRelease(
      ApplicationModule instance) {
    // checkNotNull returns the value unchanged when it is non-null and otherwise throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApplication$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
