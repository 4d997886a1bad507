/*
 * Supplies a DBInterface by passing a LocalStorage from the injected provider to
 * ApplicationModule's provideDBHelper method. Because get() and the static method are separate,
 * the same null-checked call can run either through the provider or with a LocalStorage already in
 * hand.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.data.database.DBInterface;
import com.telbetia.streaming.cast.data.database.LocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideDBHelper$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<DBInterface> {
  private final ApplicationModule module;

  // Read lazily, on each get() call, not at construction.
  private final Provider<LocalStorage> localStorageProvider;

  public ApplicationModule_ProvideDBHelper$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module, Provider<LocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public DBInterface get() {
    // Fetches LocalStorage first because the module method needs it as its argument; if that
    // provider throws, the call ends before the module runs.
    return provideDBHelper$MyanmarCast_3_6_0_playstoreRelease(module, localStorageProvider.get());
  }

  public static ApplicationModule_ProvideDBHelper$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module, Provider<LocalStorage> localStorageProvider) {
    return new ApplicationModule_ProvideDBHelper$MyanmarCast_3_6_0_playstoreReleaseFactory(module, localStorageProvider);
  }

  public static DBInterface provideDBHelper$MyanmarCast_3_6_0_playstoreRelease(
      ApplicationModule instance, LocalStorage localStorage) {
    return Preconditions.checkNotNull(instance.provideDBHelper$MyanmarCast_3_6_0_playstoreRelease(localStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
