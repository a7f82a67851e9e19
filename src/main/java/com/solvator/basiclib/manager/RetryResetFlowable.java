/*
 * A Flowable retryWhen handler: each error becomes a delayMillis timer that triggers
 * resubscription, until the count exceeds maxRetries and the error is emitted instead.
 */
package com.solvator.basiclib.manager;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryResetFlowable implements
		Function<Flowable<? extends Throwable>, Flowable<?>> {

	private int maxRetries; // 最大重试次数
	/**
	 * Public and settable through setRetryCount, so a caller can restore the budget. After
	 * setRetryCount(0) with maxRetries 3, three more errors are retried.
	 */
	public int retryCount; // 重试计数
	private int delayMillis; // 重试间隔时间

	public RetryResetFlowable(int maxRetries, int delayMillis) {
		this.maxRetries = maxRetries;
		this.delayMillis = delayMillis;
	}

	private Flowable delayRetry(Throwable throwable)
			throws Exception {
		if (++retryCount <= maxRetries) {
			return Flowable.timer(delayMillis,
					TimeUnit.MILLISECONDS);
		} else {
			// 超过最大重试次数，直接RETURN ERROR
			return Flowable.error(throwable);
		}
	}

	@Override
	public Flowable<?> apply(Flowable<? extends Throwable> flowable)
			throws Exception {
		return flowable.flatMap(this::delayRetry);
	}

	public void setRetryCount(int count) {
		this.retryCount = count;
	}

}
