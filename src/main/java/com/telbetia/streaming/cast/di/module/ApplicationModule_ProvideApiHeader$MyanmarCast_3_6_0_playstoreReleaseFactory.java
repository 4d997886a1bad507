/*
 * Supplies an LYPHeader by calling ApplicationModule's provideApiHeader method, which takes no
 * arguments, so the module field is the only state held.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.data.network.lyp.LYPHeader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideApiHeader$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<LYPHeader> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiHeader$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LYPHeader get() {
    // Delegates to the static method, so every call to get() asks the module again.
    return provideApiHeader$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  public static ApplicationModule_ProvideApiHeader$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideApiHeader$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  public static LYPHeader provideApiHeader$MyanmarCast_3_6_0_playstoreRelease(
      ApplicationModule instance) {
    // A null header from the module raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideApiHeader$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
