/*
 * Subscribes Retrofit-style RxJava observables and routes their outcomes to callbacks. Each
 * request method applies RxUtils schedulers, sometimes a filter on the provider, and a lifecycle
 * binding that ends the stream on the provider's DESTROY event. It then unwraps one response shape
 * into onSuccess: Response data, a Bmsg flag, an Imsg value, a page list, a page list with its
 * total, or a BaseResponse success flag. The private static notify helpers are the subscriber
 * bodies, and parseThrowable turns an HTTP error body back into a BaseResponse.
 */
package com.solvator.basiclib.base;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePageCommon;
import com.solvator.basiclib.net.model.newmodel.response.Bmsg;
import com.solvator.basiclib.net.model.newmodel.response.Imsg;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * 统一处理 Activity 网络请求，
 * 网络请求有多种状态，在中间替你处理掉一部分，收集到统一的 callback 中
 */
public class BaseBusinessImpl implements BaseBusiness {

    /**
     * Keeps an item only when the provider is non-null; with a null provider every item is
     * dropped, so onSuccess never fires, while errors still pass through to onFail.
     */
    private static boolean filterAttached(final LifecycleProvider provider, final Response it)
            throws Exception {
        return provider != null;
    }

    private static boolean filterAttachedResponse(final LifecycleProvider provider,
            final Response it) throws Exception {
        return provider != null;
    }

    private static boolean filterAttachedObject(final LifecycleProvider provider, final Object it)
            throws Exception {
        return provider != null;
    }

    private static void notifySuccess(final ResponseCallback callback, final Response it)
            throws Exception {
        callback.onSuccess(it.getData());
    }

    private static void notifySuccessRaw(final ResponseCallback callback, final Response it)
            throws Exception {
        callback.onSuccess(it.getData());
    }

    private static void notifyBmsgResult(final ResponseCallback callback, final Response it)
            throws Exception {
        // A true flag goes to onSuccess as true; false is reported through onFail with the
        // response message.
        if (((Bmsg) it.getData()).isBmsg()) {
            callback.onSuccess(((Bmsg) it.getData()).isBmsg());
        } else {
            callback.onFail(new Throwable(it.getMessage()));
        }
    }

    private static void notifyImsgResult(final ResponseCallback callback, final Response it)
            throws Exception {
        callback.onSuccess(((Imsg) it.getData()).getImsg());
    }


    private static void notifyFailureLogged(final ResponseCallback callback, final Throwable it)
            throws Exception {
        it.printStackTrace();
        callback.onFail(it);
    }

    private static void notifyError(final ResponseCallback callback, final Throwable error) throws Exception {
        error.printStackTrace();
        callback.onFail(error);
    }

    private static void notifyPageList(final ResponseCallback callback,
            final ResponsePageCommon it)
            throws Exception {
        // The list must be an ArrayList at runtime, or the cast throws ClassCastException.
        callback.onSuccess((ArrayList) it.getData().getList());
    }

    private static void notifyPageFailure(final ResponseCallback callback, final Throwable it)
            throws Exception {
        callback.onFail(it);
        it.printStackTrace();
    }

    private static void notifyPagedResult(final XRecyclerViewWithLoadingEx.ResponseCallBack back,
            final ResponsePageCommon it)
            throws Exception {
        // -2 is reported when the response or its data is missing; otherwise pages are total
        // divided by page size, rounded up, e.g. total 45 with page size 10 gives 4, plus 1 for
        // the remainder 5, so 5.
        int totalPage = -2;
        if (it != null && it.getData() != null) {
            totalPage = it.getData().getTotal() / it.getData().getPageSize();
            if (it.getData().getTotal() % it.getData().getPageSize() > 0) {
                totalPage++;
            }
        }
        // Missing data yields an empty list with the -2 page count rather than a failure.
        back.onSuccess(it != null && it.getData() != null ? it.getData().getList()
                : new ArrayList(), totalPage);
    }

    private static void notifyPagedFailure(final XRecyclerViewWithLoadingEx.ResponseCallBack back,
            final Throwable error)
            throws Exception {
        back.onFail(error);
        error.printStackTrace();
    }

    private static void notifyListSuccess(final ResponseCallback callback, final ResponsePageCommon responsePageCommon) throws Exception {
        callback.onSuccess((ArrayList) responsePageCommon.getData().getList());
    }

    private static void notifyListFailure(final ResponseCallback callback, final Throwable throwable) throws Exception {
        callback.onFail(throwable);
        throwable.printStackTrace();
    }

    private static void notifyPairSuccess(final ResponseCallback callback, final ResponsePageCommon responsePageCommon) throws Exception {
        // When data or its list is missing, failure is reported carrying the response message.
        if (responsePageCommon == null || responsePageCommon.getData() == null || responsePageCommon.getData().getList() == null) {
            callback.onFail(new Throwable(responsePageCommon.getMessage()));
        } else {
            // The second value is the total item count from the response, not a page count.
            Pair<ArrayList, Integer> pair = new Pair(responsePageCommon.getData().getList(),
                    responsePageCommon.getData().getTotal());
            callback.onSuccess(pair);
        }
    }

