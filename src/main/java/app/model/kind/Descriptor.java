package app.model.kind;

import kotlinx.serialization.descriptors.SerialKind;
import java.util.Collections;

import java.util.List;

public interface Descriptor {
    String getName();

    SerialKind getKind();

    boolean isNullable(int i);

    String getNameAt(int i);

    /**
     * Defaults: not deprecated, no annotations, not synthetic; override only where a descriptor
     * differs.
     */
    default boolean isDeprecated() {
        return false;
    }

    default List getAnnotations() {
        return Collections.emptyList();
    }

    default boolean isSynthetic() {
        return false;
    }

    List getMembers(int i);

    int getCount();

    Descriptor getElement(int i);

    int indexOfName(String str);
}
