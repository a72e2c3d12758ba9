package subscription;

/** The app's event tracker; nothing here reports to it. */
public final class Tracker {
}
