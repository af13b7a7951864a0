/* Stand-in for the ad-mediation SDK's adapter factory (outside code that can't be had here): the map of loaded adapter types. */
package com.adsmogo.adapters;

import java.util.HashMap;

public class AdsMogoAdapterFactory {
    private static final HashMap<Integer, Boolean> loadedMap = new HashMap<Integer, Boolean>();

    public static HashMap<Integer, Boolean> getLoadedMap() {
        return loadedMap;
    }
}
