/*
 * Throws a NullPointerException that carries the caller's message when the value is null.
 */
package app.bootstrap;

public final class Checks {

    public static void requireNonNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
