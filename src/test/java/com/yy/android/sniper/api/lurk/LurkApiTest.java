/*
 * Drives the lurk incubator under Robolectric, with one recorder acting as both fragment and view
 * listener. Each test sets a content view, then calls the incubator's entry points. It then checks
 * the identifier the recorder received. The identifier is made from the activity name, any tracked
 * fragment tag, the view class, and the resource id with text content. For a list item, it is the
 * adapter class, the row index and the child's text instead.
 */
package com.yy.android.sniper.api.lurk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.yy.android.sniper.api.lurk.point.PointFragmentListener;
import com.yy.android.sniper.api.lurk.point.PointViewListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LurkApiTest {

    static class Recorder implements PointFragmentListener, PointViewListener {
        Bundle created;
        boolean destroyed;
        String identifier;

        @Override
        public void onFragmentCreated(Bundle savedInstanceState) {
            created = savedInstanceState;
        }

        @Override
        public void onFragmentDestroy() {
            destroyed = true;
        }

        @Override
        public void onClick(View view, String identifier) {
            this.identifier = identifier;
        }
    }

    // The incubator is one for the whole run: only the first build takes effect.
    private static final Recorder RECORDER = new Recorder();

    private Activity activity;

    @Before
    public void setUp() {
        new LurkBuilder().setPointContextListener(RECORDER).setPointViewListener(RECORDER).build();
        // A fresh activity is built for each test, so each test sets its own content view.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns whatever identifier the recorder last received for a click.
     */
    private String click(View view) {
        LurkApi.get().callOnClick(view);
        return RECORDER.identifier;
    }

    private Button button(int id, String text) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(text);
        return button;
    }

    @Test
    public void fragmentTracking() {
        FrameLayout fragmentRoot = new FrameLayout(activity);
        Button button = button(5, "Go");
        fragmentRoot.addView(button);
        activity.setContentView(fragmentRoot);
        Bundle state = new Bundle();

        // Once the fragment root is registered under "HomeFragment", clicks on views inside it
        // carry that tag between the activity name and the view.
        LurkApi.get().callFragmentCreate(fragmentRoot, state, "HomeFragment");
        assertSame(state, RECORDER.created);
        assertEquals("Activity_HomeFragment_Button<ResId:5>[content:Go]", click(button));

        // Destroy is given the name in lowercase. The test expects this to stop tracking
        // "HomeFragment", so the tag drops out of the next identifier.
        LurkApi.get().callFragmentDestroy("homefragment");
        assertTrue(RECORDER.destroyed);
        assertEquals("Activity_Button<ResId:5>[content:Go]", click(button));
    }

    @Test
    public void click() {
        FrameLayout content = new FrameLayout(activity);
        Button ok = button(7, "OK");
        // A button with View.NO_ID and empty text yields "ResId:-1" and no content part.
        Button plain = button(View.NO_ID, "");
        content.addView(ok);
        content.addView(plain);
        activity.setContentView(content);

        assertEquals("Activity_Button<ResId:7>[content:OK]", click(ok));
        assertEquals("Activity_Button<ResId:-1>", click(plain));

        // A view built from the application context has no activity. Its identifier starts with
        // "unknown" instead.
        Button detached = new Button(RuntimeEnvironment.getApplication());
        detached.setText("Hi");
        assertEquals("unknown_Button<ResId:-1>[content:Hi]", click(detached));
    }

    @Test
    public void listItemClick() {
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("one", "two", "three")));
        activity.setContentView(list);
        // Runs the pending main-looper work so the list lays out its rows before getChildAt is
        // called.
        shadowOf(Looper.getMainLooper()).idle();

        View child = list.getChildAt(1);
        LurkApi.get().callOnItemClick(list, child, 1);
        // A list item is named by its list, its adapter class and the clicked index, followed by
        // the row's text.
        assertEquals("Activity_ListView_ArrayAdapter[index:1]childView[content:two]", RECORDER.identifier);
    }
}
