/*
 * Dagger member injector for Flow. It keeps a provider of DataManagerInterface, and injectMembers
 * asks that provider for a value and assigns it to the instance's dataManagerInterface field. The
 * static inject method writes the field directly, so the field must stay writable from this
 * package.
 */
package com.telbetia.streaming.cast;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Flow_MembersInjector implements MembersInjector<Flow> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public Flow_MembersInjector(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  public static MembersInjector<Flow> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new Flow_MembersInjector(dataManagerInterfaceProvider);
  }

  @Override
  public void injectMembers(Flow instance) {
    injectDataManagerInterface(instance, dataManagerInterfaceProvider.get());
  }

  public static void injectDataManagerInterface(Flow instance,
      DataManagerInterface dataManagerInterface) {
    instance.dataManagerInterface = dataManagerInterface;
  }
}
