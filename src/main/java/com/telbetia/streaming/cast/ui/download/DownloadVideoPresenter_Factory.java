/*
 * Creates DownloadVideoPresenter objects for Dagger, each built from the DataManagerInterface the
 * stored provider returns when get() runs. The type parameter V, bounded by DownloadVideoView,
 * only fixes the presenter's generic type and is erased at run time.
 */
package com.telbetia.streaming.cast.ui.download;

import com.telbetia.streaming.cast.data.DataManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadVideoPresenter_Factory<V extends DownloadVideoView> implements Factory<DownloadVideoPresenter<V>> {
  private final Provider<DataManagerInterface> dataManagerInterfaceProvider;

  public DownloadVideoPresenter_Factory(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    this.dataManagerInterfaceProvider = dataManagerInterfaceProvider;
  }

  @Override
  public DownloadVideoPresenter<V> get() {
    return newInstance(dataManagerInterfaceProvider.get());
  }

  /**
   * V is inferred at the call site, so the same provider can back factories for different view
   * subtypes.
   */
  public static <V extends DownloadVideoView> DownloadVideoPresenter_Factory<V> create(Provider<DataManagerInterface> dataManagerInterfaceProvider) {
    return new DownloadVideoPresenter_Factory<V>(dataManagerInterfaceProvider);
  }

  public static <V extends DownloadVideoView> DownloadVideoPresenter<V> newInstance(DataManagerInterface dataManagerInterface) {
    return new DownloadVideoPresenter<V>(dataManagerInterface);
  }
}
