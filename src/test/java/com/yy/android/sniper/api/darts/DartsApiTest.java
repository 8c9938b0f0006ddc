/*
 * Tests DartsApi lookups over two factories. Each test calls init again, because DartsApi is
 * static. The tests cover several cases: the same instance comes back on repeated lookups, and
 * unregistered or null classes give an empty result. A creation that throws gives null once and is
 * tried again on the next lookup. For a class that both factories register, the second factory's
 * value is used. They also check that beforehand creates what it can and that onDartsCreated fires
 * once.
 */
package com.yy.android.sniper.api.darts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DartsApiTest {

    interface Greeter {
    }

    interface Flaky {
    }

    interface Eager {
    }

    interface Unregistered {
    }

    static class Transfer extends DartsTransfer implements Greeter {
        int created;

        @Override
        public void onDartsCreated() {
            created++;
        }
    }

    /**
     * Wraps a plain class-to-Darts map as a factory so each test can build its own registrations.
     */
    private static DartsFactory factory(Map<Class, Darts> map) {
        return new DartsFactory() {
            @Override
            public Map<Class, Darts> getDartsMap() {
                return map;
            }

            @Override
            public String getDartsFactoryName() {
                return "test";
            }
        };
    }

    /**
     * Counts Flaky creation attempts: the first attempt throws and later ones succeed, which shows
     * that a failed creation is not cached.
     */
    private int flakyCalls;

    private void initFactories() {
        Map<Class, Darts> first = new HashMap<>();
        // Greeter's creator returns a DartsTransfer, so the test can count how often
        // onDartsCreated fires.
        first.put(Greeter.class, new Darts<>(true, Transfer::new));
        first.put(Flaky.class, new Darts<>(true, () -> {
            if (flakyCalls++ == 0) {
                throw new IllegalStateException("first creation fails");
            }
            return new Flaky() {
            };
        }));
        first.put(Eager.class, new Darts<>(false, () -> new Eager() {
        }));
        first.put(CharSequence.class, new Darts<>(true, () -> "first"));
        Map<Class, Darts> second = new HashMap<>();
        // CharSequence is registered in both factories. The lookup test expects "second", the
        // value from the later factory in the array.
        second.put(CharSequence.class, new Darts<>(true, () -> "second"));
        DartsApi.init(new DartsFactory[]{factory(first), factory(second)});
    }

    @Test
    public void lookup() {
        initFactories();
        Greeter greeter = DartsApi.getDarts(Greeter.class).get();
        assertSame(greeter, DartsApi.getDarts(Greeter.class).get());
        assertFalse(DartsApi.getDarts(Unregistered.class).isPresent());
        // A null class yields an empty optional instead of an exception.
        assertFalse(DartsApi.getDarts(null).isPresent());

        // The first Flaky creation throws, so getDartsNullable returns null. flakyCalls is now 1,
        // so the next lookup succeeds.
        assertNull(DartsApi.getDartsNullable(Flaky.class));
        assertTrue(DartsApi.getDarts(Flaky.class).isPresent());

        assertEquals("second", DartsApi.getDartsNullable(CharSequence.class));
    }

    @Test
    public void beforehandCreatesAndQueryDartsDoneTells() {
        initFactories();
        assertFalse(DartsApi.queryDartsDone(Eager.class));
        // Unregistered is passed alongside Eager to show that an unknown class is skipped without
        // error and stays not done.
        DartsApi.beforehand(Eager.class, Unregistered.class);
        assertTrue(DartsApi.queryDartsDone(Eager.class));
        assertFalse(DartsApi.queryDartsDone(Unregistered.class));
    }

    @Test
    public void onDartsCreatedRunsOnce() {
        initFactories();
        // The lookups here and on the next two lines must fire onDartsCreated only once.
        Transfer transfer = (Transfer) DartsApi.getDartsNullable(Greeter.class);
        DartsApi.getDarts(Greeter.class);
        DartsApi.getDarts(Greeter.class);
        assertEquals(1, transfer.created);
    }
}
