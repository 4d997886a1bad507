/*
 * Hands Dagger a DownloadVideoPresenterInterface by passing a provider's DownloadVideoPresenter to
 * ActivityModule. The instance get and the static method share one path through the module,
 * guarded by a null check.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.download.DownloadVideoPresenter;
import com.telbetia.streaming.cast.ui.download.DownloadVideoPresenterInterface;
import com.telbetia.streaming.cast.ui.download.DownloadVideoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Dagger Factory, it can stand wherever the graph needs a Provider of the download presenter
 * interface.
 */
public final class ActivityModule_DownloadVideoPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<DownloadVideoPresenterInterface<DownloadVideoView>> {
  private final ActivityModule module;

  private final Provider<DownloadVideoPresenter<DownloadVideoView>> presenterProvider;

  public ActivityModule_DownloadVideoPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<DownloadVideoPresenter<DownloadVideoView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DownloadVideoPresenterInterface<DownloadVideoView> get() {
    // Each call pulls a presenter from the provider before the module runs, so any caching happens
    // in that provider and not here.
    return downloadVideoPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_DownloadVideoPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<DownloadVideoPresenter<DownloadVideoView>> presenterProvider) {
    return new ActivityModule_DownloadVideoPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  public static DownloadVideoPresenterInterface<DownloadVideoView> downloadVideoPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance, DownloadVideoPresenter<DownloadVideoView> presenter) {
    // A null from the module becomes a NullPointerException carrying the message below, so a null
    // presenter is never handed out.
    return Preconditions.checkNotNull(instance.downloadVideoPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
