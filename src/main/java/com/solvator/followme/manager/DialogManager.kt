/*
 * Shows a fixed sequence of dialogs one at a time. Builder collects tasks into a queue sized to
 * hold exactly them. start pushes every task through an RxJava Flowable in which each task's
 * prepare runs on the IO scheduler and its show runs on the main thread. Delivery is pulled:
 * nothing is shown until requestNext is called, and each further dialog appears only after another
 * requestNext.
 */
package com.solvator.followme.manager

import com.solvator.basiclib.utils.RxUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.ArrayBlockingQueue
import org.reactivestreams.Subscription

/**
 * 弹框队列
 */
class DialogManager private constructor(
    private val taskQueue: ArrayBlockingQueue<DialogTask<Any>>
) {

    var subscription:Subscription? = null

    /**
     * 队列提前准备数据
     */
    private fun prepareTask(task: DialogTask<Any>): Pair<DialogTask<Any>, Any?> {
        return Pair(task, task.prepare())
    }

    private fun drainQueue(emitter: FlowableEmitter<DialogTask<Any>>) {
        while (taskQueue.isNotEmpty()) {
            emitter.onNext(taskQueue.poll())
        }
    }

    fun cancel() {
        subscription?.cancel()
    }

    fun requestNext() {
        subscription?.request(1)
    }

    class Builder{
        private val tasks = mutableListOf<DialogTask<Any>>()
        fun addTask(task: DialogTask<Any>): Builder {
            tasks.add(task)
            return this
        }

        fun build():DialogManager{
            // ArrayBlockingQueue rejects a capacity of 0, so building with no tasks throws
            // IllegalArgumentException.
            return DialogManager(ArrayBlockingQueue<DialogTask<Any>>(tasks.size).also { it.addAll(tasks) })
        }
    }

    fun start() {
        Flowable.create<DialogTask<Any>>({ drainQueue(it) }, BackpressureStrategy.MISSING)
            .map { prepareTask(it) }
            .subscribeOn(RxUtils.getSchedulerIO())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                FlowableSubscriber<Pair<DialogTask<Any>, Any?>> {
                override fun onSubscribe(s: Subscription) {
                    // No items are requested here; the caller's first requestNext starts the
                    // display.
                    subscription = s
                }

                override fun onNext(t: Pair<DialogTask<Any>, Any?>?) {
                    t?.first?.let {
                        val showed = it.show(t.second)
                        // 如果没有弹出，就进行下一个
                        if (!showed) {
                            // A task that declines to show is skipped at once, so the queue does
                            // not stall waiting for a dismissal.
                            requestNext()
                        }
                    }
                }

                override fun onError(t: Throwable?) {
                    t?.printStackTrace()
                }

                override fun onComplete() {
                }

            })
    }
}
