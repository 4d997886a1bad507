/*
 * Assigns an AccountFragmentPresenter to the presenter field of an existing AccountFragment.
 * injectMembers takes one presenter from the provider per call and passes it to the static
 * injectPresenter, which writes the field directly.
 */
package com.telbetia.streaming.cast.ui.account;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  // The type argument is fixed to AccountFragmentView, so the fragment always receives a presenter
  // parameterised with that view type.
  private final Provider<AccountFragmentPresenter<AccountFragmentView>> presenterProvider;

  public AccountFragment_MembersInjector(
      Provider<AccountFragmentPresenter<AccountFragmentView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<AccountFragmentPresenter<AccountFragmentView>> presenterProvider) {
    return new AccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AccountFragment instance,
      AccountFragmentPresenter<AccountFragmentView> presenter) {
    instance.presenter = presenter;
  }
}
