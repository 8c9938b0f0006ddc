/*
 * Singleton that relays fragment lifecycle and click events to the listeners set through
 * LurkBuilder. An IdentifierGenerater records fragment root views so that clicks can be labelled
 * with a view path. A fragment's create call must come before clicks inside it for the fragment
 * name to appear in their identifiers.
 */
package com.yy.android.sniper.api.lurk;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.yy.android.sniper.api.lurk.generater.IdentifierGenerater;
import com.yy.android.sniper.api.lurk.point.PointFragmentListener;
import com.yy.android.sniper.api.lurk.point.PointViewListener;

public class LurkIncubator {

    private LurkIncubator() {
        this(null);
    }

    static LurkIncubator mLurkIncubator;

    private IdentifierGenerater mGenerater = new IdentifierGenerater();

    private PointFragmentListener mPointFragmentListener;

    private PointViewListener mPointViewListener;


    private LurkIncubator(LurkBuilder builder) {
        if (builder != null) {
            this.mPointFragmentListener = builder.mPointContext;
            this.mPointViewListener = builder.mPointView;
        }

    }

    /**
     * The first call creates the instance from its builder; later calls return that instance and
     * ignore their builder.
     */
    static LurkIncubator getInstance(LurkBuilder builder) {
        if (mLurkIncubator == null) {
            mLurkIncubator = new LurkIncubator(builder);
        }
        return mLurkIncubator;
    }


    public void callFragmentCreate(View rootView, Bundle savedInstanceState, String fragmentClassName) {
        if (mPointFragmentListener != null) {
            mPointFragmentListener.onFragmentCreated(savedInstanceState);
        }
        // The root view is registered even when no listener is set, so later identifiers still
        // carry the fragment name.
        mGenerater.addFragmentName(rootView, fragmentClassName);
    }

    public void callFragmentDestroy(String fragmentClassName) {
        if (mPointFragmentListener != null) {
            mPointFragmentListener.onFragmentDestroy();
        }
        // The generator removes the entry by fragment class name, matched ignoring case.
        mGenerater.removeFragmentName(fragmentClassName);
    }

    public void callOnClick(View view) {
        if (mPointViewListener != null) {
            // The identifier is only computed when a view listener exists.
            mPointViewListener.onClick(view, mGenerater.getOnClickViewIdentifier(view));
        }
    }


    /**
     * Reports the clicked row view, with an identifier built from the adapter class and the row
     * position.
     */
    public void callOnItemClick(AdapterView<?> adapterView, View childView, int position) {
        if (mPointViewListener != null) {
            mPointViewListener.onClick(childView, mGenerater.getListItemViewIdentifier(adapterView, childView, position));
        }
    }

}
