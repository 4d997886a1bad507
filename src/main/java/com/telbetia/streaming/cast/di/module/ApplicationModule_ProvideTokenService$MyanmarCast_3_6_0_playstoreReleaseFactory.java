/*
 * Supplies a TokenService from the held ApplicationModule and checks it for null. create() and the
 * constructor are equivalent ways to build the factory, and both only store the module.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.data.network.token.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideTokenService$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<TokenService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTokenService$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TokenService get() {
    // Each call reaches the module again, so a single shared TokenService must come from the
    // module itself or from a caller that keeps the result.
    return provideTokenService$MyanmarCast_3_6_0_playstoreRelease(module);
  }

  public static ApplicationModule_ProvideTokenService$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideTokenService$MyanmarCast_3_6_0_playstoreReleaseFactory(module);
  }

  public static TokenService provideTokenService$MyanmarCast_3_6_0_playstoreRelease(
      ApplicationModule instance) {
    // A null TokenService throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideTokenService$MyanmarCast_3_6_0_playstoreRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
