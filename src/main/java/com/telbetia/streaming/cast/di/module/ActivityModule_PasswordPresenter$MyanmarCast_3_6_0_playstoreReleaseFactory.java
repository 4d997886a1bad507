/*
 * Provides a PasswordContract.Presenter typed for PasswordContract.View by giving ActivityModule
 * the PasswordPresenter from a provider. Both entry points share one null-checked module call.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.email.PasswordContract;
import com.telbetia.streaming.cast.ui.email.PasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory, which is Dagger's Provider subtype, so the graph can call get whenever the
 * password presenter contract is needed.
 */
public final class ActivityModule_PasswordPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<PasswordContract.Presenter<PasswordContract.View>> {
  private final ActivityModule module;

  private final Provider<PasswordPresenter<PasswordContract.View>> presenterProvider;

  public ActivityModule_PasswordPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module, Provider<PasswordPresenter<PasswordContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PasswordContract.Presenter<PasswordContract.View> get() {
    // The provider is asked first and its presenter is passed straight on. Nothing is cached, so
    // each get repeats both steps.
    return passwordPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_PasswordPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module, Provider<PasswordPresenter<PasswordContract.View>> presenterProvider) {
    return new ActivityModule_PasswordPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  /**
   * Returns whatever the module returns, but throws NullPointerException with the message below
   * when that value is null.
   */
  public static PasswordContract.Presenter<PasswordContract.View> passwordPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance, PasswordPresenter<PasswordContract.View> presenter) {
    return Preconditions.checkNotNull(instance.passwordPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
