/*
 * Supplies a FlowDatabase by calling ApplicationModule's provideDatabase method with no arguments
 * and checking the result for null.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.data.database.dao.FlowDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideDatabase$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<FlowDatabase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDatabase$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FlowDatabase get() {
    // Calls the module on every request, so whether one database object is shared depends on the
    // module and its callers; this class caches nothing.
    return provideDatabase$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  public static ApplicationModule_ProvideDatabase$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDatabase$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  public static FlowDatabase provideDatabase$MyanmarCast_3_6_0_playstoreRelease(
      ApplicationModule instance) {
    // A null database throws NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideDatabase$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
