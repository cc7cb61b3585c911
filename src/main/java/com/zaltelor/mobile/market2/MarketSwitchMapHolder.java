/*
 * An empty final class that declares no fields, methods or explicit constructors.
 */
package com.zaltelor.mobile.market2;

public final class MarketSwitchMapHolder {
}
