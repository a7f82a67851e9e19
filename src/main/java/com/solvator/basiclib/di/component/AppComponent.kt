/*
 * A Dagger singleton component assembled from AppModule and NetworkModule. Its provision methods
 * return the application, Gson, the business interfaces and the API objects bound in those
 * modules. Its inject methods fill the fields of the application and the web activity.
 */
package com.solvator.basiclib.di.component

import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.di.module.AppModule
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.net.api.FollowStarApi
import com.solvator.basiclib.net.api.JsApi
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.api.inter.AuthBusiness
import com.solvator.basiclib.net.api.inter.CommonBusiness
import com.solvator.basiclib.net.api.inter.ConfigBusiness
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness
import com.solvator.basiclib.net.api.inter.ServiceFeeBusiness
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.webview.NormalWebActivity
import com.google.gson.Gson
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(AppModule::class, NetworkModule::class))
interface AppComponent {
    fun followMeApplication(): FollowMeApp

    fun gson(): Gson

    fun configBusiness(): ConfigBusiness

    fun authBusiness(): AuthBusiness

    fun tradeBusiness(): TradeBusiness

    fun userBusiness(): UserBusiness

    fun microBlogBusiness(): MicroBlogBusiness

    fun commonBusiness(): CommonBusiness

    fun serviceFeeBusiness(): ServiceFeeBusiness

    fun followStarApi(): FollowStarApi

    fun jsApi(): JsApi

    fun socialApi(): SocialApi


    fun inject(application: FollowMeApp)

    fun inject(activity: NormalWebActivity)
}
