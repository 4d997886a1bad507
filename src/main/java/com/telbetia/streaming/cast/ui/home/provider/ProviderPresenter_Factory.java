/*
 * Creates ProviderPresenter objects for the injection framework. get asks the stored provider for
 * a DataManagerInterface and forwards it to newInstance, which calls the constructor. A new
 * presenter comes back on every get. create builds the factory around a provider, and newInstance
 * skips the provider entirely.
 */
package com.telbetia.streaming.cast.ui.home.provider;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderPresenter_Factory<V extends ProviderView> implements Factory<ProviderPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public ProviderPresenter_Factory(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public ProviderPresenter<V> get() {
    // The data manager is looked up again on each call. Sharing one instance across presenters is
    // up to the provider.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends ProviderView> ProviderPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new ProviderPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends ProviderView> ProviderPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    // The type argument V is fixed by the caller and erased at run time.
    return new ProviderPresenter<V>(dataManagerInterface);
  }
}
