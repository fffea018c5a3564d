package app.snapshot;

import app.runtime.StateObject;

/**
 * Base for state objects. It adds nothing beyond StateObject.
 */
public abstract class AbstractState implements StateObject {
}
