/*
 * Supplies a ListingPresenterInterface<ListingView> by pulling a ListingPresenter from an injected
 * provider and passing it through the ActivityModule method of the same name, failing fast if that
 * method yields null. Instances are built with create or the constructor, and get is then called
 * on each request. The static helper holds the same module call and null check for callers that
 * already have a presenter.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.content.listing.ListingPresenter;
import com.telbetia.streaming.cast.ui.content.listing.ListingPresenterInterface;
import com.telbetia.streaming.cast.ui.content.listing.ListingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideListingPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory
    implements Factory<ListingPresenterInterface<ListingView>> {
  private final ActivityModule module;

  /**
   * Asked once per get call; whether that yields a fresh or a shared presenter depends on how the
   * provider is bound.
   */
  private final Provider<ListingPresenter<ListingView>> presenterProvider;

  public ActivityModule_ProvideListingPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<ListingPresenter<ListingView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ListingPresenterInterface<ListingView> get() {
    return provideListingPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideListingPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<ListingPresenter<ListingView>> presenterProvider) {
    return new ActivityModule_ProvideListingPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  public static ListingPresenterInterface<ListingView> provideListingPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance,
      ListingPresenter<ListingView> presenter) {
    // A null result throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideListingPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
