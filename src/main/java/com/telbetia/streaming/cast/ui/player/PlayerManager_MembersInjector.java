/*
 * Injects a MyDownloadHelper and ExoPlayer's DefaultTrackSelector into a PlayerManager from two
 * providers kept since construction. injectMembers reads both providers once per call and hands
 * each value to a static setter that writes the matching field.
 */
package com.telbetia.streaming.cast.ui.player;

import com.telbetia.streaming.cast.utility.MyDownloadHelper;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerManager_MembersInjector implements MembersInjector<PlayerManager> {
  private final Provider<MyDownloadHelper> downloadHelperProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  public PlayerManager_MembersInjector(Provider<MyDownloadHelper> downloadHelperProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    this.downloadHelperProvider = downloadHelperProvider;
    this.trackSelectorProvider = trackSelectorProvider;
  }

  public static MembersInjector<PlayerManager> create(
      Provider<MyDownloadHelper> downloadHelperProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    return new PlayerManager_MembersInjector(downloadHelperProvider, trackSelectorProvider);
  }

  @Override
  public void injectMembers(PlayerManager instance) {
    // The download helper is set before the track selector. If the selector provider throws, the
    // helper field stays assigned.
    injectDownloadHelper(instance, downloadHelperProvider.get());
    injectTrackSelector(instance, trackSelectorProvider.get());
  }

  public static void injectDownloadHelper(PlayerManager instance,
      MyDownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  /**
   * Static, like the helper setter, so a selector can be set directly. The field is overwritten
   * each time it is called.
   */
  public static void injectTrackSelector(PlayerManager instance,
      DefaultTrackSelector trackSelector) {
    instance.trackSelector = trackSelector;
  }
}
