/*
 * Contract for a network's name, its connected state and whether it is metered.
 */
package com.zaltelor.mobile.core.utils;

public interface NetworkState {

    String getNetworkName();

    boolean isConnected();

    boolean isMetered();
}
