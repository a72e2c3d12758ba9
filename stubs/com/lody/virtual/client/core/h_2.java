/*
 * Stand-in for the virtual-space engine, which is not part of this project and can't be had here
 * (see README): it only records that it was started.
 */
package com.lody.virtual.client.core;

public final class h_2 {

    private static final h_2 INSTANCE = new h_2();

    private boolean started;

    public static h_2 h() {
        return INSTANCE;
    }

    /** Whether the engine is started. */
    public boolean Y() {
        return started;
    }

    /** Starts the engine. */
    public void J0() {
        started = true;
    }
}
