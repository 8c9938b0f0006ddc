/*
 * Static entry point that forwards each call to DartsLauncher. init registers the factories,
 * beforehand creates instances early, and the getters read from the launcher's cache; getDarts
 * wraps a possibly null result in CompatOptional.
 */
package com.yy.android.sniper.api.darts;

import com.yy.android.sniper.api.utils.CompatOptional;

/**
 * 描述：框架API ， 存在Api 都是静态方法，不应该被实例化使用
 */
public class DartsApi {

    public static void init(DartsFactory[] dartsFactories) {
        DartsLauncher.init(dartsFactories);
    }

    public static void beforehand(Class... classes) {
        DartsLauncher.beforehand(classes);
    }

    public static <T> CompatOptional<T> getDarts(Class<T> tClass) {
        return CompatOptional.ofNullable(DartsLauncher.getDarts(tClass));
    }

    public static <T> T getDartsNullable(Class<T> tClass) {
        return DartsLauncher.getDarts(tClass);
    }

    public static <T> boolean queryDartsDone(Class<T> tClass) {
        return DartsLauncher.queryDartsDone(tClass);
    }
}
