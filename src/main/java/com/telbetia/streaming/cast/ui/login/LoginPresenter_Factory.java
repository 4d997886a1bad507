/*
 * Creates LoginPresenter objects for the injection framework. get fetches a DataManagerInterface
 * from the stored provider and forwards it to newInstance, which calls the constructor, so every
 * get gives a new presenter. create builds the factory from a provider, and newInstance accepts
 * the dependency directly.
 */
package com.telbetia.streaming.cast.ui.login;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory<V extends LoginView> implements Factory<LoginPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public LoginPresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public LoginPresenter<V> get() {
    // The data manager is fetched anew on each call.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends LoginView> LoginPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new LoginPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends LoginView> LoginPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    // The caller picks V; nothing checks it at run time.
    return new LoginPresenter<V>(dataManagerInterface);
  }
}
