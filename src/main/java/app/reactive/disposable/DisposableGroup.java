/*
 * Container of RxJava Disposables that can dispose all of them at once. Writers lock on the
 * instance and check the volatile disposed flag again inside the lock, so a group that is already
 * disposed returns without locking. The list is created on the first add and dropped on dispose,
 * and an item added after dispose is disposed at once rather than kept.
 */
package app.reactive.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.util2.LoginNavigator;

public final class DisposableGroup implements Disposable, DisposableContainer {
    public LinkedList disposables;
    public volatile boolean disposed;

    public final boolean remove(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("Disposable item is null");
        }
        // This check runs without the lock and is repeated inside it, because dispose may run in
        // between.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            LinkedList list = disposables;
            if (list != null && list.remove(disposable)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public final boolean removeAndDispose(Disposable disposable) {
        // The item is disposed only if it really was in the group, and this happens after the lock
        // is released.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    public final boolean add(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {

                    LinkedList list = disposables;
                    if (list == null) {
                        list = new LinkedList();
                        disposables = list;
                    }

                    list.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the group is disposed, so a late item is disposed here rather than
        // being kept.
        disposable.dispose();
        return false;
    }

    public final void dispose() {
        if (disposed) {
            return;
        }
        List littleDisposables;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the list detached under the lock, then the items are disposed
            // outside it, so a slow dispose does not block callers of add or remove.
            disposed = true;
            littleDisposables = disposables;
            disposables = null;
        }
        List exceptions = null;
        if (littleDisposables != null) {
            for (Disposable disposable : (List<Disposable>) littleDisposables) {
                try {
                    disposable.dispose();
                } catch (Throwable throwable) {
                    // Fatal errors are thrown at once; other errors are collected so that every
                    // item still gets disposed.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(throwable);
                    if (exceptions == null) {
                        exceptions = new ArrayList();
                    }
                    exceptions.add(throwable);
                }
            }
            if (exceptions != null) {
                if (exceptions.size() == 1) {
                    // A single failure is rethrown through wrapOrThrow, while two or more are
                    // bundled into one CompositeException; either is thrown only after all items
                    // were tried.
                    throw ExceptionHelper.wrapOrThrow((Throwable) exceptions.get(0));
                } else {
                    throw new CompositeException(exceptions);
                }
            }
        }
    }

    public final boolean isDisposed() {
        return disposed;
    }
}
