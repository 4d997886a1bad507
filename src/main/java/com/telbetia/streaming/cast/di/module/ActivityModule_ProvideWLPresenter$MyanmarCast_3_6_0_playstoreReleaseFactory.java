/*
 * Supplies WatchLaterPresenterInterface<WatchLaterView>: get fetches a WatchLaterPresenter from
 * presenterProvider and passes it to the ActivityModule method with the same name as the static
 * helper, returning that method's result only if it is non-null. The factory keeps just the module
 * and the provider, both set at construction, and repeats the lookup and module call on every get.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.home.watch.WatchLaterPresenter;
import com.telbetia.streaming.cast.ui.home.watch.WatchLaterPresenterInterface;
import com.telbetia.streaming.cast.ui.home.watch.WatchLaterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWLPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory
    implements Factory<WatchLaterPresenterInterface<WatchLaterView>> {
  private final ActivityModule module;

  private final Provider<WatchLaterPresenter<WatchLaterView>> presenterProvider;

  public ActivityModule_ProvideWLPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<WatchLaterPresenter<WatchLaterView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WatchLaterPresenterInterface<WatchLaterView> get() {
    // The presenter is resolved before the module method is invoked, so a failure in the provider
    // stops the call before the module runs.
    return provideWLPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideWLPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<WatchLaterPresenter<WatchLaterView>> presenterProvider) {
    return new ActivityModule_ProvideWLPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  public static WatchLaterPresenterInterface<WatchLaterView> provideWLPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance,
      WatchLaterPresenter<WatchLaterView> presenter) {
    // Throws NullPointerException with this message when the module hands back null.
    return Preconditions.checkNotNull(instance.provideWLPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
