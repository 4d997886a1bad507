/*
 * Supplies the app's Dagger bindings from one Application: the application and its context, the
 * package name, a Room database, preferences, network services, a download helper, an ExoPlayer
 * track selector, a device id provider and billing. Several methods return an injected concrete
 * class under its interface, so consumers depend only on the interface. Methods needing the
 * context or package name call the sibling providers directly instead of taking them as
 * parameters. The package name doubles as the database file name and is also passed to
 * FlowPreferenceInterface and LYPHeader.
 */
package com.telbetia.streaming.cast.di.module

import android.app.Application
import android.content.Context

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.FlowDataManager
import com.telbetia.streaming.cast.data.billing.BillingService
import com.telbetia.streaming.cast.data.billing.BillingServiceImpl
import com.telbetia.streaming.cast.data.database.DBInterface
import com.telbetia.streaming.cast.data.database.LocalStorage
import com.telbetia.streaming.cast.data.database.dao.FlowDatabase
import com.telbetia.streaming.cast.data.network.APIInterface
import com.telbetia.streaming.cast.data.network.APIProvider
import com.telbetia.streaming.cast.data.network.lyp.LYPHeader
import com.telbetia.streaming.cast.data.network.lyp.LYPInterceptor
import com.telbetia.streaming.cast.data.network.lyp.LYPServiceV2
import com.telbetia.streaming.cast.data.network.token.TokenAuthenticator
import com.telbetia.streaming.cast.data.network.token.TokenService
import com.telbetia.streaming.cast.data.preference.FlowPreferenceInterface
import com.telbetia.streaming.cast.data.preference.PreferenceInterface
import com.telbetia.streaming.cast.di.AppContext
import com.telbetia.streaming.cast.di.PreferenceInfo
import com.telbetia.streaming.cast.utility.MyDownloadHelper
import com.telbetia.streaming.cast.utility.provider.device_id.DeviceIdProvider
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger cannot construct this module itself; it must be built with the Application and handed to
 * the component, and every provider below draws on that one instance.
 */
@Module
class ApplicationModule(private val mApplication: Application) {


    @Provides
    internal fun provideApplication(): Application {
        return mApplication
    }

    /**
     * Returns the Application itself, so anything injected under this qualifier holds a context
     * that lives as long as the process, not an activity's.
     */
    @AppContext
    @Provides
    internal fun provideContext(): Context {
        return mApplication
    }

    /**
     * The qualifier keeps this String apart from other String bindings.
     */
    @PreferenceInfo
    @Provides
    internal fun providePackageName(): String {
        return mApplication.packageName
    }

    /**
     * Not scoped with Singleton, so Dagger runs this builder again for each injection that asks
     * for FlowDatabase directly.
     */
    @Provides
    internal fun provideDatabase(): FlowDatabase {
        // Upgrading a version 1 file discards every play_back row by dropping and recreating that
        // table, adds downloaded_video and search only if missing, renames the view tracking table
        // and drops user. Room checks the tables afterwards against the declared entities, so each
        // column name, type and NOT NULL flag here must match them.
        val migration1to2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS `play_back`")
                database.execSQL("CREATE TABLE IF NOT EXISTS `play_back` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `created_at` TEXT NOT NULL, `episode_id` INTEGER NOT NULL, `episode_name` TEXT NOT NULL, `provider_id` INTEGER NOT NULL, `provider_name` TEXT NOT NULL, `content_type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `poster_image_url` TEXT NOT NULL, `landscape_poster_image_url` TEXT NOT NULL, `associated_url` TEXT NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `updated_at` TEXT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `director` TEXT NOT NULL, `casts` TEXT NOT NULL, `content_description` TEXT NOT NULL, `download_id` TEXT NOT NULL, `provider_id` INTEGER NOT NULL, `provider_name` TEXT NOT NULL, `content_type` INTEGER NOT NULL, `poster_image_url` TEXT NOT NULL, `landscape_poster_image_url` TEXT NOT NULL, `state` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `downloaded_bytes` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `created_at` TEXT NOT NULL)")
                database.execSQL("ALTER TABLE video_view_track RENAME TO view_track")
                database.execSQL("DROP TABLE IF EXISTS `user`")
            }
        }

        // The file is named after the package, so changing the application id opens a different,
        // empty database.
        return Room.databaseBuilder(mApplication, FlowDatabase::class.java, providePackageName())
            .addMigrations(migration1to2)
            .build()
    }

    /**
     * Singleton keeps one instance per component, so every caller of this interface shares the
     * same object and its state.
     */
    @Provides
    @Singleton
    internal fun provideDataManager(appDataManager: FlowDataManager): DataManagerInterface {
        return appDataManager
    }

    @Provides
    @Singleton
    internal fun provideDBHelper(localStorage: LocalStorage): DBInterface {
        return localStorage
    }

    @Provides
    @Singleton
    internal fun provideAPIHelper(apiProvider: APIProvider): APIInterface {
        return apiProvider
    }

    @Provides
    @Singleton
    internal fun providePreferenceHelper(): PreferenceInterface {
        return FlowPreferenceInterface(provideContext(), providePackageName())
    }

    @Provides
    @Singleton
    internal fun provideApiHeader(): LYPHeader {
        // The first argument is the package name followed by a space and a fixed suffix; the
        // others are fixed values in constructor order.
        return LYPHeader(providePackageName()+" 3.6.0", "YOUR_LYP_API_KEY","","","my")
    }

    @Provides
    @Singleton
    internal fun provideLYPServiceV2(interceptor: LYPInterceptor,authenticator: TokenAuthenticator): LYPServiceV2 {
        return LYPServiceV2.create(interceptor,authenticator,provideContext())
    }

    @Provides
    @Singleton
    internal fun provideTokenService(): TokenService {
        return TokenService.create(provideContext())
    }

    @Provides
    @Singleton
    internal fun provideDownloadHelper(): MyDownloadHelper {
        return MyDownloadHelper(provideContext())
    }

    @Provides
    @Singleton
    internal fun provideTrackSelector(): DefaultTrackSelector {
        // The adaptive factory lets the player switch between variants of a stream; as a
        // Singleton, every player in this component shares this selector and its parameters.
        return DefaultTrackSelector(AdaptiveTrackSelection.Factory())
    }

    @Provides
    @Singleton
    internal fun provideDeviceId(): DeviceIdProvider {
        return DeviceIdProvider(provideContext())
    }

    @Provides
    @Singleton
    internal fun provideBillingService(billingServiceImpl: BillingServiceImpl): BillingService {
        return billingServiceImpl
    }

}
