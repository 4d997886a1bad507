/*
 * Sets the downloadHelper field of an EpisodeContentView. Each injectMembers call fetches one
 * MyDownloadHelper from the Provider and passes it to the static injectDownloadHelper.
 */
package com.telbetia.streaming.cast.ui.view;

import com.telbetia.streaming.cast.utility.MyDownloadHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpisodeContentView_MembersInjector implements MembersInjector<EpisodeContentView> {
  private final Provider<MyDownloadHelper> downloadHelperProvider;

  public EpisodeContentView_MembersInjector(Provider<MyDownloadHelper> downloadHelperProvider) {
    this.downloadHelperProvider = downloadHelperProvider;
  }

  public static MembersInjector<EpisodeContentView> create(
      Provider<MyDownloadHelper> downloadHelperProvider) {
    return new EpisodeContentView_MembersInjector(downloadHelperProvider);
  }

  @Override
  public void injectMembers(EpisodeContentView instance) {
    // A second call on the same view overwrites the helper with the Provider's next value.
    injectDownloadHelper(instance, downloadHelperProvider.get());
  }

  /**
   * This method assigns the field directly, so downloadHelper must be reachable from this package.
   * Because it is static, it can be used with a helper obtained elsewhere.
   */
  public static void injectDownloadHelper(EpisodeContentView instance,
      MyDownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }
}
