/*
 * Supplies a DataManagerInterface by handing a FlowDataManager from the injected provider to
 * ApplicationModule, which returns it under the interface type. Callers that ask for
 * DataManagerInterface therefore get whatever FlowDataManager the provider yields, after the
 * module call and a null check.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.data.DataManagerInterface;
import com.telbetia.streaming.cast.data.FlowDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideDataManager$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<DataManagerInterface> {
  private final ApplicationModule module;

  // Its value type is FlowDataManager, whatever the field name suggests; get() is the only reader.
  private final Provider<FlowDataManager> appDataManagerProvider;

  public ApplicationModule_ProvideDataManager$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module, Provider<FlowDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManagerInterface get() {
    // One provider call and one module call per request; nothing is kept between calls.
    return provideDataManager$MyanmarCast_3_6_0_playstoreRelease(module, appDataManagerProvider.get());
  }

  public static ApplicationModule_ProvideDataManager$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module, Provider<FlowDataManager> appDataManagerProvider) {
    return new ApplicationModule_ProvideDataManager$MyanmarCast_3_6_0_playstoreReleaseFactory(module, appDataManagerProvider);
  }

  public static DataManagerInterface provideDataManager$MyanmarCast_3_6_0_playstoreRelease(
      ApplicationModule instance, FlowDataManager appDataManager) {
    // Null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideDataManager$MyanmarCast_3_6_0_playstoreRelease(appDataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
