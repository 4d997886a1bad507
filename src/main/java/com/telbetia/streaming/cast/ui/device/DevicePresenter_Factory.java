/*
 * Supplies DevicePresenter instances through Dagger's Factory contract. get fetches a
 * DataManagerInterface from the stored provider and builds the presenter through newInstance.
 */
package com.telbetia.streaming.cast.ui.device;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePresenter_Factory<V extends DeviceView> implements Factory<DevicePresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public DevicePresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public DevicePresenter<V> get() {
    // Every call yields a new presenter. The data manager is shared only if its provider returns
    // the same instance.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends DeviceView> DevicePresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new DevicePresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends DeviceView> DevicePresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new DevicePresenter<V>(dataManagerInterface);
  }
}
