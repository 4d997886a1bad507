/*
 * Builds MainScreenPresenter objects for the injection framework. get takes a DataManagerInterface
 * from the stored provider and hands it to newInstance, which runs the constructor, so each get
 * call yields a new presenter. create wraps a provider in a factory, and newInstance lets callers
 * supply the dependency themselves.
 */
package com.telbetia.streaming.cast.ui.home.main;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainScreenPresenter_Factory<V extends MainScreenView> implements Factory<MainScreenPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public MainScreenPresenter_Factory(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public MainScreenPresenter<V> get() {
    // Resolves the data manager on every call instead of caching it, so whether presenters share
    // one manager depends on the provider.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends MainScreenView> MainScreenPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new MainScreenPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  /**
   * V is chosen by the caller and is not checked at run time.
   */
  public static <V extends MainScreenView> MainScreenPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new MainScreenPresenter<V>(dataManagerInterface);
  }
}
