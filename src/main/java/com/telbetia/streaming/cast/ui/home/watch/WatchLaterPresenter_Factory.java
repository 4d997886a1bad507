/*
 * Builds WatchLaterPresenter objects for the injection framework. get pulls a DataManagerInterface
 * from the stored provider and passes it to newInstance, which runs the constructor. Each get
 * therefore returns a new presenter. create wraps a provider, while newInstance takes an already
 * resolved dependency.
 */
package com.telbetia.streaming.cast.ui.home.watch;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchLaterPresenter_Factory<V extends WatchLaterView> implements Factory<WatchLaterPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public WatchLaterPresenter_Factory(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public WatchLaterPresenter<V> get() {
    // Calls the provider on every get rather than caching its result.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends WatchLaterView> WatchLaterPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new WatchLaterPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends WatchLaterView> WatchLaterPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    // V is chosen at the call site and not checked at run time.
    return new WatchLaterPresenter<V>(dataManagerInterface);
  }
}
