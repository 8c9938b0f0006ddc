/*
 * Callback that receives a clicked view and the identifier string built for it.
 */
package com.yy.android.sniper.api.lurk.point;

import android.view.View;

public interface PointViewListener {

    void onClick(View view, String identifier);
}
