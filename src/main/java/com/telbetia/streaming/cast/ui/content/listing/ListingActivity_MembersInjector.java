/*
 * Fills the dependency fields of a ListingActivity when injectMembers runs. The four providers are
 * held from construction and queried only then. The base activity's response, loading and FCM
 * dialog fields are written through BaseActivity_MembersInjector's static helpers. After that, the
 * listing presenter is written by this class's static helper.
 */
package com.telbetia.streaming.cast.ui.content.listing;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingActivity_MembersInjector implements MembersInjector<ListingActivity> {
  /**
   * These providers are not checked for null when stored. A null one surfaces as a
   * NullPointerException during injection, not at creation.
   */
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  private final Provider<ListingPresenterInterface<ListingView>> presenterProvider;

  public ListingActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<ListingPresenterInterface<ListingView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListingActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<ListingPresenterInterface<ListingView>> presenterProvider) {
    return new ListingActivity_MembersInjector(responseDialogProvider, loadingDialogProvider, fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ListingActivity instance) {
    // Values are fetched inside injectMembers, one get per provider per call. Injecting two
    // activities therefore asks each provider twice.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ListingActivity instance,
      ListingPresenterInterface<ListingView> presenter) {
    // This is a plain field write with no checks, so a null from the provider is stored as is. It
    // needs the presenter field to be accessible from this package.
    instance.presenter = presenter;
  }
}
