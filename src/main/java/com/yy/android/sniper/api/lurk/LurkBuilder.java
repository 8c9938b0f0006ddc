/*
 * Collects the fragment and view listeners and hands them to LurkIncubator when build is called.
 */
package com.yy.android.sniper.api.lurk;

import com.yy.android.sniper.api.lurk.point.PointFragmentListener;
import com.yy.android.sniper.api.lurk.point.PointViewListener;

public class LurkBuilder {

    PointFragmentListener mPointContext;
    PointViewListener mPointView;


    public LurkBuilder() {
    }

    public LurkBuilder setPointContextListener(PointFragmentListener pointContext) {
        this.mPointContext = pointContext;
        return this;
    }

    public LurkBuilder setPointViewListener(PointViewListener pointView) {
        this.mPointView = pointView;
        return this;
    }

    /**
     * Only the first build takes effect, since the incubator singleton keeps the listeners it was
     * first created with.
     */
    public void build() {
        LurkIncubator.getInstance(this);
    }
}
