/*
 * Dagger factory for TokenAuthenticator, which needs a TokenService, a LYPHeader and an Android
 * Context. create only stores the three providers; each get() resolves them in that fixed order
 * and hands them to newInstance, which calls the constructor, so every call yields a fresh
 * authenticator. newInstance is also the path when the three objects already exist.
 */
package com.telbetia.streaming.cast.data.network.token;

import android.content.Context;

import com.telbetia.streaming.cast.data.network.lyp.LYPHeader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<LYPHeader> lypHeaderProvider;

  private final Provider<Context> contextProvider;

  public TokenAuthenticator_Factory(Provider<TokenService> tokenServiceProvider,
      Provider<LYPHeader> lypHeaderProvider, Provider<Context> contextProvider) {
    this.tokenServiceProvider = tokenServiceProvider;
    this.lypHeaderProvider = lypHeaderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // The providers are queried on every get(), so whether the same TokenService or header is
    // shared depends on how those providers are bound.
    return newInstance(tokenServiceProvider.get(), lypHeaderProvider.get(), contextProvider.get());
  }

  public static TokenAuthenticator_Factory create(Provider<TokenService> tokenServiceProvider,
      Provider<LYPHeader> lypHeaderProvider, Provider<Context> contextProvider) {
    return new TokenAuthenticator_Factory(tokenServiceProvider, lypHeaderProvider, contextProvider);
  }

  public static TokenAuthenticator newInstance(TokenService tokenService, LYPHeader lypHeader,
      Context context) {
    return new TokenAuthenticator(tokenService, lypHeader, context);
  }
}
