/*
 * Builds AccountFragmentPresenter instances, each wired with a DataManagerInterface taken from a
 * provider. create() wraps a provider in a factory, and get() fetches the data manager and passes
 * it to newInstance. newInstance lets callers build a presenter from a data manager they already
 * hold.
 */
package com.telbetia.streaming.cast.ui.account;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountFragmentPresenter_Factory<V extends AccountFragmentView> implements Factory<AccountFragmentPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public AccountFragmentPresenter_Factory(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public AccountFragmentPresenter<V> get() {
    // Builds a new presenter on every call, so sharing one presenter depends on whatever wraps
    // this factory.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends AccountFragmentView> AccountFragmentPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new AccountFragmentPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends AccountFragmentView> AccountFragmentPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new AccountFragmentPresenter<V>(dataManagerInterface);
  }
}
