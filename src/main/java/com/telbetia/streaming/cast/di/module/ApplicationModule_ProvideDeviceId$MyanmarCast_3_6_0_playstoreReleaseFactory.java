/*
 * Supplies a DeviceIdProvider from the held ApplicationModule. create() builds the factory around
 * a module, get() forwards to the static method, and that method makes the call and the null
 * check.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.utility.provider.device_id.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideDeviceId$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<DeviceIdProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDeviceId$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DeviceIdProvider get() {
    // Every call goes back to the module; no instance is kept here.
    return provideDeviceId$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  public static ApplicationModule_ProvideDeviceId$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDeviceId$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  public static DeviceIdProvider provideDeviceId$MyanmarCast_3_6_0_playstoreRelease(
      ApplicationModule instance) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideDeviceId$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
