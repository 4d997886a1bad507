/*
 * Provides a DevicePresenterInterface by having ActivityModule take the DevicePresenter that its
 * provider supplies. The static method is the one null-checked step, and get also uses it.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.device.DevicePresenter;
import com.telbetia.streaming.cast.ui.device.DevicePresenterInterface;
import com.telbetia.streaming.cast.ui.device.DeviceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Dagger Factory, it lets the graph call get each time a device presenter interface is
 * required.
 */
public final class ActivityModule_ProvideDevicePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<DevicePresenterInterface<DeviceView>> {
  private final ActivityModule module;

  private final Provider<DevicePresenter<DeviceView>> presenterProvider;

  public ActivityModule_ProvideDevicePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module, Provider<DevicePresenter<DeviceView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DevicePresenterInterface<DeviceView> get() {
    // Resolves the provider and then the module on each call; nothing is stored between calls.
    return provideDevicePresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideDevicePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module, Provider<DevicePresenter<DeviceView>> presenterProvider) {
    return new ActivityModule_ProvideDevicePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  /**
   * Throws NullPointerException with the message below when the module returns null, instead of
   * handing out null.
   */
  public static DevicePresenterInterface<DeviceView> provideDevicePresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance, DevicePresenter<DeviceView> presenter) {
    return Preconditions.checkNotNull(instance.provideDevicePresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