    private static void notifyPairFailure(final ResponseCallback callback, final Throwable throwable) throws Exception {
        callback.onFail(throwable);
        throwable.printStackTrace();
    }

    /**
     * The business success flag is passed to onSuccess, so a failed BaseResponse arrives as
     * onSuccess(false) rather than onFail.
     */
    private void notifyBaseResponse(final ResponseCallback callback, final BaseResponse baseResponse) throws Exception {
        boolean reponseSuccess = isResponseSuccess(baseResponse);
        callback.onSuccess(reponseSuccess);
    }

    /**
     * Activity-type providers bind to ActivityEvent.DESTROY and RxFragment to
     * FragmentEvent.DESTROY; any other provider, including null, leaves the stream unbound.
     */
    private static ObservableSource bindUntilDestroy(final LifecycleProvider provider, Observable observable) {
        if (provider instanceof RxAppCompatActivity
                || provider instanceof RxActivity
                || provider instanceof RxFragmentActivity) {
            observable = observable.compose(provider.bindUntilEvent(ActivityEvent.DESTROY));
        } else if (provider instanceof RxFragment) {
            observable = observable.compose(((RxFragment) provider).bindUntilEvent(FragmentEvent.DESTROY));
        }
        return observable;
    }

    /**
     * Same binding as bindUntilDestroy, then RxUtils.applySchedulers is appended after it.
     */
    private static ObservableSource bindUntilDestroyScheduled(final LifecycleProvider provider, Observable observable) {
        if (provider instanceof RxAppCompatActivity
                || provider instanceof RxActivity
                || provider instanceof RxFragmentActivity) {
            observable = observable.compose(provider.bindUntilEvent(ActivityEvent.DESTROY));
        } else if (provider instanceof RxFragment) {
            observable = observable.compose(((RxFragment) provider).bindUntilEvent(FragmentEvent.DESTROY));
        }
        return observable.compose(RxUtils.applySchedulers());
    }

