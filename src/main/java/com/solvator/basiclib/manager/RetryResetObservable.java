/*
 * An Observable retryWhen handler: each error becomes a delayMillis timer that triggers
 * resubscription, until the count exceeds maxRetries and the error is emitted instead.
 */
package com.solvator.basiclib.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryResetObservable implements
		Function<Observable<? extends Throwable>, Observable<?>> {

	private int maxRetries; // 最大重试次数
	/**
	 * Shared by every retry through this instance. Lowering it with setRetryCount gives back
	 * budget; after setRetryCount(0) with maxRetries 2, two more errors are retried.
	 */
	public int retryCount; // 重试计数
	private int delayMillis; // 重试间隔时间

	public RetryResetObservable(int maxRetries, int delayMillis) {
		this.maxRetries = maxRetries;
		this.delayMillis = delayMillis;
	}

	private Observable delayRetry(Throwable throwable)
			throws Exception {
		if (++retryCount <= maxRetries) {
			return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
		} else {
			// 超过最大重试次数，直接RETURN ERROR
			return Observable.error(throwable);
		}
	}

	@Override
	public Observable<?> apply(Observable<? extends Throwable> observable)
			throws Exception {
		return observable.flatMap(this::delayRetry);
	}

	public void setRetryCount(int count) {
		this.retryCount = count;
	}

}
