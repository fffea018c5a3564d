package app.io;

public final class NoOpTimeout extends Timeout {
    @Override
    public final void checkDeadline() {
    }
}
