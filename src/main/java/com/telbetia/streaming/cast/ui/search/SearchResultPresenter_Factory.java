/*
 * Creates SearchResultPresenter objects. Each request pulls a DataManagerInterface from the stored
 * Provider and passes it to the presenter's constructor.
 */
package com.telbetia.streaming.cast.ui.search;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultPresenter_Factory<V extends SearchResultView> implements Factory<SearchResultPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public SearchResultPresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public SearchResultPresenter<V> get() {
    // A new presenter is constructed on every call, so two get() calls never return the same
    // object. Any sharing happens only in the data manager the Provider supplies.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  /**
   * The type parameter is chosen where create is called and is not checked at runtime.
   */
  public static <V extends SearchResultView> SearchResultPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new SearchResultPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends SearchResultView> SearchResultPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new SearchResultPresenter<V>(dataManagerInterface);
  }
}
