/*
 * A no-argument function that picks its result by kind: kinds 0 and 1 yield a type's classifier,
 * and every other kind yields the list's size as an Integer.
 */
package app.meta;

import kotlin.jvm.internal.TypeReference;

import kotlin.reflect.KType;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSizeLambda implements Function0 {
    public final int kind;
    public final List items;

    public ListSizeLambda(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Needs a non-empty list whose first item is a TypeReference, or the get or the
                // cast throws.
                return ((TypeReference) ((KType) this.items.get(0))).getClassifier();
            case 1:
                return ((TypeReference) ((KType) this.items.get(0))).getClassifier();
            case 2:
                return Integer.valueOf(this.items.size());
            default:
                return Integer.valueOf(this.items.size());
        }
    }
}
