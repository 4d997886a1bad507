/*
 * Supplies a TopUpPresenterInterface<TopUpView> by asking the held ActivityModule to turn a
 * TopUpPresenter<TopUpView> from the provider into the interface type. get() pulls the presenter
 * and passes it with the module to the static method. That method rejects a null result, so
 * callers never receive null.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.topup.TopUpPresenter;
import com.telbetia.streaming.cast.ui.topup.TopUpPresenterInterface;
import com.telbetia.streaming.cast.ui.topup.TopUpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_TopUPPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<TopUpPresenterInterface<TopUpView>> {
  private final ActivityModule module;

  private final Provider<TopUpPresenter<TopUpView>> presenterProvider;

  public ActivityModule_TopUPPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module, Provider<TopUpPresenter<TopUpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TopUpPresenterInterface<TopUpView> get() {
    // Calls presenterProvider.get() on every request and keeps no result, so how many presenters
    // exist depends on that provider.
    return topUPPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_TopUPPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module, Provider<TopUpPresenter<TopUpView>> presenterProvider) {
    return new ActivityModule_TopUPPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  public static TopUpPresenterInterface<TopUpView> topUPPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance, TopUpPresenter<TopUpView> presenter) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.topUPPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
