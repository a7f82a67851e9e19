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

        // enqueue and remove lock on the companion; clear does not.
        @Synchronized
        @JvmStatic
        fun enqueue(runnable: Runnable) {
            getInstance().runnables?.offer(runnable)

            // Only a task added to an empty queue runs at once. Tasks stay queued while running,
            // so each must be removed when done for the next to start.
            if (getInstance().runnables?.size ?: 0 == 1) {
                getInstance().runnables?.peek()?.run()
            }
        }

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
            getInstance().runnables?.remove(runnable)

            // Runs whatever task is now at the head.
            if (getInstance().runnables?.isNotEmpty() == true) {
                getInstance().runnables?.peek()?.run()
            }
        }
    }
}
