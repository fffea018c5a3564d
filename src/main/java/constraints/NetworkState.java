/*
 * Holds an immutable snapshot of four network flags: connected, validated, metered and not
 * roaming. Equality compares all four flags. Hashing folds them in the same order with multiplier
 * 31, and toString lists them by name, so snapshots with identical flags are interchangeable as
 * map or set keys.
 */
package constraints;


public final class NetworkState {
    /**
     * Whether the network is connected.
     */
    public final boolean isConnected;
    public final boolean isValidated;
    /**
     * Whether the connection is metered.
     */
    public final boolean isMetered;

    /**
     * Whether the network is not roaming.
     */
    public final boolean isNotRoaming;

    public NetworkState(final boolean isConnected, final boolean isValidated, final boolean isMetered,
                        final boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof final NetworkState other)) {
            return false;
        }
        // A difference in any single flag makes two snapshots unequal.
        if (this.isConnected != other.isConnected) {
            return false;
        }
        if (this.isValidated != other.isValidated) {
            return false;
        }
        if (this.isMetered != other.isMetered) {
            return false;
        }
        if (this.isNotRoaming != other.isNotRoaming) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, and isNotRoaming is added last
        // without a multiplier. With every flag false, this gives ((1237*31+1237)*31+1237)*31+1237
        // = 38079808.
        int result = ((Boolean.hashCode(this.isConnected) * 31 + Boolean.hashCode(this.isValidated)) * 31
                + Boolean.hashCode(this.isMetered)) * 31;
        return Boolean.hashCode(this.isNotRoaming) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("NetworkState(isConnected=").append(this.isConnected)
                .append(", isValidated=").append(this.isValidated)
                .append(", isMetered=").append(this.isMetered)
                .append(", isNotRoaming=").append(this.isNotRoaming).append(')').toString();
    }

}
