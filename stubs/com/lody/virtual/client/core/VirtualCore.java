/*
 * Stand-in for the virtual-space engine, which is not part of this project and can't be had here
 * (see README): it records that it was started and the clones it was given, and launches a clone
 * by starting its package's launch intent.
 */
package com.lody.virtual.client.core;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class VirtualCore {

    private static final VirtualCore INSTANCE = new VirtualCore();

    private final List<Pair<String, Integer>> clones = new ArrayList<>();
    private boolean started;

    public static VirtualCore get() {
        return INSTANCE;
    }

    /** Whether the engine is started. */
    public boolean isStartup() {
        return started;
    }

    /** Starts the engine. */
    public void startup() {
        started = true;
    }

    /** The clones it holds, as package name and virtual user id. */
    public List<Pair<String, Integer>> getClones() {
        return new ArrayList<>(clones);
    }

    public void addClone(String packageName, int userId) {
        clones.add(Pair.create(packageName, userId));
    }

    /** Starts the package's launch intent; false where the package has none. */
    public boolean launchApp(Context context, String packageName, int userId) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
