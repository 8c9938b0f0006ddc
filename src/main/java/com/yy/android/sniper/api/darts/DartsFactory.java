/*
 * Supplies a map from classes to Darts holders, plus a name; DartsLauncher.init merges the map.
 */
package com.yy.android.sniper.api.darts;

import java.util.Map;

/**
 * 描述：目标外部持有类
 *
 */
public interface DartsFactory {
    Map<Class, Darts> getDartsMap();

    String getDartsFactoryName();
}
