// Stand-in for android-startup (com.rousetime.android_startup, not served by the registry): the
// contract of one start-up task. StartupManager runs the tasks in dependency order, on the thread
// each one asks for, and hands every finished task's result to the tasks that depend on it.
package com.rousetime.android_startup

import android.content.Context
import java.util.concurrent.Executor

interface Startup<T> {

    /** Does the task's work and returns its result (null when it has none). */
    fun create(context: Context): T?

    /** The tasks that must finish before this one starts; null or empty for none. */
    fun dependencies(): List<Class<out Startup<*>>>?

    /** true: create() runs on the thread that calls StartupManager.start(); false: on [createExecutor]. */
    fun callCreateOnMainThread(): Boolean

    /** Only for background tasks: true makes StartupManager.await() wait for this task. */
    fun waitOnMainThread(): Boolean

    /** Called once for each dependency when it finishes, with that dependency's result. */
    fun onDependenciesCompleted(startup: Startup<*>, result: Any?)

    /** The executor a background task runs on. */
    fun createExecutor(): Executor
}
