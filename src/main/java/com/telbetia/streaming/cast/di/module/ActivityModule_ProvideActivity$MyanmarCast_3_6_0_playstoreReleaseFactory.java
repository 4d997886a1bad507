/*
 * Supplies the Activity returned by ActivityModule to Dagger and needs nothing besides the module.
 */
package com.telbetia.streaming.cast.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivity$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivity$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Consults the module on every call; nothing is cached here.
    return provideActivity$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  public static ActivityModule_ProvideActivity$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideActivity$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so an Activity
   * is never supplied as null.
   */
  public static Activity provideActivity$MyanmarCast_3_6_0_playstoreRelease(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
