/*
 * Builds the app-wide Dagger component once, on first access. It uses an AppModule wrapping the
 * current FollowMeApp instance and a fresh NetworkModule.
 */
package com.solvator.basiclib.di.helper

import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.component.DaggerAppComponent
import com.solvator.basiclib.di.module.AppModule
import com.solvator.basiclib.di.module.NetworkModule

/**
 * 用于获取AppComponent
 * 单例，一个项目生命周期，AppComponent只有一份
 */
object BaseComponentHelper {

     /**
      * Kotlin's default lazy is synchronized, so concurrent first reads still build only one
      * component.
      */
     val appComponent: AppComponent by lazy {
        DaggerAppComponent
                .builder()
                .appModule(AppModule(FollowMeApp.getInstance()))
                .networkModule(NetworkModule())
                .build()
    }
}
