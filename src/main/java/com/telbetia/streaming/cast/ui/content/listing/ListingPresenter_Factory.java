/*
 * Produces ListingPresenter objects through Dagger's Factory contract. Each get pulls a
 * DataManagerInterface from the stored provider and passes it to newInstance.
 */
package com.telbetia.streaming.cast.ui.content.listing;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingPresenter_Factory<V extends ListingView> implements Factory<ListingPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public ListingPresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public ListingPresenter<V> get() {
    // A new presenter is built on every call. The provider is queried each time, so sharing of the
    // data manager is that provider's decision.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends ListingView> ListingPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new ListingPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends ListingView> ListingPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new ListingPresenter<V>(dataManagerInterface);
  }
}
