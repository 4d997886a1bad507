/*
 * Builds CategoryPresenter instances for any CategoryView type, each holding a
 * DataManagerInterface from a provider. get() fetches the data manager on each call and delegates
 * to newInstance. create() wraps a provider in a new factory.
 */
package com.telbetia.streaming.cast.ui.content.category;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryPresenter_Factory<V extends CategoryView> implements Factory<CategoryPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public CategoryPresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public CategoryPresenter<V> get() {
    // Every call constructs a new presenter and nothing is cached, so reuse across screens depends
    // on how the factory is wrapped.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends CategoryView> CategoryPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new CategoryPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends CategoryView> CategoryPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new CategoryPresenter<V>(dataManagerInterface);
  }
}
