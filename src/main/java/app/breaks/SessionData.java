/*
 * Immutable record of one exported session, filled and read field by field by
 * SessionDataSerializer in constructor order. It defines no equals, so two instances compare by
 * identity.
 */
package app.breaks;

/** A session as written to a JSON export. */
public final class SessionData {
    public static final SessionDataCompanion Companion = new SessionDataCompanion();
    public final long timestamp;
    public final long duration;
    public final long interruptions;
    public final String label;
    public final String notes;
    public final boolean isWork;
    public final boolean isArchived;

    public SessionData(long timestamp, long duration, long interruptions, String label, String notes,
            boolean isWork, boolean isArchived) {
        this.timestamp = timestamp;
        this.duration = duration;
        this.interruptions = interruptions;
        this.label = label;
        this.notes = notes;
        this.isWork = isWork;
        this.isArchived = isArchived;
    }
}
