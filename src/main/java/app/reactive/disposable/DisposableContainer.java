package app.reactive.disposable;

import io.reactivex.disposables.Disposable;

/**
 * Groups Disposables so they can be released together. Once the container is disposed, add and
 * remove report false, so a false result must not be read as membership.
 */
public abstract interface DisposableContainer {

    /**
     * 将一个 Disposable 加入到容器中
     *
     * @param disposable 一次性对象
     * @return `true`: 操作成功
     * `false`：操作失败，容器已经被 dispose
     */
    boolean add(Disposable disposable);

    /**
     * 从容器中移除一个 Disposable
     *
     * @param disposable 一次性对象
     * @return `true`: 移除成功
     * `false`：移除失败，容器不包含此 Disposable 或容器已经被 dispose
     */
    boolean remove(Disposable disposable);

    /**
     * 从容器中移除一个 Disposable，并调用 `dispose` 函数
     *
     * @param disposable 一次性对象
     * @return `true`: 移除 | dispose 成功
     * `false`：移除 | dispose 失败，容器不包含此 Disposable 或容器已经被 dispose
     *
     * @see #remove(Disposable)
     */
    boolean removeAndDispose(Disposable disposable);
}
