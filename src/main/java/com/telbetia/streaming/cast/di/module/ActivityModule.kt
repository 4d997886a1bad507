/*
 * Supplies the activity-scoped bindings for ActivityComponent. The module wraps one Activity and
 * exposes it both as an @ActivityContext Context and as a plain Activity. It maps each screen's
 * concrete presenter to the interface type the screens inject, so Dagger builds the concrete class
 * and hands it out under the interface key, and it builds dialogs directly around the same
 * activity. Because the module takes a constructor argument, Dagger cannot create it by itself: a
 * new ActivityModule(activity) must be passed to the component builder for every
 * ActivityComponent.
 */
package com.telbetia.streaming.cast.di.module

import android.app.Activity
import android.content.Context

import com.telbetia.streaming.cast.di.ActivityContext
import com.telbetia.streaming.cast.di.PerActivity
import com.telbetia.streaming.cast.ui.content.category.CategoryPresenter
import com.telbetia.streaming.cast.ui.content.category.CategoryPresenterInterface
import com.telbetia.streaming.cast.ui.content.category.CategoryView
import com.telbetia.streaming.cast.ui.content.detail.DetailPresenter
import com.telbetia.streaming.cast.ui.content.detail.DetailPresenterInterface
import com.telbetia.streaming.cast.ui.content.detail.DetailView
import com.telbetia.streaming.cast.ui.content.listing.ListingPresenter
import com.telbetia.streaming.cast.ui.content.listing.ListingPresenterInterface
import com.telbetia.streaming.cast.ui.content.listing.ListingView
import com.telbetia.streaming.cast.ui.deleteaccount.DeleteAccountPresenter
import com.telbetia.streaming.cast.ui.deleteaccount.DeleteAccountPresenterInterface
import com.telbetia.streaming.cast.ui.deleteaccount.DeleteAccountView
import com.telbetia.streaming.cast.ui.device.DevicePresenter
import com.telbetia.streaming.cast.ui.device.DevicePresenterInterface
import com.telbetia.streaming.cast.ui.device.DeviceView
import com.telbetia.streaming.cast.ui.dialog.FcmDialog
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog
import com.telbetia.streaming.cast.ui.download.DownloadVideoPresenter
import com.telbetia.streaming.cast.ui.download.DownloadVideoPresenterInterface
import com.telbetia.streaming.cast.ui.download.DownloadVideoView
import com.telbetia.streaming.cast.ui.email.PasswordContract
import com.telbetia.streaming.cast.ui.email.PasswordPresenter
import com.telbetia.streaming.cast.ui.home.MainPresenter
import com.telbetia.streaming.cast.ui.home.MainPresenterInterface
import com.telbetia.streaming.cast.ui.home.MainView
import com.telbetia.streaming.cast.ui.home.main.MainScreenPresenter
import com.telbetia.streaming.cast.ui.home.main.MainScreenPresenterInterface
import com.telbetia.streaming.cast.ui.home.main.MainScreenView
import com.telbetia.streaming.cast.ui.home.provider.ProviderPresenter
import com.telbetia.streaming.cast.ui.home.provider.ProviderPresenterInterface
import com.telbetia.streaming.cast.ui.home.provider.ProviderView
import com.telbetia.streaming.cast.ui.home.watch.WatchLaterPresenter
import com.telbetia.streaming.cast.ui.home.watch.WatchLaterPresenterInterface
import com.telbetia.streaming.cast.ui.home.watch.WatchLaterView
import com.telbetia.streaming.cast.ui.login.LoginPresenter
import com.telbetia.streaming.cast.ui.login.LoginPresenterInterface
import com.telbetia.streaming.cast.ui.login.LoginView
import com.telbetia.streaming.cast.ui.mode.ChooseModePresenter
import com.telbetia.streaming.cast.ui.mode.ChooseModePresenterInterface
import com.telbetia.streaming.cast.ui.mode.ChooseModeView
import com.telbetia.streaming.cast.ui.notification.NotificationPresenter
import com.telbetia.streaming.cast.ui.notification.NotificationPresenterInterface
import com.telbetia.streaming.cast.ui.notification.NotificationView
import com.telbetia.streaming.cast.ui.packages.PackageHistoryPresenter
import com.telbetia.streaming.cast.ui.packages.PackageHistoryPresenterInterface
import com.telbetia.streaming.cast.ui.packages.PackageHistoryView
import com.telbetia.streaming.cast.ui.register.RegisterContract
import com.telbetia.streaming.cast.ui.register.RegisterPresenter
import com.telbetia.streaming.cast.ui.sale.purchase.PurchasePresenter
import com.telbetia.streaming.cast.ui.sale.purchase.PurchasePresenterInterface
import com.telbetia.streaming.cast.ui.sale.purchase.PurchaseView
import com.telbetia.streaming.cast.ui.search.SearchResultPresenter
import com.telbetia.streaming.cast.ui.search.SearchResultPresenterInterface
import com.telbetia.streaming.cast.ui.search.SearchResultView
import com.telbetia.streaming.cast.ui.topup.TopUpPresenter
import com.telbetia.streaming.cast.ui.topup.TopUpPresenterInterface
import com.telbetia.streaming.cast.ui.topup.TopUpView
import com.telbetia.streaming.cast.ui.welcome.WelcomePresenter
import com.telbetia.streaming.cast.ui.welcome.WelcomePresenterInterface
import com.telbetia.streaming.cast.ui.welcome.WelcomeView

import dagger.Module
import dagger.Provides

/**
 * Holding the activity in a field ties this module, and any component built from it, to that
 * activity; a component kept beyond the activity keeps the activity reachable.
 */
