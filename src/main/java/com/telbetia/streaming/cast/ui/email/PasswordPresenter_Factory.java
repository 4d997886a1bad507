/*
 * Creates PasswordPresenter objects for Dagger, each built from the DataManagerInterface the
 * stored provider yields at the moment get() runs.
 */
package com.telbetia.streaming.cast.ui.email;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordPresenter_Factory<V extends PasswordContract.View> implements Factory<PasswordPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public PasswordPresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public PasswordPresenter<V> get() {
    // Reading the provider on every call means each get() builds a separate presenter; whether
    // they share one data manager depends on what that provider returns.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends PasswordContract.View> PasswordPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new PasswordPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  /**
   * The generic V is bounded by PasswordContract.View and chosen by the caller.
   */
  public static <V extends PasswordContract.View> PasswordPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new PasswordPresenter<V>(dataManagerInterface);
  }
}
