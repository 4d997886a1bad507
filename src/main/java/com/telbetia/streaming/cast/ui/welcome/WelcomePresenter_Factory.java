/*
 * Builds WelcomePresenter objects for Dagger. get() takes a DataManagerInterface from the held
 * provider and passes it to newInstance, which calls the constructor, so every get() returns a new
 * presenter.
 */
package com.telbetia.streaming.cast.ui.welcome;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory<V extends WelcomeView>
    implements Factory<WelcomePresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public WelcomePresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public WelcomePresenter<V> get() {
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends WelcomeView> WelcomePresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new WelcomePresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  /**
   * Static, so code that already holds a DataManagerInterface can build a presenter without a
   * provider; V is inferred from the caller's expected type.
   */
  public static <V extends WelcomeView> WelcomePresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new WelcomePresenter<V>(dataManagerInterface);
  }
}
