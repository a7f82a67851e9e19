// Stand-in for android-startup (com.rousetime.android_startup, not served by the registry): runs a
// set of start-up tasks in dependency order. start() checks the graph (every dependency added, no
// cycle, no task twice), starts the background tasks on their executors and runs the main-thread
// tasks on the calling thread, each as soon as all its dependencies have finished; it returns when
// every main-thread task is done. await() then blocks until the background tasks that asked for it
// (waitOnMainThread) are done, or the configured timeout passes. A finished task's result goes to
// each dependant through onDependenciesCompleted and is kept for the application, so a task class
// that already ran for it is not run again by a later manager: its kept result is handed on instead.
package com.rousetime.android_startup

import android.content.Context
import android.util.Log
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.ResultModel
import com.rousetime.android_startup.model.StartupConfig
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class StartupManager private constructor(
    private val context: Context,
    private val startups: List<Startup<*>>,
    private val config: StartupConfig
) {

    /** Dependants of each task class. */
    private val dependants = HashMap<Class<*>, MutableList<Startup<*>>>()

    /** Number of unfinished dependencies of each task. */
    private val pending = HashMap<Startup<*>, AtomicInteger>()

    /** Main-thread tasks whose dependencies have all finished, in the order they became ready. */
    private val mainQueue = LinkedBlockingQueue<Startup<*>>()

    private val failure = AtomicReference<Throwable>()

    private var awaitLatch: CountDownLatch? = null

    /** Results of the task classes that have run for this application. */
    private val initialized: MutableMap<Class<*>, ResultModel<*>> = synchronized(INITIALIZED) {
        INITIALIZED.getOrPut(context.applicationContext ?: context) { ConcurrentHashMap() }
    }

    fun start(): StartupManager {
        check(awaitLatch == null) { "start() was already called" }
        val byClass = LinkedHashMap<Class<*>, Startup<*>>()
        for (startup in startups) {
            check(byClass.put(startup.javaClass, startup) == null) {
                "${startup.javaClass.name} was added twice"
            }
        }
        for (startup in startups) {
            val dependencies = startup.dependencies().orEmpty()
            pending[startup] = AtomicInteger(dependencies.size)
            for (dependency in dependencies) {
                check(byClass.containsKey(dependency)) {
                    "${startup.javaClass.name} depends on ${dependency.name}, which was not added"
                }
                dependants.getOrPut(dependency) { ArrayList() }.add(startup)
            }
        }
        val order = sortByDependencies()
        awaitLatch = CountDownLatch(startups.count { !it.callCreateOnMainThread() && it.waitOnMainThread() })
        val mainCount = startups.count { it.callCreateOnMainThread() }

        // Background tasks first, so they are under way while the main-thread ones run.
        order.filter { pending.getValue(it).get() == 0 }
            .sortedBy { it.callCreateOnMainThread() }
            .forEach { dispatch(it) }

        repeat(mainCount) {
            val startup = mainQueue.take()
            failure.get()?.let { throw IllegalStateException("a background startup failed", it) }
            run(startup)
        }
        return this
    }

    /**
     * Blocks until every background task with waitOnMainThread() has finished, or until the
     * configured await timeout has passed.
     */
    fun await() {
        val latch = checkNotNull(awaitLatch) { "call start() before await()" }
        val finished = latch.await(config.awaitTimeout, TimeUnit.MILLISECONDS)
        failure.get()?.let { throw IllegalStateException("a background startup failed", it) }
        if (!finished && config.loggerLevel != LoggerLevel.NONE) {
            Log.e(TAG, "await timed out after ${config.awaitTimeout} ms; ${latch.count} startup(s) still running")
        }
    }

    /** Kahn's algorithm over a copy of the counts; fails on a cycle. */
    private fun sortByDependencies(): List<Startup<*>> {
        val counts = HashMap<Startup<*>, Int>()
        pending.forEach { (startup, count) -> counts[startup] = count.get() }
        val ready = ArrayDeque(startups.filter { counts.getValue(it) == 0 })
        val order = ArrayList<Startup<*>>(startups.size)
        while (ready.isNotEmpty()) {
            val startup = ready.removeFirst()
            order.add(startup)
            for (dependant in dependants[startup.javaClass].orEmpty()) {
                val left = counts.getValue(dependant) - 1
                counts[dependant] = left
                if (left == 0) ready.addLast(dependant)
            }
        }
        check(order.size == startups.size) {
            "circular dependency among " + startups.filter { it !in order }.joinToString { it.javaClass.name }
        }
        return order
    }

    private fun dispatch(startup: Startup<*>) {
        if (startup.callCreateOnMainThread()) {
            mainQueue.put(startup)
        } else {
            startup.createExecutor().execute {
                try {
                    run(startup)
                } catch (t: Throwable) {
                    failure.compareAndSet(null, t)
                    // Wake the caller so the failure is thrown on its thread instead of a hang.
                    mainQueue.put(startup)
                    awaitLatch?.let { latch -> while (latch.count > 0) latch.countDown() }
                    throw t
                }
            }
        }
    }

    private fun run(startup: Startup<*>) {
        val cls = startup.javaClass
        val kept = initialized[cls]
        val result: Any?
        if (kept != null) {
            result = kept.result
            log { "${cls.simpleName} already initialized, result handed on" }
        } else {
            val begin = System.nanoTime()
            result = startup.create(context)
            initialized[cls] = ResultModel(result)
            log {
                "${cls.simpleName} done on ${Thread.currentThread().name} in " +
                    "${(System.nanoTime() - begin) / 1_000_000} ms"
            }
        }
        for (dependant in dependants[cls].orEmpty()) {
            dependant.onDependenciesCompleted(startup, result)
            if (pending.getValue(dependant).decrementAndGet() == 0) dispatch(dependant)
        }
        if (!startup.callCreateOnMainThread() && startup.waitOnMainThread()) awaitLatch?.countDown()
    }

    private inline fun log(message: () -> String) {
        if (config.loggerLevel == LoggerLevel.DEBUG) Log.d(TAG, message())
    }

    class Builder {
        private val startups = ArrayList<Startup<*>>()
        private var config: StartupConfig? = null

        fun addStartup(startup: Startup<*>): Builder = apply { startups.add(startup) }

        fun setConfig(config: StartupConfig): Builder = apply { this.config = config }

        fun build(context: Context): StartupManager =
            StartupManager(context, ArrayList(startups), config ?: StartupConfig.Builder().build())
    }

    private companion object {
        const val TAG = "StartupTrack"

        /** Per application, the results of the task classes that have run for it. */
        val INITIALIZED = WeakHashMap<Context, MutableMap<Class<*>, ResultModel<*>>>()
    }
}
