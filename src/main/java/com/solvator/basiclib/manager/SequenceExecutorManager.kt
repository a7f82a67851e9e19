/*
 * Runs queued Runnables one at a time, in the order they were enqueued, from a single shared
 * queue. A task stays at the head while it runs, and the next task starts only when the head is
 * removed. Each task must therefore call remove on itself when it finishes, or every later task
 * waits forever.
 */
package com.solvator.basiclib.manager

import java.util.LinkedList

/**
 * 顺序执行管理类
 */
class SequenceExecutorManager private constructor() {

    var runnables: LinkedList<Runnable>? = LinkedList()

    companion object {

        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SequenceExecutorManager()
        }

        // enqueue, remove and clear lock on the companion.
        @Synchronized
        @JvmStatic
        fun enqueue(runnable: Runnable) {
            getInstance().runnables?.offer(runnable)

            // A size of 1 means the queue was empty before this call, so the new task starts at
            // once, on the calling thread and while the lock is held.
            if (getInstance().runnables?.size ?: 0 == 1) {
                getInstance().runnables?.peek()?.run()
            }
        }

        @Synchronized
        @JvmStatic
        fun clear() {
            getInstance().runnables?.clear()
        }

        fun getInstance(): SequenceExecutorManager {
            return lazyInstance.value
        }

        /**
         * 从任务队列内移除该任务(如果队列中存在此任务)
         */
        @Synchronized
        @JvmStatic
        fun remove(runnable: Runnable) {
            // The head is checked before removal because removing it changes what peek returns.
            val wasHead = getInstance().runnables?.peek() == runnable
            getInstance().runnables?.remove(runnable)

            // Runs the task now at the head, if the removed task was the head.
            if (wasHead && getInstance().runnables?.isNotEmpty() == true) {
                getInstance().runnables?.peek()?.run()
            }
        }
    }
}
