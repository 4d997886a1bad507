/*
 * Supplies an LYPServiceV2 by giving ApplicationModule an LYPInterceptor and a TokenAuthenticator,
 * each taken from its own injected provider. get() reads both providers and passes their values,
 * in that order, to the static method, which calls the module and rejects a null service. Both
 * providers are read on every get() call, so each request can receive new interceptor and
 * authenticator objects unless those providers return the same ones.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.data.network.lyp.LYPInterceptor;
import com.telbetia.streaming.cast.data.network.lyp.LYPServiceV2;
import com.telbetia.streaming.cast.data.network.token.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideLYPServiceV2$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<LYPServiceV2> {
  private final ApplicationModule module;

  private final Provider<LYPInterceptor> interceptorProvider;

  private final Provider<TokenAuthenticator> authenticatorProvider;

  public ApplicationModule_ProvideLYPServiceV2$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module, Provider<LYPInterceptor> interceptorProvider,
      Provider<TokenAuthenticator> authenticatorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public LYPServiceV2 get() {
    // interceptorProvider.get() runs before authenticatorProvider.get() because Java evaluates
    // arguments left to right; if the first throws, the second is never called.
    return provideLYPServiceV2$MyanmarCast_3_6_0_playstoreRelease(module, interceptorProvider.get(), authenticatorProvider.get());
  }

  public static ApplicationModule_ProvideLYPServiceV2$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module, Provider<LYPInterceptor> interceptorProvider,
      Provider<TokenAuthenticator> authenticatorProvider) {
    return new ApplicationModule_ProvideLYPServiceV2$MyanmarCast_3_6_0_playstoreReleaseFactory(module, interceptorProvider, authenticatorProvider);
  }

  public static LYPServiceV2 provideLYPServiceV2$MyanmarCast_3_6_0_playstoreRelease(
      ApplicationModule instance, LYPInterceptor httpInterceptor,
      TokenAuthenticator authenticator) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLYPServiceV2$MyanmarCast_3_6_0_playstoreRelease(httpInterceptor, authenticator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
