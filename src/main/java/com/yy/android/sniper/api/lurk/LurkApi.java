package com.yy.android.sniper.api.lurk;

/**
 * Static entry point to the incubator that LurkBuilder.build() made, or to one without listeners
 * where none was built.
 */
public class LurkApi {

    /**
     * Null listeners: an incubator already built by LurkBuilder is returned unchanged.
     */
    public static LurkIncubator get() {
        return LurkIncubator.getInstance(null);
    }
}
