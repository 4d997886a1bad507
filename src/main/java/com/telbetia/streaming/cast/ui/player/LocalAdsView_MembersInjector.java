/*
 * Sets the one DataManagerInterface field of a LocalAdsView from a provider stored at
 * construction. injectMembers reads the provider and passes the value to the static setter, which
 * can also be called directly.
 */
package com.telbetia.streaming.cast.ui.player;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAdsView_MembersInjector implements MembersInjector<LocalAdsView> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public LocalAdsView_MembersInjector(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  public static MembersInjector<LocalAdsView> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new LocalAdsView_MembersInjector(dataManagerInterfaceProvider);
  }

  @Override
  public void injectMembers(LocalAdsView instance) {
    // The provider is asked on every injection. Views share one data manager only when that
    // provider always returns the same instance.
    injectDataManagerInterface(instance, dataManagerInterfaceProvider.get());
  }

  public static void injectDataManagerInterface(LocalAdsView instance,
      DataManagerInterface dataManagerInterface) {
    instance.dataManagerInterface = dataManagerInterface;
  }
}
