/*
 * Injects three fields into a MediaPlayerView: a DataManagerInterface, a MyDownloadHelper and
 * ExoPlayer's DefaultTrackSelector. The providers are held from construction. injectMembers reads
 * each of them once per call and passes each value to a matching static setter, which assigns the
 * field directly. Each setter can also be called on its own to set a single field.
 */
package com.telbetia.streaming.cast.ui.player;

import com.telbetia.streaming.cast.data.DataManagerInterface;
import com.telbetia.streaming.cast.utility.MyDownloadHelper;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPlayerView_MembersInjector implements MembersInjector<MediaPlayerView> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  private final Provider<MyDownloadHelper> downloadHelperProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  public MediaPlayerView_MembersInjector(Provider<DataManagerInterface> dataManagerInterfaceProvider,
      Provider<MyDownloadHelper> downloadHelperProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.trackSelectorProvider = trackSelectorProvider;
  }

  public static MembersInjector<MediaPlayerView> create(
      Provider<DataManagerInterface> dataManagerInterfaceProvider,
      Provider<MyDownloadHelper> downloadHelperProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    return new MediaPlayerView_MembersInjector(dataManagerInterfaceProvider, downloadHelperProvider, trackSelectorProvider);
  }

  @Override
  public void injectMembers(MediaPlayerView instance) {
    // Fields are filled in the order data manager, download helper, track selector. If a later
    // provider throws, the earlier fields are already set.
    injectDataManagerInterface(instance, dataManagerInterfaceProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
    injectTrackSelector(instance, trackSelectorProvider.get());
  }

  public static void injectDataManagerInterface(MediaPlayerView instance,
      DataManagerInterface dataManagerInterface) {
    instance.dataManagerInterface = dataManagerInterface;
  }

  public static void injectDownloadHelper(MediaPlayerView instance,
      MyDownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  /**
   * The view keeps whatever selector instance the provider returns. PlayerManager_MembersInjector
   * takes the same provider type, so the view and the player manager hold one shared selector only
   * if that binding is scoped.
   */
  public static void injectTrackSelector(MediaPlayerView instance,
      DefaultTrackSelector trackSelector) {
    instance.trackSelector = trackSelector;
  }
}
