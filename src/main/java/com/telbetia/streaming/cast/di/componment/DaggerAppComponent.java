/*
 * Builds the app's object graph from one ApplicationModule and hands out its services either
 * through getters or by setting fields on objects passed to inject. initialize wires every
 * provider once, in dependency order. The network chain (header, interceptor, token authenticator,
 * service, API helper), the storage chain (database, local storage, DB helper), preferences,
 * billing and device ID all feed into the data manager. Most providers are wrapped in DoubleCheck,
 * so each yields one shared instance created lazily on the first get(); the context, database and
 * application providers are not wrapped. A component is obtained only through builder(), which
 * requires the module before build().
 */
package com.telbetia.streaming.cast.di.componment;

import android.app.Application;
import android.content.Context;

import com.telbetia.streaming.cast.Flow;
import com.telbetia.streaming.cast.Flow_MembersInjector;
import com.telbetia.streaming.cast.data.DataManagerInterface;
import com.telbetia.streaming.cast.data.FlowDataManager;
import com.telbetia.streaming.cast.data.FlowDataManager_Factory;
import com.telbetia.streaming.cast.data.billing.BillingService;
import com.telbetia.streaming.cast.data.billing.BillingServiceImpl;
import com.telbetia.streaming.cast.data.billing.BillingServiceImpl_Factory;
import com.telbetia.streaming.cast.data.database.DBInterface;
import com.telbetia.streaming.cast.data.database.LocalStorage;
import com.telbetia.streaming.cast.data.database.LocalStorage_Factory;
import com.telbetia.streaming.cast.data.database.dao.FlowDatabase;
import com.telbetia.streaming.cast.data.network.APIInterface;
import com.telbetia.streaming.cast.data.network.APIProvider;
import com.telbetia.streaming.cast.data.network.APIProvider_Factory;
import com.telbetia.streaming.cast.data.network.lyp.LYPHeader;
import com.telbetia.streaming.cast.data.network.lyp.LYPInterceptor;
import com.telbetia.streaming.cast.data.network.lyp.LYPInterceptor_Factory;
import com.telbetia.streaming.cast.data.network.lyp.LYPServiceV2;
import com.telbetia.streaming.cast.data.network.token.TokenAuthenticator;
import com.telbetia.streaming.cast.data.network.token.TokenAuthenticator_Factory;
import com.telbetia.streaming.cast.data.network.token.TokenService;
import com.telbetia.streaming.cast.data.preference.PreferenceInterface;
import com.telbetia.streaming.cast.di.module.ApplicationModule;
import com.telbetia.streaming.cast.di.module.ApplicationModule_ProvideAPIHelper$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ApplicationModule_ProvideApiHeader$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ApplicationModule_ProvideApplication$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ApplicationModule_ProvideBillingService$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ApplicationModule_ProvideContext$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ApplicationModule_ProvideDBHelper$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ApplicationModule_ProvideDataManager$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ApplicationModule_ProvideDatabase$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ApplicationModule_ProvideDeviceId$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ApplicationModule_ProvideDownloadHelper$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ApplicationModule_ProvideLYPServiceV2$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ApplicationModule_ProvidePreferenceHelper$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ApplicationModule_ProvideTokenService$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.di.module.ApplicationModule_ProvideTrackSelector$MyanmarCast_3_6_0_playstoreReleaseFactory;
import com.telbetia.streaming.cast.task.TopicSyncWork;
import com.telbetia.streaming.cast.task.TopicSyncWork_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.SearchDialog;
import com.telbetia.streaming.cast.ui.dialog.SearchDialog_MembersInjector;
import com.telbetia.streaming.cast.ui.player.LocalAdsView;
import com.telbetia.streaming.cast.ui.player.LocalAdsView_MembersInjector;
import com.telbetia.streaming.cast.ui.player.MediaPlayerView;
import com.telbetia.streaming.cast.ui.player.MediaPlayerView_MembersInjector;
import com.telbetia.streaming.cast.ui.player.PlayerManager;
import com.telbetia.streaming.cast.ui.player.PlayerManager_MembersInjector;
import com.telbetia.streaming.cast.ui.view.AWaKyiPlayerView;
import com.telbetia.streaming.cast.ui.view.AWaKyiPlayerView_MembersInjector;
import com.telbetia.streaming.cast.ui.view.EpisodeContentView;
import com.telbetia.streaming.cast.ui.view.EpisodeContentView_MembersInjector;
import com.telbetia.streaming.cast.utility.MyDownloadHelper;
import com.telbetia.streaming.cast.utility.MyDownloadHelper_MembersInjector;
import com.telbetia.streaming.cast.utility.MyDownloadService;
import com.telbetia.streaming.cast.utility.MyDownloadService_MembersInjector;
import com.telbetia.streaming.cast.utility.provider.device_id.DeviceIdProvider;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept for getContext, which calls the module's context method directly instead of going through
   * the stored provider.
   */
  private final ApplicationModule applicationModule;

  /**
   * Shared by the interceptor, the token authenticator and the API provider. Because it is wrapped
   * in DoubleCheck, all three receive the same header object.
   */
  private Provider<LYPHeader> provideApiHeader$MyanmarCast_3_6_0_playstoreReleaseProvider;

  private Provider<LYPInterceptor> lYPInterceptorProvider;

  private Provider<TokenService> provideTokenService$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() asks the module for the context again. The token
   * authenticator is the only consumer wired here.
   */
  private Provider<Context> provideContext$MyanmarCast_3_6_0_playstoreReleaseProvider;

  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<LYPServiceV2> provideLYPServiceV2$MyanmarCast_3_6_0_playstoreReleaseProvider;

  private Provider<APIProvider> aPIProvider;

  private Provider<APIInterface> provideAPIHelper$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Unscoped, so each get() calls the module's database method. Its only consumer here is
   * localStorageProvider, which is itself single-instance.
   */
  private Provider<FlowDatabase> provideDatabase$MyanmarCast_3_6_0_playstoreReleaseProvider;

  private Provider<LocalStorage> localStorageProvider;

  private Provider<DBInterface> provideDBHelper$MyanmarCast_3_6_0_playstoreReleaseProvider;

  private Provider<PreferenceInterface> providePreferenceHelper$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Unscoped like the context provider; its only consumer here is the billing implementation
   * provider.
   */
  private Provider<Application> provideApplication$MyanmarCast_3_6_0_playstoreReleaseProvider;

  private Provider<BillingServiceImpl> billingServiceImplProvider;

  private Provider<BillingService> provideBillingService$MyanmarCast_3_6_0_playstoreReleaseProvider;

  private Provider<DeviceIdProvider> provideDeviceId$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * The concrete data manager. The interface-typed provider below is built from this one through a
   * module method, so clients see it only as DataManagerInterface.
   */
  private Provider<FlowDataManager> flowDataManagerProvider;

  private Provider<DataManagerInterface> provideDataManager$MyanmarCast_3_6_0_playstoreReleaseProvider;

  private Provider<MyDownloadHelper> provideDownloadHelper$MyanmarCast_3_6_0_playstoreReleaseProvider;

  private Provider<DefaultTrackSelector> provideTrackSelector$MyanmarCast_3_6_0_playstoreReleaseProvider;

  /**
   * Private: instances come only from Builder.build, which has already checked that the module is
   * non-null.
   */
  private DaggerAppComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields it depends on at creation time, so a
   * field read before it is assigned would hand null to that factory. For example,
   * lYPInterceptorProvider must follow the header provider, and flowDataManagerProvider must come
   * after all five providers it takes. Nothing is constructed here; objects are built on the first
   * get().
   */
  private void initialize(final ApplicationModule applicationModuleParam) {
    // DoubleCheck.provider runs the wrapped factory at most once and caches the result, using
    // double-checked locking so that concurrent first calls still yield one instance.
    this.provideApiHeader$MyanmarCast_3_6_0_playstoreReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideApiHeader$MyanmarCast_3_6_0_playstoreReleaseFactory.create(applicationModuleParam));
    this.lYPInterceptorProvider = DoubleCheck.provider(LYPInterceptor_Factory.create(provideApiHeader$MyanmarCast_3_6_0_playstoreReleaseProvider));
    this.provideTokenService$MyanmarCast_3_6_0_playstoreReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideTokenService$MyanmarCast_3_6_0_playstoreReleaseFactory.create(applicationModuleParam));
    this.provideContext$MyanmarCast_3_6_0_playstoreReleaseProvider = ApplicationModule_ProvideContext$MyanmarCast_3_6_0_playstoreReleaseFactory.create(applicationModuleParam);
    // The authenticator takes the token service, the shared header and the unscoped context
    // provider itself rather than a resolved context.
    this.tokenAuthenticatorProvider = DoubleCheck.provider(TokenAuthenticator_Factory.create(provideTokenService$MyanmarCast_3_6_0_playstoreReleaseProvider, provideApiHeader$MyanmarCast_3_6_0_playstoreReleaseProvider, provideContext$MyanmarCast_3_6_0_playstoreReleaseProvider));
    // The service depends on the interceptor and the token authenticator, so building it first
    // builds the header, the token service and those two objects.
    this.provideLYPServiceV2$MyanmarCast_3_6_0_playstoreReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideLYPServiceV2$MyanmarCast_3_6_0_playstoreReleaseFactory.create(applicationModuleParam, lYPInterceptorProvider, tokenAuthenticatorProvider));
    this.aPIProvider = DoubleCheck.provider(APIProvider_Factory.create(provideApiHeader$MyanmarCast_3_6_0_playstoreReleaseProvider, provideLYPServiceV2$MyanmarCast_3_6_0_playstoreReleaseProvider));
    this.provideAPIHelper$MyanmarCast_3_6_0_playstoreReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideAPIHelper$MyanmarCast_3_6_0_playstoreReleaseFactory.create(applicationModuleParam, aPIProvider));
    this.provideDatabase$MyanmarCast_3_6_0_playstoreReleaseProvider = ApplicationModule_ProvideDatabase$MyanmarCast_3_6_0_playstoreReleaseFactory.create(applicationModuleParam);
    this.localStorageProvider = DoubleCheck.provider(LocalStorage_Factory.create(provideDatabase$MyanmarCast_3_6_0_playstoreReleaseProvider));
    // Exposes LocalStorage under the DBInterface type through a module method, the same pattern
    // used for the API helper and the billing service.
    this.provideDBHelper$MyanmarCast_3_6_0_playstoreReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideDBHelper$MyanmarCast_3_6_0_playstoreReleaseFactory.create(applicationModuleParam, localStorageProvider));
    this.providePreferenceHelper$MyanmarCast_3_6_0_playstoreReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferenceHelper$MyanmarCast_3_6_0_playstoreReleaseFactory.create(applicationModuleParam));
    this.provideApplication$MyanmarCast_3_6_0_playstoreReleaseProvider = ApplicationModule_ProvideApplication$MyanmarCast_3_6_0_playstoreReleaseFactory.create(applicationModuleParam);
    // The billing implementation receives the Application provider, and the next step exposes it
    // as BillingService.
    this.billingServiceImplProvider = DoubleCheck.provider(BillingServiceImpl_Factory.create(provideApplication$MyanmarCast_3_6_0_playstoreReleaseProvider));
    this.provideBillingService$MyanmarCast_3_6_0_playstoreReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideBillingService$MyanmarCast_3_6_0_playstoreReleaseFactory.create(applicationModuleParam, billingServiceImplProvider));
    this.provideDeviceId$MyanmarCast_3_6_0_playstoreReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceId$MyanmarCast_3_6_0_playstoreReleaseFactory.create(applicationModuleParam));
    // The widest node: the first request for the data manager builds the whole network, storage,
    // preference, billing and device ID chains beneath it.
    this.flowDataManagerProvider = DoubleCheck.provider(FlowDataManager_Factory.create(provideAPIHelper$MyanmarCast_3_6_0_playstoreReleaseProvider, provideDBHelper$MyanmarCast_3_6_0_playstoreReleaseProvider, providePreferenceHelper$MyanmarCast_3_6_0_playstoreReleaseProvider, provideBillingService$MyanmarCast_3_6_0_playstoreReleaseProvider, provideDeviceId$MyanmarCast_3_6_0_playstoreReleaseProvider));
    this.provideDataManager$MyanmarCast_3_6_0_playstoreReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideDataManager$MyanmarCast_3_6_0_playstoreReleaseFactory.create(applicationModuleParam, flowDataManagerProvider));
    // The download helper and track selector depend only on the module and are independent of the
    // data manager chain.
    this.provideDownloadHelper$MyanmarCast_3_6_0_playstoreReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideDownloadHelper$MyanmarCast_3_6_0_playstoreReleaseFactory.create(applicationModuleParam));
    this.provideTrackSelector$MyanmarCast_3_6_0_playstoreReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideTrackSelector$MyanmarCast_3_6_0_playstoreReleaseFactory.create(applicationModuleParam));
  }

  @Override
  public Context getContext() {
    // Bypasses the stored provider and calls the module method on each call, so it returns
    // whatever the module returns that time.
    return ApplicationModule_ProvideContext$MyanmarCast_3_6_0_playstoreReleaseFactory.provideContext$MyanmarCast_3_6_0_playstoreRelease(applicationModule);
  }

  @Override
  public DataManagerInterface getDataManagerInterface() {
    // Every call returns the same instance. The first call may be costly because it builds all of
    // the data manager's dependencies.
    return provideDataManager$MyanmarCast_3_6_0_playstoreReleaseProvider.get();
  }

  @Override
  public MyDownloadHelper getDownloadHelper() {
    // Returns the one shared download helper; MyDownloadService, PlayerManager, EpisodeContentView
    // and MediaPlayerView receive this same object through injection.
    return provideDownloadHelper$MyanmarCast_3_6_0_playstoreReleaseProvider.get();
  }

  @Override
  public DefaultTrackSelector getTrackSelector() {
    return provideTrackSelector$MyanmarCast_3_6_0_playstoreReleaseProvider.get();
  }

  /**
   * Each inject overload delegates to a private method that sets the target's fields. Calling
   * inject again on the same object only reassigns the same shared instances.
   */
  @Override
  public void inject(Flow flow) {
    injectFlow(flow);
  }

  @Override
  public void inject(MyDownloadHelper myDownloadHelper) {
    injectMyDownloadHelper(myDownloadHelper);
  }

  @Override
  public void inject(MyDownloadService myDownloadService) {
    injectMyDownloadService(myDownloadService);
  }

  @Override
  public void inject(PlayerManager playerManager) {
    injectPlayerManager(playerManager);
  }

  @Override
  public void inject(EpisodeContentView episodeContentView) {
    injectEpisodeContentView(episodeContentView);
  }

  @Override
  public void inject(MediaPlayerView mediaPlayerView) {
    injectMediaPlayerView(mediaPlayerView);
  }

  @Override
  public void inject(AWaKyiPlayerView aWaKyiPlayerView) {
    injectAWaKyiPlayerView(aWaKyiPlayerView);
  }

  @Override
  public void inject(SearchDialog searchDialog) {
    injectSearchDialog(searchDialog);
  }

  @Override
  public void inject(TopicSyncWork topicSyncWork) {
    injectTopicSyncWork(topicSyncWork);
  }

  @Override
  public void inject(LocalAdsView localAdsView) {
    injectLocalAdsView(localAdsView);
  }

  /**
   * Field injection only: the instance is created elsewhere and passed in, and the public inject
   * method discards the returned reference.
   */
  private Flow injectFlow(Flow instance) {
    Flow_MembersInjector.injectDataManagerInterface(instance, provideDataManager$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private MyDownloadHelper injectMyDownloadHelper(MyDownloadHelper instance) {
    MyDownloadHelper_MembersInjector.injectDataManagerInterface(instance, provideDataManager$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private MyDownloadService injectMyDownloadService(MyDownloadService instance) {
    MyDownloadService_MembersInjector.injectDownloadHelper(instance, provideDownloadHelper$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  /**
   * Receives the same download helper and track selector instances as MediaPlayerView, since both
   * providers are single-instance.
   */
  private PlayerManager injectPlayerManager(PlayerManager instance) {
    PlayerManager_MembersInjector.injectDownloadHelper(instance, provideDownloadHelper$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    PlayerManager_MembersInjector.injectTrackSelector(instance, provideTrackSelector$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private EpisodeContentView injectEpisodeContentView(EpisodeContentView instance) {
    EpisodeContentView_MembersInjector.injectDownloadHelper(instance, provideDownloadHelper$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  /**
   * Needs all three shared services, so injecting it forces the data manager chain to be built if
   * nothing has requested it yet.
   */
  private MediaPlayerView injectMediaPlayerView(MediaPlayerView instance) {
    MediaPlayerView_MembersInjector.injectDataManagerInterface(instance, provideDataManager$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    MediaPlayerView_MembersInjector.injectDownloadHelper(instance, provideDownloadHelper$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    MediaPlayerView_MembersInjector.injectTrackSelector(instance, provideTrackSelector$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private AWaKyiPlayerView injectAWaKyiPlayerView(AWaKyiPlayerView instance) {
    AWaKyiPlayerView_MembersInjector.injectDataManagerInterface(instance, provideDataManager$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private SearchDialog injectSearchDialog(SearchDialog instance) {
    SearchDialog_MembersInjector.injectDataManagerInterface(instance, provideDataManager$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  /**
   * Receives the same data manager as the getters and the other inject targets, set through a
   * member named injectDataManager rather than injectDataManagerInterface.
   */
  private TopicSyncWork injectTopicSyncWork(TopicSyncWork instance) {
    TopicSyncWork_MembersInjector.injectDataManager(instance, provideDataManager$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  private LocalAdsView injectLocalAdsView(LocalAdsView instance) {
    LocalAdsView_MembersInjector.injectDataManagerInterface(instance, provideDataManager$MyanmarCast_3_6_0_playstoreReleaseProvider.get());
    return instance;
  }

  /**
   * Collects the single required module. Each call to build() produces a separate component with
   * its own set of single-instance providers.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null immediately, via Preconditions.checkNotNull, rather than waiting for build
      // time.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException naming ApplicationModule if applicationModule(...) was never
      // called.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerAppComponent(applicationModule);
    }
  }
}
