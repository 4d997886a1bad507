/*
 * Creates DeleteAccountPresenter instances through Dagger's Factory contract. Each get fetches a
 * DataManagerInterface from the held provider and constructs a presenter through newInstance.
 */
package com.telbetia.streaming.cast.ui.deleteaccount;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountPresenter_Factory<V extends DeleteAccountView> implements Factory<DeleteAccountPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public DeleteAccountPresenter_Factory(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public DeleteAccountPresenter<V> get() {
    // A new presenter is built per call. Whether the data manager is shared across presenters
    // depends on the provider's scoping.
    return newInstance(dataManagerInterfaceProvider.get());
  }

  public static <V extends DeleteAccountView> DeleteAccountPresenter_Factory<V> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new DeleteAccountPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends DeleteAccountView> DeleteAccountPresenter<V> newInstance(
      DataManagerInterface dataManagerInterface) {
    // The caller's choice of V only fixes the presenter's type argument.
    return new DeleteAccountPresenter<V>(dataManagerInterface);
  }
}
