/*
 * Gives a MyDownloadService its MyDownloadHelper for Dagger, taking one helper from the provider
 * on each injectMembers call and writing it to the service's field.
 */
package com.telbetia.streaming.cast.utility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDownloadService_MembersInjector
    implements MembersInjector<MyDownloadService> {
  private final Provider<MyDownloadHelper> downloadHelperProvider;

  public MyDownloadService_MembersInjector(Provider<MyDownloadHelper> downloadHelperProvider) {
    this.downloadHelperProvider = downloadHelperProvider;
  }

  public static MembersInjector<MyDownloadService> create(
      Provider<MyDownloadHelper> downloadHelperProvider) {
    return new MyDownloadService_MembersInjector(downloadHelperProvider);
  }

  @Override
  public void injectMembers(MyDownloadService instance) {
    injectDownloadHelper(instance, downloadHelperProvider.get());
  }

  public static void injectDownloadHelper(
      MyDownloadService instance, MyDownloadHelper downloadHelper) {
    // Overwrites the field without a null check, and the field must stay non-private for this
    // package to reach it.
    instance.downloadHelper = downloadHelper;
  }
}
