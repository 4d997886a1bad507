/*
 * Creates PackageHistoryPresenter objects for Dagger. get() asks the stored DataManagerInterface
 * provider for a data manager and passes it to newInstance, which calls the presenter constructor
 * with it.
 */
package com.telbetia.streaming.cast.ui.packages;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageHistoryPresenter_Factory<V extends PackageHistoryView> implements Factory<PackageHistoryPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public PackageHistoryPresenter_Factory(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public PackageHistoryPresenter<V> get() {
    // Each call builds a new presenter and asks the provider again. Whether the data manager is
    // shared across presenters is decided by that provider's scope.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends PackageHistoryView> PackageHistoryPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new PackageHistoryPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends PackageHistoryView> PackageHistoryPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new PackageHistoryPresenter<V>(dataManagerInterface);
  }
}
