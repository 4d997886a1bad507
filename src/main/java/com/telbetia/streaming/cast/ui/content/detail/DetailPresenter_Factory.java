/*
 * Builds DetailPresenter instances through Dagger's Factory contract. get asks the stored provider
 * for a DataManagerInterface and hands it to newInstance.
 */
package com.telbetia.streaming.cast.ui.content.detail;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailPresenter_Factory<V extends DetailView> implements Factory<DetailPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public DetailPresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public DetailPresenter<V> get() {
    // A new presenter is built on every call, but whether the data manager is shared depends on
    // the provider's own scoping.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends DetailView> DetailPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new DetailPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends DetailView> DetailPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new DetailPresenter<V>(dataManagerInterface);
  }
}
