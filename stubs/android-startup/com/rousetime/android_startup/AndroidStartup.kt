// Stand-in for android-startup (com.rousetime.android_startup, not served by the registry): the
// base class of the app's start-up tasks. Subclasses give create(), callCreateOnMainThread() and
// waitOnMainThread(); by default a task has no dependencies, ignores its dependencies' results and
// runs in the background on a shared pool of worker threads.
package com.rousetime.android_startup

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

abstract class AndroidStartup<T> : Startup<T> {

    override fun dependencies(): List<Class<out Startup<*>>>? = null

    override fun onDependenciesCompleted(startup: Startup<*>, result: Any?) {
    }

    override fun createExecutor(): Executor = WORKERS

    private companion object {
        private val COUNT = AtomicInteger()

        // A cached pool: every ready background task gets a thread at once, so a task blocked in
        // its own work never holds back another that is ready.
        val WORKERS: Executor = Executors.newCachedThreadPool(ThreadFactory { runnable ->
            Thread(runnable, "startup-" + COUNT.incrementAndGet()).apply { isDaemon = true }
        })
    }
}
