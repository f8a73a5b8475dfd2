/*
 * A static null check that returns its argument, so a caller can check and assign in one
 * expression.
 */
package app.common;

public abstract class Checks {

    /**
     * Returns its argument, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
