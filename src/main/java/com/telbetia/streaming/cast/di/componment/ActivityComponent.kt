/*
 * Defines the per-activity injector. It combines ActivityModule's bindings with the four provision
 * getters exposed by AppComponent, and each inject overload fills the @Inject members of one
 * activity or fragment type. A caller builds it with an AppComponent and a new ActivityModule for
 * the current screen, then calls inject(this). The @PerActivity bindings, such as presenters and
 * dialogs, live as long as that component instance.
 */
package com.telbetia.streaming.cast.di.componment

import com.telbetia.streaming.cast.di.PerActivity
import com.telbetia.streaming.cast.di.module.ActivityModule
import com.telbetia.streaming.cast.ui.account.AccountFragment
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.content.category.CategoryActivity
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity
import com.telbetia.streaming.cast.ui.content.listing.ListingActivity
import com.telbetia.streaming.cast.ui.deleteaccount.DeleteAccountActivity
import com.telbetia.streaming.cast.ui.device.DeviceActivity
import com.telbetia.streaming.cast.ui.download.DownloadVideoActivity
import com.telbetia.streaming.cast.ui.email.PasswordActivity
import com.telbetia.streaming.cast.ui.home.MainActivity
import com.telbetia.streaming.cast.ui.home.main.MainScreenFragment
import com.telbetia.streaming.cast.ui.home.provider.ProviderFragment
import com.telbetia.streaming.cast.ui.home.watch.WatchLaterActivity
import com.telbetia.streaming.cast.ui.login.LoginActivity
import com.telbetia.streaming.cast.ui.mode.ChooseModeActivity
import com.telbetia.streaming.cast.ui.notification.NotificationActivity
import com.telbetia.streaming.cast.ui.packages.PackageHistoryActivity
import com.telbetia.streaming.cast.ui.register.RegisterActivity
import com.telbetia.streaming.cast.ui.sale.purchase.PurchaseActivity
import com.telbetia.streaming.cast.ui.search.SearchResultActivity
import com.telbetia.streaming.cast.ui.topup.TopUpActivity
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity

import dagger.Component

@PerActivity
@Component(
    dependencies = [AppComponent::class],
    modules = [ActivityModule::class])
interface ActivityComponent {
    fun inject(baseActivity: BaseActivity)
    fun inject(activity: CategoryActivity)
    fun inject(activity: DetailActivity)
    fun inject(activity: ListingActivity)
    fun inject(activity: DeleteAccountActivity)
    fun inject(activity: PasswordActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: NotificationActivity)
    fun inject(activity: DeviceActivity)
    fun inject(mainActivity: MainActivity)
    fun inject(registerActivity: RegisterActivity)
    fun inject(activity: SearchResultActivity)
    fun inject(activity: DownloadVideoActivity)
    fun inject(activity: WelcomeActivity)
    fun inject(chooseModeActivity: ChooseModeActivity)
    fun inject(activity: TopUpActivity)
    fun inject(activity: PurchaseActivity)
    fun inject(homeFragment: MainScreenFragment)
    fun inject(fragment: ProviderFragment)
    fun inject(watchLaterActivity: WatchLaterActivity)
    fun inject(fragment: AccountFragment)
    fun inject(packageHistoryActivity: PackageHistoryActivity)
}