@Module
class ActivityModule(private val activity: Activity) {

    @ActivityContext
    @Provides
    internal fun provideContext(): Context = activity

    /**
     * Unqualified and unscoped, yet every call returns the one instance held by the module.
     */
    @Provides
    internal fun provideActivity(): Activity = activity

    @PerActivity
    @Provides
    internal fun providePackageHistoryPresenter(
        presenter: PackageHistoryPresenter<PackageHistoryView>
    ): PackageHistoryPresenterInterface<PackageHistoryView> = presenter

    /**
     * Same pattern; caching applies to the interface key only, so injecting
     * WelcomePresenter<WelcomeView> directly goes through that class's own binding instead.
     */
    @PerActivity
    @Provides
    internal fun provideWelcomePresenter(presenter: WelcomePresenter<WelcomeView>): WelcomePresenterInterface<WelcomeView> = presenter

    @PerActivity
    @Provides
    internal fun provideLoginPresenter(presenter: LoginPresenter<LoginView>): LoginPresenterInterface<LoginView> = presenter


    @PerActivity
    @Provides
    internal fun provideChooseModePresenter(presenter: ChooseModePresenter<ChooseModeView>): ChooseModePresenterInterface<ChooseModeView> = presenter


    /**
     * Dagger matches on return type and qualifier, not on method name, so this serves
     * MainScreenPresenterInterface requests while provideMainPresenter below serves
     * MainPresenterInterface.
     */
    @PerActivity
    @Provides
    internal fun provideHomePresenter(presenter: MainScreenPresenter<MainScreenView>): MainScreenPresenterInterface<MainScreenView> = presenter

    @PerActivity
    @Provides
    internal fun provideProviderPresenter(presenter: ProviderPresenter<ProviderView>): ProviderPresenterInterface<ProviderView> = presenter

    @PerActivity
    @Provides
    internal fun provideWLPresenter(presenter: WatchLaterPresenter<WatchLaterView>): WatchLaterPresenterInterface<WatchLaterView> = presenter

    @PerActivity
    @Provides
    internal fun provideCategoryPresenter(presenter: CategoryPresenter<CategoryView>): CategoryPresenterInterface<CategoryView> = presenter

    @PerActivity
    @Provides
    internal fun provideListingPresenter(presenter: ListingPresenter<ListingView>): ListingPresenterInterface<ListingView> = presenter

    @PerActivity
    @Provides
    internal fun provideDevicePresenter(presenter: DevicePresenter<DeviceView>): DevicePresenterInterface<DeviceView> = presenter

    @PerActivity
    @Provides
    internal fun provideSearchResultPresenter(presenter: SearchResultPresenter<SearchResultView>): SearchResultPresenterInterface<SearchResultView> = presenter

    /**
     * Binds MainPresenter, which is a separate key from the MainScreenPresenterInterface bound
     * above, so the two presenters are never the same object.
     */
    @PerActivity
    @Provides
    internal fun provideMainPresenter(presenter: MainPresenter<MainView>): MainPresenterInterface<MainView> = presenter

    @PerActivity
    @Provides
    internal fun provideDetailPresenter(presenter: DetailPresenter<DetailView>): DetailPresenterInterface<DetailView> = presenter


    @PerActivity
    @Provides
    internal fun downloadVideoPresenter(presenter: DownloadVideoPresenter<DownloadVideoView>): DownloadVideoPresenterInterface<DownloadVideoView> = presenter


    @PerActivity
    @Provides
    internal fun provideResponseDialog(): ResponseDialog {
        return ResponseDialog(provideContext())
    }

    /**
     * Same as ResponseDialog: one LoadingDialog per component instance, built around the wrapped
     * activity.
     */
    @PerActivity
    @Provides
    internal fun provideLoadingDialog(): LoadingDialog {
        return LoadingDialog(provideContext())
    }

    /**
     * Same construction as the other dialogs: one FcmDialog per component instance, built around
     * the wrapped activity.
     */
    @PerActivity
    @Provides
    internal fun provideFcmDialog(): FcmDialog {
        return FcmDialog(provideContext())
    }
    /**
     * Same interface-binding pattern, with one TopUpPresenter per component instance.
     */
    @PerActivity
    @Provides
    internal fun topUPPresenter(presenter: TopUpPresenter<TopUpView>): TopUpPresenterInterface<TopUpView> = presenter

    @PerActivity
    @Provides
    internal fun purchasePresenter(presenter: PurchasePresenter<PurchaseView>): PurchasePresenterInterface<PurchaseView> = presenter

    @PerActivity
    @Provides
    internal fun deleteAccountPresenter(presenter: DeleteAccountPresenter<DeleteAccountView>): DeleteAccountPresenterInterface<DeleteAccountView> = presenter

    @PerActivity
    @Provides
    internal fun notificationPresenter(presenter: NotificationPresenter<NotificationView>): NotificationPresenterInterface<NotificationView> = presenter

    /**
     * The register and password screens use nested Contract interfaces instead of separate
     * interface types. The key here is RegisterContract.Presenter<RegisterContract.View>, so
     * injection sites must declare exactly that type.
     */
    @PerActivity
    @Provides
    internal fun registerPresenter(presenter: RegisterPresenter<RegisterContract.View>): RegisterContract.Presenter<RegisterContract.View> = presenter

    /**
     * Same as the register binding: the key is PasswordContract.Presenter<PasswordContract.View>,
     * cached once per component instance.
     */
    @PerActivity
    @Provides
    internal fun passwordPresenter(presenter: PasswordPresenter<PasswordContract.View>): PasswordContract.Presenter<PasswordContract.View> = presenter
}
