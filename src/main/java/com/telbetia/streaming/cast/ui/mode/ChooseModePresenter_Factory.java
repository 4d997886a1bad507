/*
 * Builds ChooseModePresenter objects for the injection framework. get takes a DataManagerInterface
 * from the stored provider and passes it to newInstance, which runs the constructor and returns a
 * new presenter each time. create wraps a provider, and newInstance serves callers that already
 * hold the dependency.
 */
package com.telbetia.streaming.cast.ui.mode;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseModePresenter_Factory<V extends ChooseModeView> implements Factory<ChooseModePresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public ChooseModePresenter_Factory(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public ChooseModePresenter<V> get() {
    // Resolves the data manager on every get, with no caching here.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends ChooseModeView> ChooseModePresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new ChooseModePresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends ChooseModeView> ChooseModePresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    // V is supplied by the caller and erased at run time.
    return new ChooseModePresenter<V>(dataManagerInterface);
  }
}
