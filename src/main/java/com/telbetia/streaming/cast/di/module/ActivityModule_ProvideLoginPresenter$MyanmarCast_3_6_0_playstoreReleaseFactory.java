/*
 * Produces a LoginPresenterInterface<LoginView> for injection: get asks presenterProvider for a
 * LoginPresenter, then the static helper hands it to the matching ActivityModule method and
 * returns the result. The module and provider are fixed at construction and shared by every get
 * call; nothing else is cached here.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.login.LoginPresenter;
import com.telbetia.streaming.cast.ui.login.LoginPresenterInterface;
import com.telbetia.streaming.cast.ui.login.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLoginPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory
    implements Factory<LoginPresenterInterface<LoginView>> {
  private final ActivityModule module;

  private final Provider<LoginPresenter<LoginView>> presenterProvider;

  public ActivityModule_ProvideLoginPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<LoginPresenter<LoginView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginPresenterInterface<LoginView> get() {
    // The provider is consulted before the module method runs, so a failure building the presenter
    // surfaces first and the module is never reached.
    return provideLoginPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideLoginPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<LoginPresenter<LoginView>> presenterProvider) {
    return new ActivityModule_ProvideLoginPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  public static LoginPresenterInterface<LoginView> provideLoginPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance,
      LoginPresenter<LoginView> presenter) {
    // Null from the module method becomes a NullPointerException carrying this message; otherwise
    // the value is returned unchanged.
    return Preconditions.checkNotNull(instance.provideLoginPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
