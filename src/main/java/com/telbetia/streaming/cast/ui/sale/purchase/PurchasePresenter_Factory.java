/*
 * Builds PurchasePresenter instances. On each request it fetches a DataManagerInterface from its
 * Provider and passes it to the presenter's constructor.
 */
package com.telbetia.streaming.cast.ui.sale.purchase;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasePresenter_Factory<V extends PurchaseView> implements Factory<PurchasePresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public PurchasePresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public PurchasePresenter<V> get() {
    // Each get() returns a new presenter because newInstance always calls the constructor. The
    // data manager is whatever the Provider hands back at that moment.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  /**
   * V is fixed only by the caller's type context; nothing here checks it at runtime.
   */
  public static <V extends PurchaseView> PurchasePresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new PurchasePresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends PurchaseView> PurchasePresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new PurchasePresenter<V>(dataManagerInterface);
  }
}
