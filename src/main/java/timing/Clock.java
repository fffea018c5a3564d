/*
 * Measures nanoseconds elapsed since this class was first initialized.
 */
package timing;

public abstract class Clock {
    public static final long startNanos = System.nanoTime();

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
