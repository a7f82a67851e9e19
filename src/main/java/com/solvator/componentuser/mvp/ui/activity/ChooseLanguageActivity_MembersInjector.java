/*
 * Supplies a ChooseLanguageActivity with two dependencies. A LanguagePresenter is passed through
 * MActivity_MembersInjector.injectPresenter, and a JsApi is assigned directly to the activity's
 * jsApi field. Both Providers are held from construction and read only when injectMembers runs.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.net.api.JsApi;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.LanguagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLanguageActivity_MembersInjector implements MembersInjector<ChooseLanguageActivity> {

    private final Provider<LanguagePresenter> languagePresenter;
    private final Provider<JsApi> jsApi;

    public ChooseLanguageActivity_MembersInjector(Provider<LanguagePresenter> languagePresenter, Provider<JsApi> jsApi) {
        this.languagePresenter = languagePresenter;
        this.jsApi = jsApi;
    }

    public static MembersInjector<ChooseLanguageActivity> create(Provider<LanguagePresenter> languagePresenter, Provider<JsApi> jsApi) {
        return new ChooseLanguageActivity_MembersInjector(languagePresenter, jsApi);
    }

    @Override
    public void injectMembers(ChooseLanguageActivity instance) {
        // The presenter is set first and the JsApi second, and each get() call is made once per
        // injection.
        MActivity_MembersInjector.injectPresenter(instance, this.languagePresenter.get());
        injectJsApi(instance, this.jsApi.get());
    }

    /**
     * This is a direct field write, so jsApi must stay visible within this package. It can also be
     * called on its own to replace the JsApi on an existing activity.
     */
    public static void injectJsApi(ChooseLanguageActivity instance, JsApi jsApi) {
        instance.jsApi = jsApi;
    }
}
