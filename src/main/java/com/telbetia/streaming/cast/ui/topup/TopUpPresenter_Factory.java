/*
 * Produces TopUpPresenter instances. Each time one is requested it calls the stored
 * DataManagerInterface Provider and then the presenter's constructor.
 */
package com.telbetia.streaming.cast.ui.topup;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUpPresenter_Factory<V extends TopUpView> implements Factory<TopUpPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public TopUpPresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public TopUpPresenter<V> get() {
    // Every get() builds a distinct presenter through newInstance. Only the data manager can be
    // shared, depending on what the Provider returns.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  /**
   * V comes from the call site alone; the factory never checks it.
   */
  public static <V extends TopUpView> TopUpPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new TopUpPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends TopUpView> TopUpPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new TopUpPresenter<V>(dataManagerInterface);
  }
}
