/*
 * Supplies an APIInterface by passing an APIProvider from the injected provider to
 * ApplicationModule's provideAPIHelper method. The work is split between get() and the static
 * method, so the static method can also be called directly with a module and an APIProvider
 * already built.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.data.network.APIInterface;
import com.telbetia.streaming.cast.data.network.APIProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideAPIHelper$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<APIInterface> {
  private final ApplicationModule module;

  private final Provider<APIProvider> apiProvider;

  public ApplicationModule_ProvideAPIHelper$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module, Provider<APIProvider> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public APIInterface get() {
    // Each call fetches a value from apiProvider and calls the module again; nothing is cached
    // here.
    return provideAPIHelper$MyanmarCast_3_6_0_playstoreRelease(module, apiProvider.get());
  }

  public static ApplicationModule_ProvideAPIHelper$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module, Provider<APIProvider> apiProvider) {
    return new ApplicationModule_ProvideAPIHelper$MyanmarCast_3_6_0_playstoreReleaseFactory(module, apiProvider);
  }

  public static APIInterface provideAPIHelper$MyanmarCast_3_6_0_playstoreRelease(
      ApplicationModule instance, APIProvider apiProvider) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(instance.provideAPIHelper$MyanmarCast_3_6_0_playstoreRelease(apiProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
