/*
 * Holds listeners in a static list and, each time init runs, reads the VIP flag from AppPrefs once
 * and passes that value to every listener registered at that moment. A listener stays referenced
 * until it is unregistered.
 */
package co.welvelia.multi.clone.ads;

import java.util.ArrayList;
import java.util.List;

import subscription.AppPrefs;

/**
 * Stand-in for the ad network's set-up: there is none here. It keeps its listeners and tells
 * each whether the user is VIP, as AppPrefs holds it.
 */
public final class AdManager {

    private static final List<AdStateListener> listeners = new ArrayList<>();

    private AdManager() {
    }

    public interface AdStateListener {
        void onAdStateChanged(boolean isVip);
    }

    /**
     * Duplicates are kept, so a listener added twice is told twice; unregister removes one
     * occurrence.
     */
    public static void register(AdStateListener listener) {
        listeners.add(listener);
    }

    public static void unregister(AdStateListener listener) {
        listeners.remove(listener);
    }

    public static void init() {
        boolean isVip = AppPrefs.isVip();
        // A copy: listeners may unregister while they are told.
        for (AdStateListener listener : new ArrayList<>(listeners)) {
            listener.onAdStateChanged(isVip);
        }
    }
}
