/*
 * decode ignores both arrays it is given and returns the same value for every call; the class
 * cannot be instantiated.
 */
package co.welvelia.multi.clone;

/**
 * Stand-in for the app's hidden-string decoder: it decodes nothing and returns an empty string
 * for every call, so the hidden strings stay hidden (see README).
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
