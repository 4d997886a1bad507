/*
 * Dagger factory for LocalStorage: create keeps the FlowDatabase provider, and each get call
 * resolves the database and constructs a new LocalStorage over it through newInstance, which can
 * also be called directly with a database already in hand.
 */
package com.telbetia.streaming.cast.data.database;

import com.telbetia.streaming.cast.data.database.dao.FlowDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorage_Factory implements Factory<LocalStorage> {
  private final Provider<FlowDatabase> databaseProvider;

  public LocalStorage_Factory(Provider<FlowDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalStorage get() {
    return newInstance(databaseProvider.get());
  }

  public static LocalStorage_Factory create(Provider<FlowDatabase> databaseProvider) {
    return new LocalStorage_Factory(databaseProvider);
  }

  public static LocalStorage newInstance(FlowDatabase database) {
    return new LocalStorage(database);
  }
}
