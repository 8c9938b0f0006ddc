/*
 * Checks that EventApi returns the exact object registered under each name, and that unregistering
 * one name removes only that bus.
 */
package com.yy.android.sniper.api.event;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventApiTest {

    @Test
    public void pluginBusesByName() {
        Object chat = new Object();
        Object pay = new Object();
        EventApi.registerPluginBus("chat", chat);
        EventApi.registerPluginBus("pay", pay);
        assertSame(chat, EventApi.getPluginBus("chat"));
        assertSame(pay, EventApi.getPluginBus("pay"));

        EventApi.unRegisterPluginBus("chat");
        // A removed name looks up as null rather than throwing.
        assertNull(EventApi.getPluginBus("chat"));
        assertSame(pay, EventApi.getPluginBus("pay"));
    }
}
