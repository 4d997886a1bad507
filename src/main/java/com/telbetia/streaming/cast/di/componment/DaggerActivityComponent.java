/*
 * Wires the activity-level object graph on top of an AppComponent. A Builder collects an
 * ActivityModule and an AppComponent, the private constructor passes both to initialize, and
 * initialize turns the module's provide methods into Dagger providers. The three dialogs and
 * seventeen interface-typed presenters are wrapped in DoubleCheck, so each is created at most once
 * per component object and then shared by every inject call made on it. Each public inject
 * overload hands its target to a private method that fills fields through that class's
 * MembersInjector, with activities receiving the three dialogs before their presenter. The
 * account, register, delete-account and password presenters bypass that cache and are built anew
 * on each inject call.
 */
package com.telbetia.streaming.cast.di.componment;

import com.telbetia.streaming.cast.data.DataManagerInterface;
import com.telbetia.streaming.cast.di.module.ActivityModule;
import com.telbetia.streaming.cast.di.module.ActivityModule_DownloadVideoPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_NotificationPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideCategoryPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideChooseModePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideDetailPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideDevicePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideHomePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideListingPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideLoginPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideMainPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvidePackageHistoryPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideProviderPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideSearchResultPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideWLPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_ProvideWelcomePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_PurchasePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ActivityModule_TopUPPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.ui.account.AccountFragment;
import com.telbetia.streaming.cast.ui.account.AccountFragmentPresenter;
import com.telbetia.streaming.cast.ui.account.AccountFragmentView;
import com.telbetia.streaming.cast.ui.account.AccountFragment_MembersInjector;
import com.telbetia.streaming.cast.ui.base.BaseActivity;
import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.content.category.CategoryActivity;
import com.telbetia.streaming.cast.ui.content.category.CategoryActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.content.category.CategoryPresenter;
import com.telbetia.streaming.cast.ui.content.category.CategoryPresenterInterface;
import com.telbetia.streaming.cast.ui.content.category.CategoryPresenter_Factory;
import com.telbetia.streaming.cast.ui.content.category.CategoryView;
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity;
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.content.detail.DetailPresenter;
import com.telbetia.streaming.cast.ui.content.detail.DetailPresenterInterface;
import com.telbetia.streaming.cast.ui.content.detail.DetailPresenter_Factory;
import com.telbetia.streaming.cast.ui.content.detail.DetailView;
import com.telbetia.streaming.cast.ui.content.listing.ListingActivity;
import com.telbetia.streaming.cast.ui.content.listing.ListingActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.content.listing.ListingPresenter;
import com.telbetia.streaming.cast.ui.content.listing.ListingPresenterInterface;
import com.telbetia.streaming.cast.ui.content.listing.ListingPresenter_Factory;
import com.telbetia.streaming.cast.ui.content.listing.ListingView;
import com.telbetia.streaming.cast.ui.deleteaccount.DeleteAccountActivity;
import com.telbetia.streaming.cast.ui.deleteaccount.DeleteAccountActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.deleteaccount.DeleteAccountPresenter;
import com.telbetia.streaming.cast.ui.deleteaccount.DeleteAccountView;
import com.telbetia.streaming.cast.ui.device.DeviceActivity;
import com.telbetia.streaming.cast.ui.device.DeviceActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.device.DevicePresenter;
import com.telbetia.streaming.cast.ui.device.DevicePresenterInterface;
import com.telbetia.streaming.cast.ui.device.DevicePresenter_Factory;
import com.telbetia.streaming.cast.ui.device.DeviceView;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;
import com.telbetia.streaming.cast.ui.download.DownloadVideoActivity;
import com.telbetia.streaming.cast.ui.download.DownloadVideoActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.download.DownloadVideoPresenter;
import com.telbetia.streaming.cast.ui.download.DownloadVideoPresenterInterface;
import com.telbetia.streaming.cast.ui.download.DownloadVideoPresenter_Factory;
import com.telbetia.streaming.cast.ui.download.DownloadVideoView;
import com.telbetia.streaming.cast.ui.email.PasswordActivity;
import com.telbetia.streaming.cast.ui.email.PasswordActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.email.PasswordContract;
import com.telbetia.streaming.cast.ui.email.PasswordPresenter;
import com.telbetia.streaming.cast.ui.home.MainActivity;
import com.telbetia.streaming.cast.ui.home.MainActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.home.MainPresenter;
import com.telbetia.streaming.cast.ui.home.MainPresenterInterface;
import com.telbetia.streaming.cast.ui.home.MainPresenter_Factory;
import com.telbetia.streaming.cast.ui.home.MainView;
import com.telbetia.streaming.cast.ui.home.main.MainScreenFragment;
import com.telbetia.streaming.cast.ui.home.main.MainScreenFragment_MembersInjector;
import com.telbetia.streaming.cast.ui.home.main.MainScreenPresenter;
import com.telbetia.streaming.cast.ui.home.main.MainScreenPresenterInterface;
import com.telbetia.streaming.cast.ui.home.main.MainScreenPresenter_Factory;
import com.telbetia.streaming.cast.ui.home.main.MainScreenView;
import com.telbetia.streaming.cast.ui.home.provider.ProviderFragment;
import com.telbetia.streaming.cast.ui.home.provider.ProviderFragment_MembersInjector;
import com.telbetia.streaming.cast.ui.home.provider.ProviderPresenter;
import com.telbetia.streaming.cast.ui.home.provider.ProviderPresenterInterface;
import com.telbetia.streaming.cast.ui.home.provider.ProviderPresenter_Factory;
import com.telbetia.streaming.cast.ui.home.provider.ProviderView;
import com.telbetia.streaming.cast.ui.home.watch.WatchLaterActivity;
import com.telbetia.streaming.cast.ui.home.watch.WatchLaterActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.home.watch.WatchLaterPresenter;
import com.telbetia.streaming.cast.ui.home.watch.WatchLaterPresenterInterface;
import com.telbetia.streaming.cast.ui.home.watch.WatchLaterPresenter_Factory;
import com.telbetia.streaming.cast.ui.home.watch.WatchLaterView;
import com.telbetia.streaming.cast.ui.login.LoginActivity;
import com.telbetia.streaming.cast.ui.login.LoginActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.login.LoginPresenter;
import com.telbetia.streaming.cast.ui.login.LoginPresenterInterface;
import com.telbetia.streaming.cast.ui.login.LoginPresenter_Factory;
import com.telbetia.streaming.cast.ui.login.LoginView;
import com.telbetia.streaming.cast.ui.mode.ChooseModeActivity;
import com.telbetia.streaming.cast.ui.mode.ChooseModeActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.mode.ChooseModePresenter;
import com.telbetia.streaming.cast.ui.mode.ChooseModePresenterInterface;
import com.telbetia.streaming.cast.ui.mode.ChooseModePresenter_Factory;
import com.telbetia.streaming.cast.ui.mode.ChooseModeView;
import com.telbetia.streaming.cast.ui.notification.NotificationActivity;
import com.telbetia.streaming.cast.ui.notification.NotificationActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.notification.NotificationPresenter;
import com.telbetia.streaming.cast.ui.notification.NotificationPresenterInterface;
import com.telbetia.streaming.cast.ui.notification.NotificationPresenter_Factory;
import com.telbetia.streaming.cast.ui.notification.NotificationView;
import com.telbetia.streaming.cast.ui.packages.PackageHistoryActivity;
import com.telbetia.streaming.cast.ui.packages.PackageHistoryActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.packages.PackageHistoryPresenter;
import com.telbetia.streaming.cast.ui.packages.PackageHistoryPresenterInterface;
import com.telbetia.streaming.cast.ui.packages.PackageHistoryPresenter_Factory;
import com.telbetia.streaming.cast.ui.packages.PackageHistoryView;
import com.telbetia.streaming.cast.ui.register.RegisterActivity;
import com.telbetia.streaming.cast.ui.register.RegisterActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.register.RegisterContract;
import com.telbetia.streaming.cast.ui.register.RegisterPresenter;
import com.telbetia.streaming.cast.ui.sale.purchase.PurchaseActivity;
import com.telbetia.streaming.cast.ui.sale.purchase.PurchaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.sale.purchase.PurchasePresenter;
import com.telbetia.streaming.cast.ui.sale.purchase.PurchasePresenterInterface;
import com.telbetia.streaming.cast.ui.sale.purchase.PurchasePresenter_Factory;
import com.telbetia.streaming.cast.ui.sale.purchase.PurchaseView;
import com.telbetia.streaming.cast.ui.search.SearchResultActivity;
import com.telbetia.streaming.cast.ui.search.SearchResultActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.search.SearchResultPresenter;
import com.telbetia.streaming.cast.ui.search.SearchResultPresenterInterface;
import com.telbetia.streaming.cast.ui.search.SearchResultPresenter_Factory;
import com.telbetia.streaming.cast.ui.search.SearchResultView;
import com.telbetia.streaming.cast.ui.topup.TopUpActivity;
import com.telbetia.streaming.cast.ui.topup.TopUpActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.topup.TopUpPresenter;
import com.telbetia.streaming.cast.ui.topup.TopUpPresenterInterface;
import com.telbetia.streaming.cast.ui.topup.TopUpPresenter_Factory;
import com.telbetia.streaming.cast.ui.topup.TopUpView;
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity;
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.welcome.WelcomePresenter;
import com.telbetia.streaming.cast.ui.welcome.WelcomePresenterInterface;
import com.telbetia.streaming.cast.ui.welcome.WelcomePresenter_Factory;
import com.telbetia.streaming.cast.ui.welcome.WelcomeView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent and is obtained only through builder(), because the constructor is
 * private. Every provider field below is set once, inside initialize, before the constructor
 * returns. A fully built instance can therefore serve inject calls in any order and any number of
 * times. Each separately built component keeps its own DoubleCheck caches, so dialogs and
 * presenters are never shared between two components.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Kept beyond construction because the four uncached presenter builders and the download-helper
   * injection query it again at injection time, not once in initialize.
   */
  private final AppComponent appComponent;

  /**
   * Created in the package-history statement of initialize and then passed to every other
   * presenter factory. It does not cache: each get() asks the AppComponent again, so any reuse of
   * the data manager depends on what the AppComponent returns.
   */
  private Provider<DataManagerInterface> getDataManagerInterfaceProvider;

  /**
   * The DoubleCheck wrapper makes the first get() run the module's response-dialog method and
   * return that same object on every later call. Every activity injected through this component
   * therefore shares one ResponseDialog.
   */
  private Provider<ResponseDialog> provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Cached like the response dialog, so every activity injected by this component receives the
   * same LoadingDialog instance.
   */
  private Provider<LoadingDialog> provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Cached FcmDialog; the first activity injection creates it, and all later ones reuse it.
   */
  private Provider<FcmDialog> provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Factory for the concrete package-history presenter, passed as the argument of the module's
   * provide method. Activities never receive it directly; they get the interface-typed provider
   * declared next.
   */
  private Provider<PackageHistoryPresenter<PackageHistoryView>> packageHistoryPresenterProvider;

  /**
   * Interface-typed and DoubleCheck-cached; read only by injectPackageHistoryActivity, so all
   * package-history activities injected by one component share a presenter.
   */
  private Provider<PackageHistoryPresenterInterface<PackageHistoryView>>
      providePackageHistoryPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete welcome-presenter factory, handed to the module's welcome provide method inside
   * initialize.
   */
  private Provider<WelcomePresenter<WelcomeView>> welcomePresenterProvider;

  /**
   * Cached welcome presenter consumed by injectWelcomeActivity; repeated injections return the
   * object produced by the first get().
   */
  private Provider<WelcomePresenterInterface<WelcomeView>>
      provideWelcomePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete login-presenter factory built on the shared data-manager provider.
   */
  private Provider<LoginPresenter<LoginView>> loginPresenterProvider;

  /**
   * Cached login presenter that injectLoginActivity places into each LoginActivity.
   */
  private Provider<LoginPresenterInterface<LoginView>>
      provideLoginPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete presenter factory feeding the module's home provide method, despite the differing
   * names.
   */
  private Provider<MainScreenPresenter<MainScreenView>> mainScreenPresenterProvider;

  /**
   * Holds the presenter that injectMainScreenFragment uses; it is distinct from the main presenter
   * used by MainActivity.
   */
  private Provider<MainScreenPresenterInterface<MainScreenView>>
      provideHomePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete provider-presenter factory built on the shared data-manager provider.
   */
  private Provider<ProviderPresenter<ProviderView>> providerPresenterProvider;

  /**
   * Cached presenter read only by injectProviderFragment.
   */
  private Provider<ProviderPresenterInterface<ProviderView>>
      provideProviderPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete category-presenter factory, argument to the module's category provide method.
   */
  private Provider<CategoryPresenter<CategoryView>> categoryPresenterProvider;

  /**
   * Cached category presenter that injectCategoryActivity hands to each CategoryActivity.
   */
  private Provider<CategoryPresenterInterface<CategoryView>>
      provideCategoryPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete listing-presenter factory.
   */
  private Provider<ListingPresenter<ListingView>> listingPresenterProvider;

  /**
   * Cached listing presenter consumed by injectListingActivity.
   */
  private Provider<ListingPresenterInterface<ListingView>>
      provideListingPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete device-presenter factory.
   */
  private Provider<DevicePresenter<DeviceView>> devicePresenterProvider;

  /**
   * Cached device presenter consumed by injectDeviceActivity.
   */
  private Provider<DevicePresenterInterface<DeviceView>>
      provideDevicePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete search-result-presenter factory.
   */
  private Provider<SearchResultPresenter<SearchResultView>> searchResultPresenterProvider;

  /**
   * Cached search-result presenter consumed by injectSearchResultActivity.
   */
  private Provider<SearchResultPresenterInterface<SearchResultView>>
      provideSearchResultPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete main-presenter factory, separate from the main-screen one above.
   */
  private Provider<MainPresenter<MainView>> mainPresenterProvider;

  /**
   * Cached presenter for MainActivity, obtained from the module's main provide method rather than
   * the home one.
   */
  private Provider<MainPresenterInterface<MainView>>
      provideMainPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete detail-presenter factory.
   */
  private Provider<DetailPresenter<DetailView>> detailPresenterProvider;

  /**
   * Cached detail presenter consumed by injectDetailActivity.
   */
  private Provider<DetailPresenterInterface<DetailView>>
      provideDetailPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete watch-later presenter factory, passed to the module method abbreviated WL.
   */
  private Provider<WatchLaterPresenter<WatchLaterView>> watchLaterPresenterProvider;

  /**
   * Cached watch-later presenter consumed by injectWatchLaterActivity.
   */
  private Provider<WatchLaterPresenterInterface<WatchLaterView>>
      provideWLPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete download-video presenter factory.
   */
  private Provider<DownloadVideoPresenter<DownloadVideoView>> downloadVideoPresenterProvider;

  /**
   * Cached presenter for DownloadVideoActivity; unlike most fields here its name lacks the provide
   * prefix, matching the module factory it wraps.
   */
  private Provider<DownloadVideoPresenterInterface<DownloadVideoView>>
      downloadVideoPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete choose-mode presenter factory.
   */
  private Provider<ChooseModePresenter<ChooseModeView>> chooseModePresenterProvider;

  /**
   * Cached choose-mode presenter consumed by injectChooseModeActivity.
   */
  private Provider<ChooseModePresenterInterface<ChooseModeView>>
      provideChooseModePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete top-up presenter factory.
   */
  private Provider<TopUpPresenter<TopUpView>> topUpPresenterProvider;

  /**
   * Cached top-up presenter consumed by injectTopUpActivity.
   */
  private Provider<TopUpPresenterInterface<TopUpView>>
      topUPPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete purchase presenter factory.
   */
  private Provider<PurchasePresenter<PurchaseView>> purchasePresenterProvider;

  /**
   * Cached purchase presenter consumed by injectPurchaseActivity.
   */
  private Provider<PurchasePresenterInterface<PurchaseView>>
      purchasePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Concrete notification presenter factory.
   */
  private Provider<NotificationPresenter<NotificationView>> notificationPresenterProvider;

  /**
   * Cached notification presenter consumed by injectNotificationActivity, and the last provider
   * set in initialize.
   */
  private Provider<NotificationPresenterInterface<NotificationView>>
      notificationPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Private so that only Builder.build creates instances, after it has verified both arguments are
   * non-null. Storing appComponent and running initialize here means every provider exists before
   * any inject call can happen.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(activityModuleParam, appComponent);
  }

  /**
   * Starts a fresh Builder; each one produces an independent component with its own caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new account presenter on every call, with no caching. Two injections of
   * AccountFragment therefore receive two different presenter objects. If the AppComponent returns
   * a null data manager, Preconditions.checkNotNull throws a NullPointerException carrying the
   * quoted message.
   */
  private AccountFragmentPresenter<AccountFragmentView>
      getAccountFragmentPresenterOfAccountFragmentView() {
    return new AccountFragmentPresenter<AccountFragmentView>(
        Preconditions.checkNotNull(
            appComponent.getDataManagerInterface(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a fresh register presenter per call from the AppComponent's data manager; a null data
   * manager fails immediately with a NullPointerException.
   */
  private RegisterPresenter<RegisterContract.View> getRegisterPresenterOfView() {
    return new RegisterPresenter<RegisterContract.View>(
        Preconditions.checkNotNull(
            appComponent.getDataManagerInterface(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same uncached pattern for account deletion: each injection gets its own presenter, built from
   * the data manager fetched at that moment.
   */
  private DeleteAccountPresenter<DeleteAccountView>
      getDeleteAccountPresenterOfDeleteAccountView() {
    return new DeleteAccountPresenter<DeleteAccountView>(
        Preconditions.checkNotNull(
            appComponent.getDataManagerInterface(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uncached password presenter. The data manager is read from the AppComponent each time, so this
   * presenter holds whatever instance the AppComponent returns at the moment of injection.
   */
  private PasswordPresenter<PasswordContract.View> getPasswordPresenterOfView() {
    return new PasswordPresenter<PasswordContract.View>(
        Preconditions.checkNotNull(
            appComponent.getDataManagerInterface(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Statement order matters here. The shared getDataManagerInterfaceProvider field is assigned
   * inside the package-history statement, and every later presenter statement reads that field.
   * Moving one of them above the package-history statement would pass it null. Creating the
   * factories runs no module method; each provide method first runs when its DoubleCheck
   * provider's get() is called.
   */
  private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponent) {
    // The three dialog providers depend only on the module, so their order relative to each other
    // and to the presenters is free.
    this.provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseFactory.create(activityModuleParam));

    this.provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseFactory.create(activityModuleParam));

    this.provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseFactory.create(activityModuleParam));

    // This single statement does four things. It creates the DataManagerInterfaceProvider and
    // stores it, builds the package-history presenter factory on it and stores that, passes the
    // factory with the module to the module's provide method, and caches the result with
    // DoubleCheck. The module method thus receives the concrete presenter and returns it as its
    // interface type.
    this.providePackageHistoryPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvidePackageHistoryPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            packageHistoryPresenterProvider = PackageHistoryPresenter_Factory.create(getDataManagerInterfaceProvider =
                new DataManagerInterfaceProvider(appComponent))));

    // From here on, each statement reuses the data-manager provider created above. Each one then
    // repeats the same shape: concrete factory, then module method, then DoubleCheck.
    this.provideWelcomePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideWelcomePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            welcomePresenterProvider = WelcomePresenter_Factory.create(getDataManagerInterfaceProvider)));

    this.provideLoginPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideLoginPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            loginPresenterProvider = LoginPresenter_Factory.create(getDataManagerInterfaceProvider)));

    // The home provide method receives the main-screen presenter factory, which is why the
    // main-screen fragment is injected from provideHomePresenter.
    this.provideHomePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideHomePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            mainScreenPresenterProvider = MainScreenPresenter_Factory.create(getDataManagerInterfaceProvider)));

    this.provideProviderPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideProviderPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            providerPresenterProvider = ProviderPresenter_Factory.create(getDataManagerInterfaceProvider)));

    this.provideCategoryPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideCategoryPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            categoryPresenterProvider = CategoryPresenter_Factory.create(getDataManagerInterfaceProvider)));

    this.provideListingPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideListingPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            listingPresenterProvider = ListingPresenter_Factory.create(getDataManagerInterfaceProvider)));

    this.provideDevicePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideDevicePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            devicePresenterProvider = DevicePresenter_Factory.create(getDataManagerInterfaceProvider)));

    this.provideSearchResultPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideSearchResultPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            searchResultPresenterProvider = SearchResultPresenter_Factory.create(getDataManagerInterfaceProvider)));

    // Kept separate from the home provider, so MainActivity and MainScreenFragment never share a
    // presenter even within one component.
    this.provideMainPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideMainPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            mainPresenterProvider = MainPresenter_Factory.create(getDataManagerInterfaceProvider)));

    this.provideDetailPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideDetailPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            detailPresenterProvider = DetailPresenter_Factory.create(getDataManagerInterfaceProvider)));

    this.provideWLPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideWLPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            watchLaterPresenterProvider = WatchLaterPresenter_Factory.create(getDataManagerInterfaceProvider)));

    // The download activity also gets a download helper, but that comes straight from the
    // AppComponent at injection time, not through a provider built here.
    this.downloadVideoPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_DownloadVideoPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            downloadVideoPresenterProvider = DownloadVideoPresenter_Factory.create(getDataManagerInterfaceProvider)));

    this.provideChooseModePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_ProvideChooseModePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            chooseModePresenterProvider = ChooseModePresenter_Factory.create(getDataManagerInterfaceProvider)));

    this.topUPPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_TopUPPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            topUpPresenterProvider = TopUpPresenter_Factory.create(getDataManagerInterfaceProvider)));

    this.purchasePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_PurchasePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            purchasePresenterProvider = PurchasePresenter_Factory.create(getDataManagerInterfaceProvider)));

    // Last statement; after it every cached provider field is non-null.
    this.notificationPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider = 
        DoubleCheck.provider(ActivityModule_NotificationPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory.create(
            activityModuleParam,
            notificationPresenterProvider = NotificationPresenter_Factory.create(getDataManagerInterfaceProvider)));
  }

  /**
   * Overloads are chosen by the argument's static type. A LoginActivity or other subclass passed
   * through a variable typed BaseActivity lands here and receives only the three dialogs, leaving
   * its presenter unset.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(PackageHistoryActivity packageHistoryActivity) {
    injectPackageHistoryActivity(packageHistoryActivity);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity(welcomeActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  /**
   * Fragments get no dialogs; this overload sets only the cached home presenter.
   */
  @Override
  public void inject(MainScreenFragment mainScreenFragment) {
    injectMainScreenFragment(mainScreenFragment);
  }

  @Override
  public void inject(ProviderFragment providerFragment) {
    injectProviderFragment(providerFragment);
  }

  /**
   * Unlike the other fragments, the account fragment receives a newly built presenter on every
   * call.
   */
  @Override
  public void inject(AccountFragment accountFragment) {
    injectAccountFragment(accountFragment);
  }

  @Override
  public void inject(CategoryActivity categoryActivity) {
    injectCategoryActivity(categoryActivity);
  }

  @Override
  public void inject(ListingActivity listingActivity) {
    injectListingActivity(listingActivity);
  }

  @Override
  public void inject(DeviceActivity deviceActivity) {
    injectDeviceActivity(deviceActivity);
  }

  @Override
  public void inject(SearchResultActivity searchResultActivity) {
    injectSearchResultActivity(searchResultActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(DetailActivity detailActivity) {
    injectDetailActivity(detailActivity);
  }

  @Override
  public void inject(WatchLaterActivity watchLaterActivity) {
    injectWatchLaterActivity(watchLaterActivity);
  }

  /**
   * Besides the dialogs and cached presenter, this path also pulls a download helper from the
   * AppComponent.
   */
  @Override
  public void inject(DownloadVideoActivity downloadVideoActivity) {
    injectDownloadVideoActivity(downloadVideoActivity);
  }

  @Override
  public void inject(ChooseModeActivity chooseModeActivity) {
    injectChooseModeActivity(chooseModeActivity);
  }

  @Override
  public void inject(TopUpActivity topUpActivity) {
    injectTopUpActivity(topUpActivity);
  }

  @Override
  public void inject(PurchaseActivity purchaseActivity) {
    injectPurchaseActivity(purchaseActivity);
  }

  @Override
  public void inject(NotificationActivity notificationActivity) {
    injectNotificationActivity(notificationActivity);
  }

  /**
   * Register, delete-account and password activities get the shared dialogs but a freshly built
   * presenter each time.
   */
  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(DeleteAccountActivity deleteAccountActivity) {
    injectDeleteAccountActivity(deleteAccountActivity);
  }

  @Override
  public void inject(PasswordActivity passwordActivity) {
    injectPasswordActivity(passwordActivity);
  }

  /**
   * Each get() on a DoubleCheck provider returns the cached dialog, creating it on the first call.
   * Any activity class injected later receives the very same three objects.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  /**
   * Fills the inherited BaseActivity fields first, then the subclass's own presenter. This matches
   * the superclass-first order used throughout. The returned instance is ignored by the public
   * inject method.
   */
  private PackageHistoryActivity injectPackageHistoryActivity(PackageHistoryActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    PackageHistoryActivity_MembersInjector.injectPresenter(instance, providePackageHistoryPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    WelcomeActivity_MembersInjector.injectPresenter(instance, provideWelcomePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    LoginActivity_MembersInjector.injectPresenter(instance, provideLoginPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  /**
   * Only the presenter is set, because MainScreenFragment is not filled through
   * BaseActivity_MembersInjector.
   */
  private MainScreenFragment injectMainScreenFragment(MainScreenFragment instance) {
    MainScreenFragment_MembersInjector.injectPresenter(instance, provideHomePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  /**
   * Presenter-only injection for ProviderFragment, read from the cached provider.
   */
  private ProviderFragment injectProviderFragment(ProviderFragment instance) {
    ProviderFragment_MembersInjector.injectPresenter(instance, provideProviderPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  /**
   * Calls the uncached builder, so re-injecting the same fragment swaps in a new presenter object.
   */
  private AccountFragment injectAccountFragment(AccountFragment instance) {
    AccountFragment_MembersInjector.injectPresenter(instance, getAccountFragmentPresenterOfAccountFragmentView());
    return instance;
  }

  /**
   * Standard activity shape: three shared dialogs, then the cached category presenter.
   */
  private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    CategoryActivity_MembersInjector.injectPresenter(instance, provideCategoryPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private ListingActivity injectListingActivity(ListingActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    ListingActivity_MembersInjector.injectPresenter(instance, provideListingPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private DeviceActivity injectDeviceActivity(DeviceActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    DeviceActivity_MembersInjector.injectPresenter(instance, provideDevicePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    SearchResultActivity_MembersInjector.injectPresenter(instance, provideSearchResultPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  /**
   * MainActivity's presenter comes from the main provider, not the home one used by
   * MainScreenFragment.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    MainActivity_MembersInjector.injectPresenter(instance, provideMainPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private DetailActivity injectDetailActivity(DetailActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    DetailActivity_MembersInjector.injectPresenter(instance, provideDetailPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private WatchLaterActivity injectWatchLaterActivity(WatchLaterActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    WatchLaterActivity_MembersInjector.injectPresenter(instance, provideWLPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  /**
   * Dialogs and presenter are injected first, then the download helper. The helper is fetched from
   * the AppComponent on every call and is not cached in this component. A null helper throws a
   * NullPointerException with the quoted message, after the earlier fields were already set.
   */
  private DownloadVideoActivity injectDownloadVideoActivity(DownloadVideoActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    DownloadVideoActivity_MembersInjector.injectPresenter(instance, downloadVideoPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    DownloadVideoActivity_MembersInjector.injectDownloadHelper(instance, Preconditions.checkNotNull(
        appComponent.getDownloadHelper(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same shape as the other cached-presenter activities; the choose-mode presenter object is
   * shared across injections.
   */
  private ChooseModeActivity injectChooseModeActivity(ChooseModeActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    ChooseModeActivity_MembersInjector.injectPresenter(instance, provideChooseModePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private TopUpActivity injectTopUpActivity(TopUpActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    TopUpActivity_MembersInjector.injectPresenter(instance, topUPPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private PurchaseActivity injectPurchaseActivity(PurchaseActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    PurchaseActivity_MembersInjector.injectPresenter(instance, purchasePresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    NotificationActivity_MembersInjector.injectPresenter(instance, notificationPresenter$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  /**
   * The dialogs are shared, but getRegisterPresenterOfView builds a new presenter here, so two
   * RegisterActivity instances never share one.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    RegisterActivity_MembersInjector.injectPresenter(instance, getRegisterPresenterOfView());
    return instance;
  }

  /**
   * A delete-account presenter is built at this call, reading the data manager from the
   * AppComponent at that moment.
   */
  private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    DeleteAccountActivity_MembersInjector.injectPresenter(instance, getDeleteAccountPresenterOfDeleteAccountView());
    return instance;
  }

  /**
   * Last injection path; like register and delete-account, it pairs the shared dialogs with a
   * per-call presenter.
   */
  private PasswordActivity injectPasswordActivity(PasswordActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, provideResponseDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, provideLoadingDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, provideFcmDialog$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    PasswordActivity_MembersInjector.injectPresenter(instance, getPasswordPresenterOfView());
    return instance;
  }

  /**
   * Both setters must be called before build, in either order. Calling a setter twice keeps the
   * last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }
    
    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null at the setter with a NullPointerException, so the error points to the bad
      // argument rather than surfacing later in build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
    
    /**
     * Supplies the parent graph that provides the data manager and download helper; a null
     * argument throws at once.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    
    /**
     * Each call creates a new component with separate DoubleCheck caches. Dialogs and presenters
     * cached by one build are therefore not visible to another.
     */
    public ActivityComponent build() {
      // If activityModule was never set, checkBuilderRequirement throws an IllegalStateException
      // naming ActivityModule, and no component is created.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Same check for the AppComponent; both checks run before the constructor, so a
      // half-configured component can never exist.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's getter into a Provider, so the presenter factories can ask for the
   * data manager lazily, at presenter creation time, rather than at initialize.
   */
  private static class DataManagerInterfaceProvider implements Provider<DataManagerInterface> {
    private final AppComponent appComponent;

    DataManagerInterfaceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManagerInterface get() {
      return Preconditions.checkNotNull(
          appComponent.getDataManagerInterface(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
