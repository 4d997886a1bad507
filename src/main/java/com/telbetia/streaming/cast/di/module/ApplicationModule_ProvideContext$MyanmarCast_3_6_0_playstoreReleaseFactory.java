/*
 * Supplies an android Context from the held ApplicationModule, with no other dependencies, and
 * refuses a null result.
 */
package com.telbetia.streaming.cast.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideContext$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideContext$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Each request calls the module again; this class stores only the module.
    return provideContext$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  public static ApplicationModule_ProvideContext$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideContext$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  public static Context provideContext$MyanmarCast_3_6_0_playstoreRelease(ApplicationModule instance)
       {
    // If the module returns null, checkNotNull throws NullPointerException carrying the message
    // below, so the failure shows at the point of injection.
    return Preconditions.checkNotNull(instance.provideContext$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
