/*
 * Serializes events into a single-producer single-consumer queue and replays them to a downstream
 * Observer from whichever thread wins the wip counter. Except when refused after done, next,
 * error, complete and setDisposable each enqueue a pair: the Disposable they were tagged with,
 * then the NotificationLite-encoded event. drainLoop forwards only pairs whose tag matches the
 * current inner, and a queued disposable notification swaps inner for a new one. The done flag
 * makes error and complete terminal; after either, upstream is disposed and later values are
 * refused.
 */
package rx.observe;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.util.NotificationLite;

import io.reactivex.Observer;

public final class ObserveOnObserver<T> extends PaddedLongs implements Disposable
{
    public final Observer<? super T> downstream;
    /**
     * Unbounded linked queue whose chunk capacity comes from bufferSize; it holds tag and event
     * back to back.
     */
    public final io.reactivex.internal.queue.SpscLinkedArrayQueue<Object> queue;

    public Disposable upstream;

    public volatile boolean done;

    /**
     * Tag that queued entries must match to be delivered; it starts as EmptyDisposable.INSTANCE,
     * so only events offered with that tag pass until a disposable notification replaces it.
     */
    public volatile Disposable inner;

    public ObserveOnObserver(Observer<? super T> downstream, Disposable upstream, int bufferSize)
    {
        this.downstream = downstream;
        this.upstream = upstream;
        this.queue = new io.reactivex.internal.queue.SpscLinkedArrayQueue<>(bufferSize);
        this.inner = EmptyDisposable.INSTANCE;
    }

    /**
     * Nulls the field before disposing, so a second call finds null and disposes nothing again.
     */
    public void disposeUpstream()
    {
        Disposable d = upstream;
        upstream = null;
        if (d != null)
        {
            d.dispose();
        }
    }

    public void drainLoop()
    {
        // Only the caller that moves wip from 0 runs the loop; other callers just raise the count,
        // and the running thread handles their entries before leaving.
        if (wip.getAndIncrement() != 0)
        {
            return;
        }

        // missed counts the increments this pass has covered; with wip at 3 after two late calls,
        // addAndGet(-1) gives w = 2, which forces another pass before returning.
        int missed = 1;

        Object o;

        final io.reactivex.internal.queue.SpscLinkedArrayQueue<Object> queue = this.queue;
        final Observer<? super T> actual = this.downstream;
        for (; ; )
        {
            do
            {
                o = queue.poll();
                if (o == null)
                {
                    break;
                }

                // Entries are read as pairs, o the tag and v the encoded event, so both polls must
                // stay together or the queue falls out of step.
                Object v = queue.poll();

                // entries queued for a replaced inner disposable are skipped
                if (o == inner)
                {
                    // A disposable notification disposes the old inner and adopts the new one,
                    // unless done is set, in which case the new one is disposed at once.
                    if (NotificationLite.isDisposable(v))
                    {
                        Disposable d = NotificationLite.getDisposable(v);
                        inner.dispose();
                        if (!done)
                        {
                            inner = d;
                        }
                        else
                        {
                            d.dispose();
                        }
                    }
                    else if (NotificationLite.isError(v))
                    {
                        // A terminal drops everything still queued and releases upstream. A second
                        // error after done goes to io.reactivex.plugins.RxJavaPlugins.Y, not downstream.
                        queue.clear();
                        disposeUpstream();

                        Throwable throwable = NotificationLite.getError(v);
                        if (!done)
                        {
                            done = true;
                            actual.onError(throwable);
                        }
                        else
                        {
                            io.reactivex.plugins.RxJavaPlugins.onError(throwable);
                        }
                    }
                    else if (NotificationLite.isComplete(v))
                    {
                        // Completion also drops queued entries and releases upstream, but once
                        // done a second completion is ignored without any signal.
                        queue.clear();
                        disposeUpstream();

                        if (!done)
                        {
                            done = true;
                            actual.onComplete();
                        }
                    }
                    else
                    {
                        // Plain values go straight to downstream on the draining thread.
                        actual.onNext(NotificationLite.getValue(v));
                    }
                }
            }
            while (true);

            int w = wip.addAndGet(-missed);
            if (w == 0)
            {
                return;
            }
            else
            {
                missed = w;
            }
        }
    }

    public void complete(Disposable inner)
    {
        // complete does not check done; a late completion is queued and then ignored by drainLoop.
        queue.offer(inner, NotificationLite.complete());
        drainLoop();
    }

    public void error(Throwable ex, Disposable inner)
    {
        // After done, errors go straight to the global RxJavaPlugins handler without entering the
        // queue.
        if (done)
        {
            io.reactivex.plugins.RxJavaPlugins.onError(ex);
        }
        else
        {
            queue.offer(inner, NotificationLite.error(ex));
            drainLoop();
        }
    }

    @Override
    public void dispose()
    {
        // Only marks done and releases upstream; it neither clears the queue nor signals
        // downstream, and inner stays undisposed.
        if (!done)
        {
            done = true;
            disposeUpstream();
        }
    }

    public boolean next(T t, Disposable inner)
    {
        if (done)
        {
            // Returns false once terminated, so callers can tell the value was dropped.
            return false;
        }

        queue.offer(inner, NotificationLite.next(t));
        drainLoop();
        return true;
    }

    public boolean setDisposable(Disposable d)
    {
        if (done)
        {
            return false;
        }

        // Tagged with the current inner, so the swap takes effect only if inner is still the same
        // when the pair is drained.
        queue.offer(inner, NotificationLite.disposable(d));
        drainLoop();
        return true;
    }

    @Override
    public boolean isDisposed()
    {
        Disposable d = upstream;
        // While upstream is held its own state decides; after disposeUpstream nulls it, done
        // answers instead.
        return d != null ? d.isDisposed() : done;
    }
}
