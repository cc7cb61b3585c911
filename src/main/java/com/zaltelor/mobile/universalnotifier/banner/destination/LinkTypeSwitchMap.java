package com.zaltelor.mobile.universalnotifier.banner.destination;

/**
 * Declares an empty final class with no fields, methods or state.
 */
public final class LinkTypeSwitchMap {
}
