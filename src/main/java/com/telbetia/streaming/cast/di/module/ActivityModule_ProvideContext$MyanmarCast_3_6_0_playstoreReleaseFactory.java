/*
 * Supplies the Context returned by ActivityModule to Dagger and needs nothing but the module.
 */
package com.telbetia.streaming.cast.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideContext$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideContext$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Asks the module again on each call; the factory keeps no copy of the Context.
    return provideContext$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  public static ActivityModule_ProvideContext$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideContext$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so a Context is
   * never supplied as null.
   */
  public static Context provideContext$MyanmarCast_3_6_0_playstoreRelease(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideContext$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
