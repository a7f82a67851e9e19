/*
 * Supplies an AccountApplyListActivity with two dependencies. An AccountApplyPresenter is routed
 * through MActivity_MembersInjector.injectPresenter, and a UserNetService is written straight into
 * the activity's userNetService field. Both Providers are stored by the constructor and only read
 * when injectMembers is called.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.AccountApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountApplyListActivity_MembersInjector implements MembersInjector<AccountApplyListActivity> {

    private final Provider<AccountApplyPresenter> accountApplyPresenter;
    private final Provider<UserNetService> userNetService;

    public AccountApplyListActivity_MembersInjector(Provider<AccountApplyPresenter> accountApplyPresenter, Provider<UserNetService> userNetService) {
        this.accountApplyPresenter = accountApplyPresenter;
        this.userNetService = userNetService;
    }

    public static MembersInjector<AccountApplyListActivity> create(Provider<AccountApplyPresenter> accountApplyPresenter, Provider<UserNetService> userNetService) {
        return new AccountApplyListActivity_MembersInjector(accountApplyPresenter, userNetService);
    }

    @Override
    public void injectMembers(AccountApplyListActivity instance) {
        // The presenter is handed over first and the network service second, each from its own
        // get() call made at injection time.
        MActivity_MembersInjector.injectPresenter(instance, this.accountApplyPresenter.get());
        injectUserNetService(instance, this.userNetService.get());
    }

    /**
     * This is static, so code can set the field without building an injector. The direct
     * assignment needs userNetService to be visible from this package, and making it private would
     * stop this line compiling.
     */
    public static void injectUserNetService(AccountApplyListActivity instance, UserNetService userNetService) {
        instance.userNetService = userNetService;
    }
}
