/*
 * Fills the dependency fields of a DetailActivity under Dagger's MembersInjector contract. The
 * four providers are stored at construction and only queried when injectMembers runs. The three
 * dialog fields belong to the base activity and are set through BaseActivity_MembersInjector's
 * static helpers. The presenter is set last, by this class's own static helper, which writes the
 * field directly.
 */
package com.telbetia.streaming.cast.ui.content.detail;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  /**
   * The constructor stores each provider without a null check, so a null provider only fails, with
   * a NullPointerException, once injectMembers calls get on it.
   */
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  private final Provider<DetailPresenterInterface<DetailView>> presenterProvider;

  public DetailActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<DetailPresenterInterface<DetailView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<DetailPresenterInterface<DetailView>> presenterProvider) {
    return new DetailActivity_MembersInjector(responseDialogProvider, loadingDialogProvider, fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // Base-class dialogs are set before the subclass presenter. Each provider is asked exactly
    // once per injection, here rather than at construction.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DetailActivity instance,
      DetailPresenterInterface<DetailView> presenter) {
    // Assigning the field directly needs presenter to be visible from this package. As a public
    // static method it can be called without an injector instance.
    instance.presenter = presenter;
  }
}
