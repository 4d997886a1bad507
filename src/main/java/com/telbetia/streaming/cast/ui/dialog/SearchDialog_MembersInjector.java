/*
 * Fills the dataManagerInterface field of an already constructed SearchDialog. injectMembers reads
 * one value from the stored provider and assigns it through the static injectDataManagerInterface
 * helper, which can also be called directly with a value the caller already holds.
 */
package com.telbetia.streaming.cast.ui.dialog;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDialog_MembersInjector implements MembersInjector<SearchDialog> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public SearchDialog_MembersInjector(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  public static MembersInjector<SearchDialog> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new SearchDialog_MembersInjector(dataManagerInterfaceProvider);
  }

  @Override
  public void injectMembers(SearchDialog instance) {
    injectDataManagerInterface(instance, dataManagerInterfaceProvider.get());
  }

  public static void injectDataManagerInterface(SearchDialog instance,
      DataManagerInterface dataManagerInterface) {
    // Writes the field directly, so the field must be visible from this package, and any value it
    // held before is overwritten.
    instance.dataManagerInterface = dataManagerInterface;
  }
}
