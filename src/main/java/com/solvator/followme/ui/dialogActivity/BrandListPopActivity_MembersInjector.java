/*
 * Dagger members injector for BrandListPopActivity, whose only injected member is the presenter.
 * Each injectMembers call takes a fresh value from the provider and passes it to
 * MActivity_MembersInjector.
 */
package com.solvator.followme.ui.dialogActivity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.followme.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandListPopActivity_MembersInjector implements MembersInjector<BrandListPopActivity> {
    private final Provider<EPresenter> presenterProvider;

    public BrandListPopActivity_MembersInjector(Provider<EPresenter> provider) {
        this.presenterProvider = provider;
    }

    /**
     * The static factory wraps the provider without calling it; values are fetched only when
     * injectMembers runs.
     */
    public static MembersInjector<BrandListPopActivity> create(Provider<EPresenter> provider) {
        return new BrandListPopActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(BrandListPopActivity brandListPopActivity) {
        MActivity_MembersInjector.injectPresenter(brandListPopActivity, (EPresenter) this.presenterProvider.get());
    }
}
