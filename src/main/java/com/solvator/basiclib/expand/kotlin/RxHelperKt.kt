/*
 * Rx extension helpers: tip-dialog wrappers for Observables, binding to the RxLifecycle lifecycle,
 * scheduler shortcuts, Disposable helpers and short aliases. Each dialog wrapper creates its
 * dialog and shows it when called, not when subscribed, and locks it against cancelling. Some
 * variants then unlock it after a two-second timer. Cancelling the dialog emits into a
 * BehaviorSubject that takeUntil uses to end the stream, while a normal completion or error
 * dismisses the dialog through doAfterTerminate. The JvmName functions and one-line aliases
 * forward to the extension versions.
 */
package com.solvator.basiclib.expand.kotlin

import android.app.Activity
import android.text.TextUtils

import androidx.annotation.StringRes

import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.utils.RxUtils
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.RxActivity
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.trello.rxlifecycle2.components.support.RxFragment
import com.trello.rxlifecycle2.components.support.RxFragmentActivity

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

/**
 * 显示加载动画
 */
fun <T> Observable<T>.withTipDialogActivity(activity: Activity?,
                                    @StringRes stringRes: Int = 0): Observable<T> {

    // A stringRes of 0 gives an empty message. A null activity gives no dialog, and the stream is
    // returned wrapped in a takeUntil whose subject never emits.
    @Suppress("JoinDeclarationAndAssignment")
    val tipDialog = activity?.let { createFmTipDialog(it, if (stringRes == 0) "" else ResUtils.getString(stringRes), 1) }
    tipDialog?.setCancelable(false)
    tipDialog?.setCanceledOnTouchOutside(false)
    tipDialog?.showDialogForDuration(Long.MAX_VALUE)

    //设置两秒以后弹窗可取消
    Observable.timer(2, TimeUnit.SECONDS)
        .subscribe({
            // In this variant the timer is not bound to any lifecycle, unlike
            // withTipDialogLifecycle and withTipDialogAutoDismiss.
            tipDialog?.setCancelable(true)
            tipDialog?.setCanceledOnTouchOutside(true)
        }, {
            it.printStackTrace()
        })

    // 如果手动取消对话框，则主动取消订阅
    val unsubscribeDialog = BehaviorSubject.create<Boolean>()
    tipDialog?.setOnCancelListener {
        // takeUntil completes the downstream and disposes the upstream. doAfterTerminate sits
        // upstream of it and runs only on upstream completion or error, so it does not run here.
        unsubscribeDialog.onNext(true)
    }

    // All subscriptions share one dialog, and the first upstream termination dismisses it.
    return this.doOnSubscribe({ tipDialog?.show() })
        .doAfterTerminate({ tipDialog?.dismiss() })
        .takeUntil(unsubscribeDialog)
}

/**
 * Like withTipDialogActivity but takes the context from the view, and has no two-second timer. The
 * dialog therefore stays non-cancelable by back or outside touch until the stream terminates.
 */
fun <T> Observable<T>.withTipDialogView(view: IView?,
                                        @StringRes stringRes: Int = 0): Observable<T> {

    @Suppress("JoinDeclarationAndAssignment")
    val tipDialog = view?.context?.let { createFmTipDialog(it, if (stringRes == 0) "" else ResUtils.getString(stringRes), 1) }
    
    // A non-null view with a null context still leaves tipDialog null, which the safe calls
    // handle.
    if (view != null) {
        tipDialog?.setCancelable(false)
        tipDialog?.setCanceledOnTouchOutside(false)
        tipDialog?.showDialogForDuration(Long.MAX_VALUE)
    }
    
    // 如果手动取消对话框，则主动取消订阅
    val unsubscribeDialog = BehaviorSubject.create<Boolean>()
    tipDialog?.setOnCancelListener {
        unsubscribeDialog.onNext(true)
    }
    return this.doOnSubscribe({
        // 对话框显示后才订阅事件
        tipDialog?.show()
    }).doAfterTerminate({
        tipDialog?.dismiss()
    }).takeUntil(unsubscribeDialog)
}

