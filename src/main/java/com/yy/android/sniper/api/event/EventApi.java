package com.yy.android.sniper.api.event;

public class EventApi {

    /**
     * Thin static entry point; all storage and lookup happen in EventCenter.
     */
    public static <T> void registerPluginBus(String dartsName, T rxBus) {
        EventCenter.registerPluginBus(dartsName, rxBus);
    }

    public static void unRegisterPluginBus(String dartsName) {
        EventCenter.unRegisterPluginBus(dartsName);
    }

    public static <T> T getPluginBus(String busName) {
        return EventCenter.getPluginBus(busName);
    }
}
