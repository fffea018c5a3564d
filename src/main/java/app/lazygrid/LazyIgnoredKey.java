package app.lazygrid;

/**
 * All instances of this key are equal to each other.
 */
public final class LazyIgnoredKey {

    @Override
    public final boolean equals(Object obj) {
        // Every key of this type equals every other, so all such keys collapse into one map entry.
        return obj instanceof LazyIgnoredKey;
    }

    @Override
    public final int hashCode() {
        // A fixed hash code, consistent with equals treating all instances as equal.
        return -3;
    }
}
