/*
 * An RxJava 2 operator that resubscribes to its source after an error, as long as the predicate
 * accepts the error and the retry budget is not used up. subscribeActual gives downstream a
 * SequentialDisposable, then RepeatObserver subscribes to the source. Each upstream onSubscribe
 * swaps its Disposable into that holder, so disposing downstream cancels the live attempt and
 * stops any further retries. Any emitted item refills the budget, so count limits failures in a
 * row, not failures in total.
 */
package com.solvator.basiclib.manager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.fuseable.HasUpstreamObservableSource;

import java.util.concurrent.atomic.AtomicInteger;

public class ObservableRetry<T> extends Observable<T> implements HasUpstreamObservableSource<T> {

    protected final ObservableSource<T> source;
    final long count;
    final Predicate<? super Throwable> predicate;

    public ObservableRetry(Observable<T> source, long count) {
        // With an always-true predicate, every error is retried until the count runs out.
        this(source, count, Functions.alwaysTrue());
    }

    public ObservableRetry(Observable<T> source, long count,
                         Predicate<? super Throwable> predicate) {
        this.source = source;
        this.predicate = predicate;
        this.count = count;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        SequentialDisposable sd = new SequentialDisposable();
        // Passed downstream before the first attempt, so the subscriber can dispose even during
        // it.
        observer.onSubscribe(sd);

        RepeatObserver<T> rs = new RepeatObserver<>(observer, count, predicate, sd, source);
        rs.subscribeNext();
    }

    @Override
    public ObservableSource<T> source() {
        return source;
    }

    /**
     * The AtomicInteger value is a work-in-progress counter that serialises resubscriptions.
     */
    static final class RepeatObserver<T> extends AtomicInteger implements Observer<T> {

        private static final long serialVersionUID = -7098360935104053232L;

        final Observer<? super T> downstream;

        final SequentialDisposable sd;

        final ObservableSource<? extends T> source;

        final Predicate<? super Throwable> predicate;

        long remaining;
        /**
         * The value that remaining is restored to after each onNext.
         */
        long initialCount;

        RepeatObserver(Observer<? super T> downstream, long count, Predicate<? super Throwable> predicate, SequentialDisposable sd, ObservableSource<? extends T> source) {
            this.downstream = downstream;
            this.sd = sd;
            this.source = source;
            this.predicate = predicate;
            this.remaining = count;
            this.initialCount = count;
        }

        void subscribeNext() {
            // Only the caller that moves the counter from zero runs the loop. A retry asked for
            // while subscribe is still on the stack, such as a source that fails synchronously,
            // only raises the counter, and the loop then subscribes again instead of recursing.
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (;;) {
                    if (sd.isDisposed()) {
                        return;
                    }
                    source.subscribe(this);
                    // Subtracts the requests handled so far; a nonzero result means more retries
                    // arrived during subscribe, so the loop runs again.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            sd.replace(d);
        }

        @Override
        public void onNext(T t) {
            // Restores the budget. With count 2, three errors in a row reach downstream on the
            // third, but an item between them restarts the tally.
            remaining = initialCount;
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            long r = remaining;
            // Long.MAX_VALUE means unlimited retries and is never decremented.
            if (r != Long.MAX_VALUE) {
                remaining = r - 1;
            }
            // Tested on the value before the decrement. With count 1, the first error is retried
            // and the second in a row is passed on.
            if (r == 0) {
                downstream.onError(t);
            } else {
                boolean b;

                try {
                    b = predicate.test(t);
                } catch (Throwable ex) {
                    // Fatal errors are rethrown; any other failure is reported together with the
                    // original error.
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(new CompositeException(t, ex));
                    return;
                }

                if (!b) {
                    downstream.onError(t);
                    return;
                }

                subscribeNext();
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }

}
