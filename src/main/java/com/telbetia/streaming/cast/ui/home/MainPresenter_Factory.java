/*
 * Creates MainPresenter objects for Dagger from the DataManagerInterface returned by the stored
 * provider each time get() is called.
 */
package com.telbetia.streaming.cast.ui.home;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory<V extends MainView> implements Factory<MainPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public MainPresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public MainPresenter<V> get() {
    // No instance is cached, so each call builds a new MainPresenter.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends MainView> MainPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new MainPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  /**
   * Lets callers build a presenter from a data manager they already hold, without a provider; V,
   * bounded by MainView, is inferred at the call site.
   */
  public static <V extends MainView> MainPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new MainPresenter<V>(dataManagerInterface);
  }
}
