/*
 * Produces BasePresenter instances for any ViewInterface type, each built around a
 * DataManagerInterface from a provider. get() resolves the provider and delegates to newInstance.
 * create() and newInstance are static entry points for building the factory, or a presenter,
 * without an existing factory.
 */
package com.telbetia.streaming.cast.ui.base;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasePresenter_Factory<V extends ViewInterface> implements Factory<BasePresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public BasePresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public BasePresenter<V> get() {
    // The provider is resolved on every call. Two presenters may therefore get different data
    // managers if the provider yields new ones.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends ViewInterface> BasePresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new BasePresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends ViewInterface> BasePresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new BasePresenter<V>(dataManagerInterface);
  }
}
