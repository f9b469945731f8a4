/*
 * Gives the five DetailedState values set in the static block the codes 1 to 5 for use as switch
 * labels; each state not named there keeps the int array's default of 0.
 */
package app.network.state;

import android.net.NetworkInfo;

/**
 * Maps each NetworkInfo.DetailedState ordinal to a switch case index.
 */
public final class NetworkStateMap {
    /**
     * Sized by values().length, so any state's ordinal is a valid index.
     */
    public static final int[] detailedStateCases = new int[NetworkInfo.DetailedState.values().length];

    static {
        detailedStateCases[NetworkInfo.DetailedState.CONNECTED.ordinal()] = 1;
        detailedStateCases[NetworkInfo.DetailedState.CONNECTING.ordinal()] = 2;
        detailedStateCases[NetworkInfo.DetailedState.DISCONNECTED.ordinal()] = 3;
        detailedStateCases[NetworkInfo.DetailedState.DISCONNECTING.ordinal()] = 4;
        detailedStateCases[NetworkInfo.DetailedState.FAILED.ordinal()] = 5;
    }
}