fun <T> Observable<T>.withTipDialogLifecycle(view: IView?,
                                             @StringRes stringRes: Int = 0): Observable<T> {
    @Suppress("JoinDeclarationAndAssignment")
    val tipDialog = view?.context?.let { createFmTipDialog(it, if (stringRes == 0) "" else ResUtils.getString(stringRes), 1) }

    // The timer goes through the bindToLifecycle of the view's context, so it stops with the page
    // instead of touching the dialog later.
    if (view != null) {
        tipDialog?.setCancelable(false)
        tipDialog?.setCanceledOnTouchOutside(false)
        tipDialog?.showDialogForDuration(Long.MAX_VALUE)

        //设置两秒以后弹窗可取消
        Observable.timer(2, TimeUnit.SECONDS)
            .compose(view?.context?.bindToLifecycle())
            .subscribe({
                tipDialog?.setCancelable(true)
                tipDialog?.setCanceledOnTouchOutside(true)
            }, {
                it.printStackTrace()
            })
    }

    // 如果手动取消对话框，则主动取消订阅
    val unsubscribeDialog = BehaviorSubject.create<Boolean>()
    tipDialog?.setOnCancelListener {
        unsubscribeDialog.onNext(true)
    }

    return this.doOnSubscribe({
        // 对话框显示后才订阅事件
        tipDialog?.show()
    }).doAfterTerminate({
        tipDialog?.dismiss()
    }).takeUntil(unsubscribeDialog)
}

/**
 * 绑定生命周期(Destroy)
 */
fun <T> bindUntilDestroy(lifecycleProvider: LifecycleProvider<*>?): ObservableTransformer<T, T>? {
    // Uses DESTROY for the three activity types and FragmentEvent.DESTROY for RxFragment. Any
    // other provider, including null, gets the observable back unchanged, so the returned
    // transformer is never null.
    return ObservableTransformer { observable: Observable<T> ->
        when (lifecycleProvider) {
            is RxAppCompatActivity -> {
                observable.compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
            }
            is RxActivity -> {
                observable.compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
            }
            is RxFragmentActivity -> {
                observable.compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
            }
            is RxFragment -> {
                observable.compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY))
            }
            else -> {
                observable
            }
        }
    }
}

fun <T> RxAppCompatActivity.bindActivityEvent(event: ActivityEvent): LifecycleTransformer<T> {
    return bindUntilEvent(event)
}

/**
 * A failed response is not emitted: it shows its non-empty message and completes the stream. For
 * example, success, success, fail emits two items, shows one message and completes.
 */
fun <T> Observable<Response<T>>.takeWhileSuccess(view: IView?): Observable<Response<T>> {
    return this.takeWhile {
        if (!it.isSuccess && !TextUtils.isEmpty(it.message)) {
            view?.showMessage(it.message)
        }
        return@takeWhile it.isSuccess
    }
}

fun <T> Observable<T>.subscribeOnIo(): Observable<T> {
    return this.subscribeOn(RxUtils.getSchedulerIO())
}

/**
 * Upstream work runs on the IO scheduler and items arrive on the Android main thread.
 */
fun <T> Observable<T>.subscribeIoObserveMain(): Observable<T> {
    return this.subscribeOnIo().observeOnMain()
}

/**
 * The Single counterpart of subscribeIoObserveMain.
 */
