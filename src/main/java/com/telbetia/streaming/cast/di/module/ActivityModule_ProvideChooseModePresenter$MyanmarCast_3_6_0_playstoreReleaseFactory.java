/*
 * Provides a ChooseModePresenterInterface to Dagger from a ChooseModePresenter that its provider
 * supplies and ActivityModule returns as the interface. A single static method holds the null
 * check that get also uses.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.mode.ChooseModePresenter;
import com.telbetia.streaming.cast.ui.mode.ChooseModePresenterInterface;
import com.telbetia.streaming.cast.ui.mode.ChooseModeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Meets Dagger's Factory contract, so it works anywhere a Provider of the choose-mode interface is
 * wanted.
 */
public final class ActivityModule_ProvideChooseModePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<ChooseModePresenterInterface<ChooseModeView>> {
  private final ActivityModule module;

  /**
   * Whether get receives a fresh or a shared ChooseModePresenter depends on how this provider was
   * built.
   */
  private final Provider<ChooseModePresenter<ChooseModeView>> presenterProvider;

  public ActivityModule_ProvideChooseModePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<ChooseModePresenter<ChooseModeView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChooseModePresenterInterface<ChooseModeView> get() {
    // No state changes here; the two final fields are only read.
    return provideChooseModePresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideChooseModePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<ChooseModePresenter<ChooseModeView>> presenterProvider) {
    return new ActivityModule_ProvideChooseModePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  public static ChooseModePresenterInterface<ChooseModeView> provideChooseModePresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance, ChooseModePresenter<ChooseModeView> presenter) {
    // A null return from the module throws NullPointerException with the message below rather than
    // being handed out.
    return Preconditions.checkNotNull(instance.provideChooseModePresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
