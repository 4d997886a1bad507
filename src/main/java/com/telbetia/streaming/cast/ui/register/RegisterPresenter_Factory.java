/*
 * Builds RegisterPresenter objects for Dagger, with V bounded by RegisterContract.View. get() asks
 * the stored DataManagerInterface provider for a value and passes it to newInstance, which calls
 * the presenter constructor.
 */
package com.telbetia.streaming.cast.ui.register;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory<V extends RegisterContract.View> implements Factory<RegisterPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public RegisterPresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public RegisterPresenter<V> get() {
    // Returns a new presenter on each call. The data manager it receives is shared with other
    // presenters only if the provider is scoped.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends RegisterContract.View> RegisterPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new RegisterPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends RegisterContract.View> RegisterPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new RegisterPresenter<V>(dataManagerInterface);
  }
}
