/*
 * Callbacks for a fragment's creation, with its saved state, and its destruction.
 */
package com.yy.android.sniper.api.lurk.point;

import android.os.Bundle;

public interface PointFragmentListener {

    void onFragmentCreated(Bundle savedInstanceState);

    void onFragmentDestroy();
}
