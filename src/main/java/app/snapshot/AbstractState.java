/*
 * Abstract base for Compose snapshot StateObject implementations, adding no members.
 */
package app.snapshot;

import androidx.compose.runtime.snapshots.StateObject;

public abstract class AbstractState implements StateObject {
}
