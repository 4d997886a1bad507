/*
 * Fills a WatchLaterActivity's fields from four providers. The response, loading and FcmDialog
 * dialogs are set through BaseActivity_MembersInjector's static helpers, and the screen's own
 * presenter through injectPresenter. The providers are only stored at construction. Each
 * injectMembers call resolves each of them once, in that order, and writes the results into the
 * given activity.
 */
package com.telbetia.streaming.cast.ui.home.watch;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchLaterActivity_MembersInjector implements MembersInjector<WatchLaterActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  private final Provider<WatchLaterPresenterInterface<WatchLaterView>> presenterProvider;

  /**
   * Keeps the four providers unresolved; nothing is fetched until injectMembers runs.
   */
  public WatchLaterActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<WatchLaterPresenterInterface<WatchLaterView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WatchLaterActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<WatchLaterPresenterInterface<WatchLaterView>> presenterProvider) {
    return new WatchLaterActivity_MembersInjector(responseDialogProvider, loadingDialogProvider,
        fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WatchLaterActivity instance) {
    // The dialogs go in before the presenter. If any provider's get throws, injection stops there,
    // and fields set earlier in this call stay assigned.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    // Only this line sets a field declared for this screen; the three lines above go through the
    // base-activity helpers.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WatchLaterActivity instance,
      WatchLaterPresenterInterface<WatchLaterView> presenter) {
    // Writes the field directly, so it must be visible from this package.
    instance.presenter = presenter;
  }
}
