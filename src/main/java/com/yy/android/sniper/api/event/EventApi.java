/*
 * Static facade that passes plugin bus registration, removal and lookup by name straight to
 * EventCenter.
 */
package com.yy.android.sniper.api.event;

public class EventApi {

    public static <T> void registerPluginBus(String busName, T rxBus) {
        EventCenter.registerPluginBus(busName, rxBus);
    }

    public static void unRegisterPluginBus(String busName) {
        EventCenter.unRegisterPluginBus(busName);
    }

    public static <T> T getPluginBus(String busName) {
        return EventCenter.getPluginBus(busName);
    }
}
