/*
 * Delivers a CategoryPresenterInterface to Dagger by passing a CategoryPresenter from its provider
 * into ActivityModule. get and the static method end in the same null-checked call.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.content.category.CategoryPresenter;
import com.telbetia.streaming.cast.ui.content.category.CategoryPresenterInterface;
import com.telbetia.streaming.cast.ui.content.category.CategoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCategoryPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<CategoryPresenterInterface<CategoryView>> {
  private final ActivityModule module;

  /**
   * This provider is not read until get, so building the factory does not build a presenter.
   */
  private final Provider<CategoryPresenter<CategoryView>> presenterProvider;

  public ActivityModule_ProvideCategoryPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<CategoryPresenter<CategoryView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CategoryPresenterInterface<CategoryView> get() {
    // Fetches the presenter, then hands it to the module; each repeated call repeats both steps.
    return provideCategoryPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideCategoryPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<CategoryPresenter<CategoryView>> presenterProvider) {
    return new ActivityModule_ProvideCategoryPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  /**
   * A caller that already has the module and a presenter can call this directly without a factory.
   * If the module returns null, NullPointerException is thrown with the message below.
   */
  public static CategoryPresenterInterface<CategoryView> provideCategoryPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance, CategoryPresenter<CategoryView> presenter) {
    return Preconditions.checkNotNull(instance.provideCategoryPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
