/*
 * Sets the dataManagerInterface field of an AWaKyiPlayerView. injectMembers takes one value from
 * the Provider per call and hands it to the static injectDataManagerInterface.
 */
package com.telbetia.streaming.cast.ui.view;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AWaKyiPlayerView_MembersInjector implements MembersInjector<AWaKyiPlayerView> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public AWaKyiPlayerView_MembersInjector(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  public static MembersInjector<AWaKyiPlayerView> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new AWaKyiPlayerView_MembersInjector(dataManagerInterfaceProvider);
  }

  @Override
  public void injectMembers(AWaKyiPlayerView instance) {
    // Running injectMembers again on the same view replaces the field with whatever the Provider
    // returns next.
    injectDataManagerInterface(instance, dataManagerInterfaceProvider.get());
  }

  /**
   * This method is static, so a caller that already holds a DataManagerInterface can assign it
   * without a Provider or an injector instance.
   */
  public static void injectDataManagerInterface(AWaKyiPlayerView instance,
      DataManagerInterface dataManagerInterface) {
    instance.dataManagerInterface = dataManagerInterface;
  }
}
