/*
 * Eagerly created singleton that appends one weak reference per register call, so the activities
 * it tracks can still be garbage-collected.
 */
package h1;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Keeps the activities that registered, without holding them alive. */
public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Registering the same activity twice gives two entries.
     */
    public void register(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }
}
