package com.solvator.basiclib.di.scope

import javax.inject.Scope

/**
 * Activity 级别的作用域
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
