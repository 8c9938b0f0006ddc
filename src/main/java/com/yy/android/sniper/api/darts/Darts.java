package com.yy.android.sniper.api.darts;

/**
 * 描述：用来持有target对象引用，并且实例化target 对象
 */
public class Darts<T> {

    private InnerClass innerClass;
    private volatile T instance;
    public boolean lazyLoad;

    public Darts(boolean lazyLoad) {
        this(lazyLoad, null);
    }

    public Darts(boolean lazyLoad, InnerClass innerClass) {
        this.lazyLoad = lazyLoad;
        this.innerClass = innerClass;
    }

    /**
     * Fast path skips the lock once created; instance is volatile, so a thread that sees it also
     * sees it fully constructed.
     */
    public T getDartsInstance() {

        if (instance != null) {
            return instance;
        }

        // Locking on this gives at most one getImplInstance call per Darts once it returns
        // non-null; a null result is retried on the next call.
        synchronized (this) {
            if (instance == null) {
                instance = (innerClass == null) ? null : (T) innerClass.getImplInstance();
            }
        }

        return instance;
    }

    public boolean instantiated() {
        return instance != null;
    }

    public interface InnerClass<T> {
        T getImplInstance();
    }
}
