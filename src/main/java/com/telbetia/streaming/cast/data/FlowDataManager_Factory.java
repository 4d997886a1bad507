/*
 * Dagger factory that builds a FlowDataManager from five providers: API, database, preference,
 * billing and device id. create only stores the providers and resolves none of them, so nothing is
 * built until get is called. get resolves each provider and passes the values to newInstance,
 * which calls the constructor.
 */
package com.telbetia.streaming.cast.data;

import com.telbetia.streaming.cast.data.billing.BillingService;
import com.telbetia.streaming.cast.data.database.DBInterface;
import com.telbetia.streaming.cast.data.network.APIInterface;
import com.telbetia.streaming.cast.data.preference.PreferenceInterface;
import com.telbetia.streaming.cast.utility.provider.device_id.DeviceIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowDataManager_Factory implements Factory<FlowDataManager> {
  /**
   * Holds the APIInterface provider, whose value becomes the constructor's first argument.
   */
  private final Provider<APIInterface> lypServiceProvider;

  private final Provider<DBInterface> localStorageProvider;

  private final Provider<PreferenceInterface> preferenceProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  public FlowDataManager_Factory(Provider<APIInterface> lypServiceProvider,
      Provider<DBInterface> localStorageProvider, Provider<PreferenceInterface> preferenceProvider,
      Provider<BillingService> billingServiceProvider, Provider<DeviceIdProvider> deviceIdProvider) {
    this.lypServiceProvider = lypServiceProvider;
    this.localStorageProvider = localStorageProvider;
    this.preferenceProvider = preferenceProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public FlowDataManager get() {
    // Every call asks each provider again, so whether dependencies are shared between managers
    // depends on those providers' scope; the argument order must match the FlowDataManager
    // constructor.
    return newInstance(lypServiceProvider.get(), localStorageProvider.get(), preferenceProvider.get(), billingServiceProvider.get(), deviceIdProvider.get());
  }

  public static FlowDataManager_Factory create(Provider<APIInterface> lypServiceProvider,
      Provider<DBInterface> localStorageProvider, Provider<PreferenceInterface> preferenceProvider,
      Provider<BillingService> billingServiceProvider, Provider<DeviceIdProvider> deviceIdProvider) {
    return new FlowDataManager_Factory(lypServiceProvider, localStorageProvider, preferenceProvider, billingServiceProvider, deviceIdProvider);
  }

  /**
   * Builds the manager from values the caller already holds, bypassing the providers entirely.
   */
  public static FlowDataManager newInstance(APIInterface lypService, DBInterface localStorage,
      PreferenceInterface preference, BillingService billingService,
      DeviceIdProvider deviceIdProvider) {
    return new FlowDataManager(lypService, localStorage, preference, billingService, deviceIdProvider);
  }
}
