/*
 * A Dagger module that binds the application object and each business interface to its concrete
 * implementation. AppComponent lists it together with NetworkModule. Every provider is @Singleton,
 * so within one AppComponent each interface resolves to a single instance, created on first
 * request and then reused.
 */
package com.solvator.basiclib.di.module

import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.net.api.impl.AuthBusinessImpl
import com.solvator.basiclib.net.api.impl.CommonBusinessImpl
import com.solvator.basiclib.net.api.impl.ConfigBusinessImpl
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.api.impl.ServiceFeeBussinessImpl
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.inter.AuthBusiness
import com.solvator.basiclib.net.api.inter.CommonBusiness
import com.solvator.basiclib.net.api.inter.ConfigBusiness
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness
import com.solvator.basiclib.net.api.inter.ServiceFeeBusiness
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.api.inter.UserBusiness
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val app: FollowMeApp) {
    /**
     * Returns the instance handed to the constructor, so the graph shares the app object rather
     * than creating one.
     */
    @Singleton
    @Provides
    fun followMeApplication(): FollowMeApp = app

    /**
     * Each implementation here is built with a no-argument constructor, so these providers draw no
     * dependencies from the graph.
     */
    @Singleton
    @Provides
    fun configBusiness(): ConfigBusiness = ConfigBusinessImpl()

    @Singleton
    @Provides
    fun authBusiness(): AuthBusiness = AuthBusinessImpl()

    @Singleton
    @Provides
    fun tradeBusiness(): TradeBusiness = TradeBusinessImpl()

    @Singleton
    @Provides
    fun userBusiness(): UserBusiness = UserBusinessImpl()

    @Singleton
    @Provides
    fun microBlogBusiness(): MicroBlogBusiness = MicroBlogBusinessImpl()

    @Singleton
    @Provides
    fun commonBusiness(): CommonBusiness = CommonBusinessImpl()

    @Singleton
    @Provides
    fun serviceFeeBusiness(): ServiceFeeBusiness = ServiceFeeBussinessImpl()

}
