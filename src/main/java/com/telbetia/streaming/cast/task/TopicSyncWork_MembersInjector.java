/*
 * Fills the dataManager field of an existing TopicSyncWork from a provider. injectMembers pulls
 * one value from the provider per call and passes it to the static setter. The setter can also be
 * called directly with a value obtained elsewhere.
 */
package com.telbetia.streaming.cast.task;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicSyncWork_MembersInjector implements MembersInjector<TopicSyncWork> {
  private final Provider<DataManagerInterface> dataManagerProvider;

  public TopicSyncWork_MembersInjector(Provider<DataManagerInterface> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<TopicSyncWork> create(
      Provider<DataManagerInterface> dataManagerProvider) {
    return new TopicSyncWork_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(TopicSyncWork instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(TopicSyncWork instance, DataManagerInterface dataManager) {
    // Writes the field directly, so the field must be accessible from this package. A null
    // dataManager is stored as it is.
    instance.dataManager = dataManager;
  }
}
