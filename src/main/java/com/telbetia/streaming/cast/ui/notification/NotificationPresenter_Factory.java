/*
 * Builds NotificationPresenter instances for Dagger from one stored DataManagerInterface provider.
 * get() asks that provider for a data manager and passes it to newInstance, which calls the
 * presenter constructor.
 */
package com.telbetia.streaming.cast.ui.notification;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPresenter_Factory<V extends NotificationView> implements Factory<NotificationPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public NotificationPresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public NotificationPresenter<V> get() {
    // Returns a new presenter on every call. The data manager comes from the provider on each
    // call, so presenters share one only if that provider is scoped.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends NotificationView> NotificationPresenter_Factory<V> create(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new NotificationPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends NotificationView> NotificationPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    return new NotificationPresenter<V>(dataManagerInterface);
  }
}
