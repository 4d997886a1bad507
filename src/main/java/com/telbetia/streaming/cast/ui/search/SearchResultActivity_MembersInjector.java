/*
 * Fills a SearchResultActivity's injected fields from four Providers. The response, loading and
 * FCM dialogs are written through BaseActivity_MembersInjector, because those fields belong to the
 * base activity, and the search presenter is written by the static method in this class. No value
 * is cached between calls, so a repeated injectMembers call fetches new values and overwrites what
 * was there.
 */
package com.telbetia.streaming.cast.ui.search;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivity_MembersInjector implements MembersInjector<SearchResultActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  private final Provider<SearchResultPresenterInterface<SearchResultView>> presenterProvider;

  public SearchResultActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<SearchResultPresenterInterface<SearchResultView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchResultActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<SearchResultPresenterInterface<SearchResultView>> presenterProvider) {
    return new SearchResultActivity_MembersInjector(responseDialogProvider, loadingDialogProvider, fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    // The order is base-class dialogs first, then the presenter. If a Provider throws, the fields
    // assigned after it stay as they were.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This method writes the field directly, so SearchResultActivity.presenter must be visible from
   * this package. Being static, it lets a caller that already holds a presenter set it without an
   * injector instance.
   */
  public static void injectPresenter(SearchResultActivity instance,
      SearchResultPresenterInterface<SearchResultView> presenter) {
    instance.presenter = presenter;
  }
}
