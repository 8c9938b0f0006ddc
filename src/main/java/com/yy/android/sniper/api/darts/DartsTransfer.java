package com.yy.android.sniper.api.darts;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An implementation that extends this is told once, through onDartsCreated, the first time
 * DartsLauncher hands it out.
 */
public abstract class DartsTransfer {

    /**
     * Package-private and starts false, so it tracks whether onDartsCreated is still due.
     */
    final AtomicBoolean state = new AtomicBoolean(false);

    public abstract void onDartsCreated();
}
