/*
 * Produces the WelcomePresenterInterface<WelcomeView> binding from a WelcomePresenter supplied by
 * presenterProvider, routed through the matching ActivityModule method. get is the only instance
 * behaviour: it reads both stored references and defers to the static helper. That helper makes
 * the module call and turns a null return into a NullPointerException.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.welcome.WelcomePresenter;
import com.telbetia.streaming.cast.ui.welcome.WelcomePresenterInterface;
import com.telbetia.streaming.cast.ui.welcome.WelcomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWelcomePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory
    implements Factory<WelcomePresenterInterface<WelcomeView>> {
  private final ActivityModule module;

  private final Provider<WelcomePresenter<WelcomeView>> presenterProvider;

  /**
   * Only stores the arguments; no presenter is requested until get is called.
   */
  public ActivityModule_ProvideWelcomePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<WelcomePresenter<WelcomeView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WelcomePresenterInterface<WelcomeView> get() {
    return provideWelcomePresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideWelcomePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<WelcomePresenter<WelcomeView>> presenterProvider) {
    return new ActivityModule_ProvideWelcomePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  /**
   * Takes the presenter as a plain argument, so callers holding one can apply the module call and
   * null check directly.
   */
  public static WelcomePresenterInterface<WelcomeView> provideWelcomePresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance,
      WelcomePresenter<WelcomeView> presenter) {
    return Preconditions.checkNotNull(instance.provideWelcomePresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
