/*
 * A retryWhen handler: each error is mapped to a delayMillis timer whose tick makes the source
 * resubscribe. Once the count passes maxRetries, the error itself is emitted, which ends the
 * retries.
 */
package com.solvator.basiclib.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryObservable implements
		Function<Observable<? extends Throwable>, Observable<?>> {

	private int maxRetries; // 最大重试次数
	/**
	 * Never reset, so every error over this instance's lifetime counts; with maxRetries 3, the
	 * fourth error is passed through.
	 */
	private int retryCount; // 重试计数
	private int delayMillis; // 重试间隔时间

	public RetryObservable(int maxRetries, int delayMillis) {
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

}