    @Override
    public BaseResponse parseThrowable(Throwable t) {
        // Only HttpException is decoded: its error body is read as a string and parsed with Gson.
        // Any other throwable, or a failure while reading or parsing, returns null.
        if (t instanceof HttpException) {
            HttpException ex = (HttpException) t;
            ResponseBody errorBody = ex.response().errorBody();
            try {
                String errorMessage = errorBody.string();
                Gson gson = new Gson();
                return gson.fromJson(errorMessage, BaseResponse.class);
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
        return null;
    }

    /**
     * request with Response, the data is passed to the callback
     * && error handle has included
     */
    protected <T> void requestWithLifecycle(final LifecycleProvider provider,
            final Observable<Response<T>> observable,
            final ResponseCallback<T> responseCallback) {

        // The filter runs before the lifecycle binding; with a null provider the binding never
        // ends the stream and the filter drops every item.
        observable.compose(RxUtils.applySchedulers())
                .filter(response -> filterAttached(provider, response))
                .compose(getLifecycleTransformer(provider))
                .subscribe(it -> notifySuccess(responseCallback, it),
                        error -> notifyError(responseCallback, error));
    }

    /**
     * request without lifecycle binding, the data is passed to the callback
     * && error handle has included
     */
    protected <T> void requestSimple(
            final Observable<Response<T>> observable,
            final ResponseCallback<T> responseCallback) {

        // No lifecycle binding, so the callback can fire after the screen is gone; errors go
        // straight to onFail without logging.
        observable.compose(RxUtils.applySchedulers())
                .subscribe(it -> notifySuccessRaw(responseCallback, it),
                        responseCallback::onFail);
    }

    /**
     * request will get the response, include total response, succes,errCode
     * && error handle has included
     */
    protected <T> void requestWithResponse(
            final LifecycleProvider provider,
            final Observable<Response<T>> observable,
            final ResponseCallback<Response<T>> responseCallback) {

        // Hands the whole Response, not just its data, to onSuccess.
        observable.compose(RxUtils.applySchedulers())
                .filter(response -> filterAttachedResponse(provider, response))
                .compose(bindLifecycle(provider))
                .subscribe(responseCallback::onSuccess,
                        throwable -> responseCallback.onFail(throwable));
    }

    /**
     * request with bmsg response
     * && error handle has included
     */
    protected void requestBmsg(final Context context,
            final Observable<Response<Bmsg>> observable,
            final ResponseCallback<Boolean> responseCallback) {

        // The context must be an RxAppCompatActivity, or the cast throws ClassCastException when
        // this method is called.
        observable.compose(RxUtils.applySchedulers())
                .compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(it -> notifyBmsgResult(responseCallback, it),
                        responseCallback::onFail);
    }

    /**
     * request with imsg response
     * && error handle has included
     */
    protected void requestImsg(final Context context,
            final Observable<Response<Imsg>> observable,
            final ResponseCallback<Integer> responseCallback) {

        // Same precondition as requestBmsg: the context must be an RxAppCompatActivity.
        observable.compose(RxUtils.applySchedulers())
                .compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(it -> notifyImsgResult(responseCallback, it),
                        responseCallback::onFail);
    }

    /**
     * request with page list if you need total page count use {@link #requestPage}
     * && error handle has included
     */
    protected <T> void requestPageList(final LifecycleProvider provider,
            final Observable<ResponsePageCommon<T>> observable,
            final ResponseCallback<ArrayList<T>> responseCallback) {
        // Only the list reaches onSuccess; use requestPage or requestPageWithTotal when page or
        // item counts are needed.
        observable.compose(RxUtils.applySchedulers()).compose(bindLifecycleScheduled(provider))
                .subscribe(responsePageCommon -> notifyListSuccess(responseCallback, responsePageCommon),
                        throwable -> notifyListFailure(responseCallback, throwable));

    }

    /**
     * request with ResponseCallBack include paging request
     * && error handle has included
     */
    protected <T> void requestPage(final LifecycleProvider provider,
            final Observable<ResponsePageCommon<T>> observable,
            final XRecyclerViewWithLoadingEx.ResponseCallBack responseCallBack) {
        // Built before subscribing, so a non-null provider that can bind neither event type fails
        // at call time.
        LifecycleTransformer<ResponsePageCommon<T>> lifecycleTransformer = getLifecycleTransformer(provider);

        observable.compose(RxUtils.applySchedulers()).compose(lifecycleTransformer)
                .subscribe(it -> notifyPagedResult(responseCallBack, it),
                        error -> notifyPagedFailure(responseCallBack, error));

    }

    /**
     * request with page list if you need total page count use {@link #requestPage}
     * && error handle has included
     */
    protected <T> void requestPageInFragment(final RxFragment rxFragment,
            final Observable<ResponsePageCommon<T>> observable,
            final ResponseCallback<ArrayList<T>> responseCallback) {
        // Binds directly to the fragment's DESTROY event, so rxFragment must be non-null.
        observable.compose(RxUtils.applySchedulers()).compose(rxFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(it -> notifyPageList(responseCallback, it),
                        error -> notifyPageFailure(responseCallback, error));

    }

    protected <T> void requestPageWithTotal(final LifecycleProvider provider,
            final Observable<ResponsePageCommon<T>> observable,
            final ResponseCallback<Pair<ArrayList<T>, Integer>> responseCallback) {
        // Delivers the list paired with the total item count, or onFail when the list is missing.
        observable.compose(RxUtils.applySchedulers())
                .compose(bindLifecycleScheduled(provider))
                .subscribe(responsePageCommon -> notifyPairSuccess(responseCallback, responsePageCommon),
                        throwable -> notifyPairFailure(responseCallback, throwable));

    }

    protected void requestBaseResponse(final LifecycleProvider provider,
            final Observable<BaseResponse> observable, final ResponseCallback<Boolean> responseCallback) {
        // onFail receives only transport or parsing errors; business failures come through
        // onSuccess(false).
        observable.compose(RxUtils.applySchedulers())
                .compose(bindLifecycle(provider))
                .subscribe(it -> notifyBaseResponse(responseCallback, it),
                        responseCallback::onFail);

    }


    /**
     * just request  API with Filter Attach , lifecycle ,notification error handle
     */
    protected <T> void requestWithFilter(final LifecycleProvider provider,
            final Observable<T> observable,
            final ResponseCallback<T> responseCallback) {

        // The raw emitted item is passed on without unwrapping; errors are logged before onFail.
        observable.compose(RxUtils.applySchedulers())
                .filter(successResponse -> filterAttachedObject(provider, successResponse))
                .compose(getLifecycleTransformer(provider))
                .subscribe(responseCallback::onSuccess,
                        throwable -> notifyFailureLogged(responseCallback, throwable));
    }


    /**
     * Wraps bindUntilDestroy so it can be used with compose.
     */
    protected <T> ObservableTransformer<T, T> bindLifecycle(LifecycleProvider provider) {
        return (o) -> BaseBusinessImpl.bindUntilDestroy(provider, o);
    }

    /**
     * Wraps bindUntilDestroyScheduled so it can be used with compose.
     */
    protected <T> ObservableTransformer<T, T> bindLifecycleScheduled(LifecycleProvider provider) {
        return (o) -> BaseBusinessImpl.bindUntilDestroyScheduled(provider, o);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    protected <T> LifecycleTransformer<T> getLifecycleTransformer(LifecycleProvider provider) {
        LifecycleTransformer<T> lifecycleTransformer;
        // A lifecycle built on Observable.never never emits, so the returned transformer never
        // ends the stream.
        if (provider == null) {
            return RxLifecycle.bind(Observable.never());
        }
        try {
            // Tries the fragment DESTROY event first and falls back to the activity DESTROY event
            // only if that call throws.
            lifecycleTransformer = provider.bindUntilEvent(FragmentEvent.DESTROY);
        } catch (Exception e) {
            lifecycleTransformer = provider.bindUntilEvent(ActivityEvent.DESTROY);
        }

        return lifecycleTransformer;
    }


    protected boolean isResponseSuccess(BaseResponse baseResponse) {
        // Overridable hook used by requestBaseResponse to decide the Boolean handed to onSuccess.
        return baseResponse.isSuccess();
    }
}
