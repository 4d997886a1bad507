/*
 * Fills the injectable fields of a DownloadVideoActivity in a fixed order. The three dialog fields
 * are written through BaseActivity_MembersInjector's static helpers, then the presenter and
 * download helper through this class's own helpers. Each of the five providers is read once per
 * injectMembers call, so injecting the same activity twice replaces every field with whatever the
 * providers return at that time.
 */
package com.telbetia.streaming.cast.ui.download;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;
import com.telbetia.streaming.cast.utility.MyDownloadHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadVideoActivity_MembersInjector implements MembersInjector<DownloadVideoActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  /**
   * Typed to the presenter interface parameterised by DownloadVideoView, so any provider bound to
   * that interface type can be supplied.
   */
  private final Provider<DownloadVideoPresenterInterface<DownloadVideoView>> presenterProvider;

  private final Provider<MyDownloadHelper> downloadHelperProvider;

  public DownloadVideoActivity_MembersInjector(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<FcmDialog> fcmDialogProvider,
      Provider<DownloadVideoPresenterInterface<DownloadVideoView>> presenterProvider,
      Provider<MyDownloadHelper> downloadHelperProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  /**
   * Static entry point that only wraps the constructor; all five providers are passed
   * positionally, so their order must match the constructor's.
   */
  public static MembersInjector<DownloadVideoActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<FcmDialog> fcmDialogProvider,
      Provider<DownloadVideoPresenterInterface<DownloadVideoView>> presenterProvider,
      Provider<MyDownloadHelper> downloadHelperProvider) {
    return new DownloadVideoActivity_MembersInjector(responseDialogProvider, loadingDialogProvider, fcmDialogProvider, presenterProvider, downloadHelperProvider);
  }

  @Override
  public void injectMembers(DownloadVideoActivity instance) {
    // The dialogs are set through BaseActivity_MembersInjector's helpers before this class's own
    // fields; if any provider's get() throws, the later assignments in this method do not run.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    // The presenter and download helper are assigned last, each from a single read of its own
    // provider.
    injectPresenter(instance, presenterProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
  }

  public static void injectPresenter(DownloadVideoActivity instance,
      DownloadVideoPresenterInterface<DownloadVideoView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDownloadHelper(DownloadVideoActivity instance,
      MyDownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }
}
