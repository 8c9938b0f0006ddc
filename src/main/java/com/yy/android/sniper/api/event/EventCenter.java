/*
 * Keeps plugin buses of any type in one static map keyed by name, shared by the whole process and
 * safe to use from several threads.
 */
package com.yy.android.sniper.api.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the plugin buses by name.
 */
public class EventCenter {

    private static final Map<String, Object> mPluginBusMap = new ConcurrentHashMap<>();

    public static <T> void registerPluginBus(String busName, T rxBus) {
        mPluginBusMap.put(busName, rxBus);
    }

    public static void unRegisterPluginBus(String busName) {
        mPluginBusMap.remove(busName);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getPluginBus(String busName) {
        // The cast is unchecked, so asking for the wrong T fails only where the caller uses the
        // result.
        return (T) mPluginBusMap.get(busName);
    }
}
