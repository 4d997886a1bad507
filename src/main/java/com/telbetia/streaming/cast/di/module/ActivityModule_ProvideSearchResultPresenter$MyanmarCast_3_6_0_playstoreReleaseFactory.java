/*
 * Provides SearchResultPresenterInterface<SearchResultView> by combining two stored inputs: an
 * ActivityModule and a provider of SearchResultPresenter. Each get draws one presenter from the
 * provider, gives it to the module method of the same name, and returns that method's non-null
 * result. The static helper carries the module call and null check so it can also be used without
 * a factory instance.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.search.SearchResultPresenter;
import com.telbetia.streaming.cast.ui.search.SearchResultPresenterInterface;
import com.telbetia.streaming.cast.ui.search.SearchResultView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSearchResultPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory
    implements Factory<SearchResultPresenterInterface<SearchResultView>> {
  private final ActivityModule module;

  /**
   * Consulted on every get rather than once at construction, so the presenter is resolved only
   * when a consumer actually asks.
   */
  private final Provider<SearchResultPresenter<SearchResultView>> presenterProvider;

  public ActivityModule_ProvideSearchResultPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<SearchResultPresenter<SearchResultView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SearchResultPresenterInterface<SearchResultView> get() {
    return provideSearchResultPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSearchResultPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<SearchResultPresenter<SearchResultView>> presenterProvider) {
    return new ActivityModule_ProvideSearchResultPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  public static SearchResultPresenterInterface<SearchResultView> provideSearchResultPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance,
      SearchResultPresenter<SearchResultView> presenter) {
    // A null result is rejected here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideSearchResultPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
