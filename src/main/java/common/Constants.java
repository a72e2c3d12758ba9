/*
 * Holds one Tracker, created when the class first loads and shared by the whole app.
 */
package common;

import subscription.Tracker;

public final class Constants {

    public static final Tracker tracker = new Tracker();

    private Constants() {
    }
}