fun <T> Single<T>.singleIoToMain(): Single<T> {
    return this.subscribeOn(RxUtils.getSchedulerIO())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.subscribeOnMain(): Observable<T> {
    return this.subscribeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.observeOnIo(): Observable<T> {
    return this.observeOn(RxUtils.getSchedulerIO())
}

fun <T> Observable<T>.observeOnMain(): Observable<T> {
    return this.observeOn(AndroidSchedulers.mainThread())
}

/**
 * Returns the same Disposable so the call can be chained.
 */
fun Disposable.addToComposite(b: CompositeDisposable): Disposable {
    b.add(this)
    return this
}

/**
 * 显示加载动画
 */
fun <T> Observable<T>.withTipDialogAutoDismiss(view: IView?,
                                               @StringRes stringRes: Int = 0): Observable<T> {

    @Suppress("JoinDeclarationAndAssignment")
    val tipDialog = view?.context?.let { createFmTipDialog(it, if (stringRes == 0) "" else ResUtils.getString(stringRes), 1) }
    tipDialog?.setCancelable(false)
    tipDialog?.setCanceledOnTouchOutside(false)
    // Same setup as withTipDialogActivity, but the context comes from the view.
    tipDialog?.showDialogForDuration(Long.MAX_VALUE)

    //设置两秒以后弹窗可取消
    Observable.timer(2, TimeUnit.SECONDS)
        .compose<Long>(view?.context?.bindToLifecycle<Long>() ?: ObservableTransformer { it })
        .subscribe({
            // The timer uses the view's lifecycle when a context exists, and otherwise an identity
            // ObservableTransformer, so it runs either way.
            tipDialog?.setCancelable(true)
            tipDialog?.setCanceledOnTouchOutside(true)
        }, {
                it.printStackTrace()
            })

    // 如果手动取消对话框，则主动取消订阅
    val unsubscribeDialog = BehaviorSubject.create<Boolean>()
    tipDialog?.setOnCancelListener {
        unsubscribeDialog.onNext(true)
    }

    return this.doOnSubscribe({ tipDialog?.show() })
        .doAfterTerminate({ tipDialog?.dismiss() })
        .takeUntil(unsubscribeDialog)
}

/**
 * The extension subscribeOnIo compiles to the same static JVM signature, so this overload needs a
 * different JvmName; the same holds for the next three.
 */
@JvmName("subscribeOnIoOf")
fun <T> subscribeOnIo(observable: Observable<T>): Observable<T> {
    return observable.subscribeOnIo()
}

@JvmName("subscribeIoObserveMainOf")
fun <T> subscribeIoObserveMain(observable: Observable<T>): Observable<T> {
    return observable.subscribeIoObserveMain()
}

@JvmName("observeOnIoOf")
fun <T> observeOnIo(observable: Observable<T>): Observable<T> {
    return observable.observeOnIo()
}

/**
 * Same as disposable.addToComposite(compositeDisposable).
 */
@JvmName("addToCompositeOf")
fun addToComposite(disposable: Disposable, compositeDisposable: CompositeDisposable): Disposable {
    return disposable.addToComposite(compositeDisposable)
}

/**
 * 切到主线程接收（同 observeOnMain）
 */
fun <T> Observable<T>._main(): Observable<T> {
    // Alias of observeOnMain.
    return this.observeOnMain()
}

/**
 * io 线程订阅，主线程接收（同 subscribeIoObserveMain）
 */
fun <T> Observable<T>.io_main(): Observable<T> {
    // Alias of subscribeIoObserveMain.
    return this.subscribeIoObserveMain()
}

/**
 * 同 addToComposite
 */
fun Disposable.addTo(b: CompositeDisposable): Disposable {
    return addToComposite(b)
}

/**
 * 绑定 view 所在页面的生命周期，页面销毁时取消订阅；view 为空时原样返回
 */
fun <T> Observable<T>.bindLifecycle(view: IView?): Observable<T> {
    // With a null view or context, the stream is returned without lifecycle binding.
    val provider = view?.context ?: return this
    return this.compose(provider.bindToLifecycle())
}

/**
 * 同 bindLifecycle
 */
fun <T> Observable<T>.bindView(view: IView?): Observable<T> {
    return bindLifecycle(view)
}

/**
 * 同 bindLifecycle
 */
fun <T> Observable<T>.bindToView(view: IView?): Observable<T> {
    return bindLifecycle(view)
}

/**
 * 请求期间显示加载弹窗，并绑定页面生命周期（同 withTipDialogLifecycle）
 */
fun <T> Observable<T>.bindLoading(view: IView?, @StringRes stringRes: Int = 0): Observable<T> {
    // Alias of withTipDialogLifecycle, as are the next two functions.
    return withTipDialogLifecycle(view, stringRes)
}

/**
 * 同 bindLoading
 */
fun <T> Observable<T>.bindToLoadingView(view: IView?, @StringRes stringRes: Int = 0): Observable<T> {
    return withTipDialogLifecycle(view, stringRes)
}

/**
 * 同 bindLoading
 */
fun <T> Observable<T>.bindViewLoading(view: IView?, @StringRes stringRes: Int = 0): Observable<T> {
    return withTipDialogLifecycle(view, stringRes)
}

/**
 * 显示加载动画（同 withTipDialogAutoDismiss）
 */
fun <T> Observable<T>.withTipDialog(view: IView?, @StringRes stringRes: Int = 0): Observable<T> {
    // Alias of withTipDialogAutoDismiss.
    return withTipDialogAutoDismiss(view, stringRes)
}

/**
 * 显示加载动画（同 withTipDialogActivity）
 */
fun <T> Observable<T>.withLoadingTipDialog(activity: Activity?, @StringRes stringRes: Int = 0): Observable<T> {
    // Alias of withTipDialogActivity.
    return withTipDialogActivity(activity, stringRes)
}
