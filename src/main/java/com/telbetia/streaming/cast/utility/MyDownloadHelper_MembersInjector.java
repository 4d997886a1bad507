/*
 * Assigns a MyDownloadHelper's DataManagerInterface for Dagger. injectMembers takes one value from
 * the held provider on each call and writes it through the static setter.
 */
package com.telbetia.streaming.cast.utility;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDownloadHelper_MembersInjector implements MembersInjector<MyDownloadHelper> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public MyDownloadHelper_MembersInjector(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  public static MembersInjector<MyDownloadHelper> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new MyDownloadHelper_MembersInjector(dataManagerInterfaceProvider);
  }

  @Override
  public void injectMembers(MyDownloadHelper instance) {
    injectDataManagerInterface(instance, dataManagerInterfaceProvider.get());
  }

  public static void injectDataManagerInterface(
      MyDownloadHelper instance, DataManagerInterface dataManagerInterface) {
    // A direct field write, so the dataManagerInterface field must stay reachable from this
    // package; any earlier value is overwritten.
    instance.dataManagerInterface = dataManagerInterface;
  }
}
