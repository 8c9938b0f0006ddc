/*
 * Keeps one shared concurrent map from class to Darts holder, filled by init from each factory.
 * getDarts creates an instance through its holder on the first request. For DartsTransfer
 * instances it also fires a created callback, once per instance.
 */
package com.yy.android.sniper.api.darts;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述：启动器
 * <p/>
 * Darts 对象重量级， DartsFactory 对象， 轻量级， 可以静力化存储
 */
public class DartsLauncher {
    private static final String TAG = "DartsLauncher";

    /**
     * 目标对象市场 其实就是一个缓存
     */
    private static final Map<Class, Darts> mMarket = new ConcurrentHashMap<>();

    static void init(DartsFactory[] dartsFactoryArray) {
        for (DartsFactory dartsFactory : dartsFactoryArray) {
            // putAll overwrites existing keys, so if two factories map the same class, the later
            // factory in the array wins.
            mMarket.putAll(dartsFactory.getDartsMap());
        }
    }

    static void beforehand(Class... classes) {
        for (Class aClass : classes) {
            getDarts(aClass);
        }
    }

    /**
     * 获取到目标类
     */
    @SuppressWarnings("unchecked")
    public static <T> T getDarts(Class<T> clazz) {

        if (clazz == null) {
            Log.e(TAG, "getDarts >> create DartsImply instance fail, the reason is class in null ");
            return null;
        }

        Darts<T> darts;
        T implyInstance = null;
        try {
            darts = (Darts<T>) mMarket.get(clazz);
            if (darts != null) {
                implyInstance = darts.getDartsInstance();
                if (implyInstance != null && implyInstance instanceof DartsTransfer) {
                    // The compareAndSet from false to true lets only one caller run
                    // onDartsCreated, even when several threads fetch the same instance.
                    if (((DartsTransfer) implyInstance).state.compareAndSet(false, true)) {
                        ((DartsTransfer) implyInstance).onDartsCreated();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged and yields null, including a failed cast or a failure inside
            // instance creation.
            Log.e(TAG, "getDarts >> create DartsImply instance fail, the reason is " + e.getMessage());
        }

        return implyInstance;
    }


    /**
     * Only reports whether the instance already exists; unlike getDarts, it never triggers
     * creation.
     */
    public static <T> boolean queryDartsDone(Class<T> clazz) {
        if (clazz == null) {
            return false;
        }
        Darts<?> darts = mMarket.get(clazz);
        return darts != null && darts.instantiated();
    }


}
