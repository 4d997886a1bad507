/*
 * Fills a ChooseModeActivity's fields from four providers kept since construction. The response,
 * loading and FcmDialog dialogs are written through BaseActivity_MembersInjector's static helpers,
 * and the mode-screen presenter through injectPresenter. Each injectMembers call gets one value
 * from each provider, in that order, and assigns it to the given activity.
 */
package com.telbetia.streaming.cast.ui.mode;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseModeActivity_MembersInjector implements MembersInjector<ChooseModeActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  private final Provider<ChooseModePresenterInterface<ChooseModeView>> presenterProvider;

  /**
   * Holds the providers unresolved until injectMembers is called.
   */
  public ChooseModeActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<ChooseModePresenterInterface<ChooseModeView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseModeActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<ChooseModePresenterInterface<ChooseModeView>> presenterProvider) {
    return new ChooseModeActivity_MembersInjector(responseDialogProvider, loadingDialogProvider,
        fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChooseModeActivity instance) {
    // The base-activity dialogs are set before the presenter. If a get call throws, the fields
    // assigned earlier in this call keep their new values and the rest are not written.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    // The presenter is resolved last, so it is fetched only after all three dialogs were obtained
    // without error.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChooseModeActivity instance,
      ChooseModePresenterInterface<ChooseModeView> presenter) {
    // A direct field write, so the field must be visible within this package.
    instance.presenter = presenter;
  }
}
