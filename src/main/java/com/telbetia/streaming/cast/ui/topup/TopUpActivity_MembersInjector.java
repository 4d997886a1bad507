/*
 * Fills a TopUpActivity's injected fields from four Providers. The three dialog fields inherited
 * from the base activity go through BaseActivity_MembersInjector, and the top-up presenter is
 * assigned by this class's own static method. Every Provider is asked again each time
 * injectMembers runs, so sharing of instances is decided by the Provider bindings.
 */
package com.telbetia.streaming.cast.ui.topup;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopUpActivity_MembersInjector implements MembersInjector<TopUpActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  private final Provider<TopUpPresenterInterface<TopUpView>> presenterProvider;

  public TopUpActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<TopUpPresenterInterface<TopUpView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopUpActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<TopUpPresenterInterface<TopUpView>> presenterProvider) {
    return new TopUpActivity_MembersInjector(responseDialogProvider, loadingDialogProvider, fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TopUpActivity instance) {
    // The dialogs are injected before the presenter. An exception from any Provider stops the
    // sequence and leaves the later fields unset.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This method is public and static, so it can assign a presenter without an injector. It needs
   * TopUpActivity.presenter to be non-private, because it writes the field directly.
   */
  public static void injectPresenter(TopUpActivity instance,
      TopUpPresenterInterface<TopUpView> presenter) {
    instance.presenter = presenter;
  }
}
