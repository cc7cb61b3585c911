/*
 * Holds one static flag, starting false, that any thread can read or set atomically.
 */
package com.zaltelor.mobile.resources6;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppState {
    public static final AtomicBoolean initialised = new AtomicBoolean(false);
}
