/*
 * Two shared measure policies selected by kind. Both measure every child with the incoming
 * constraints and size the layout to the widest and tallest child, not to their sum: children
 * 100x40 and 60x80 give 100x80. They differ only with no children and in the placement action
 * built for the result.
 */
package ui.window;

import app.layout.Measurable;
import app.layout.MeasurePolicy;
import app.layout.MeasureResult;
import app.layout.MeasureScope;
import app.layout.Placeable;
import app.layout.placement.PlaceChildrenAction;
import app.ui.host.PlaceChildAction;
import app.unit.SizeConstraints;
import app.util2.EmptyMapHolder;

import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicies implements MeasurePolicy {
    public static final MeasurePolicies overlap = new MeasurePolicies(0);
    public static final MeasurePolicies sequence = new MeasurePolicies(1);

    /**
     * 0 for overlap; any other value takes the sequence branch.
     */
    public final int kind;

    public MeasurePolicies(int kind) {
        this.kind = kind;
    }

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope measureScope, List measurables, long constraints) {
        switch (this.kind) {
            case 0: {
                ArrayList placeables = new ArrayList<>(measurables.size());
                int size = measurables.size();
                int layoutWidth = 0;
                int layoutHeight = 0;
                for (int i = 0; i < size; i++) {
                    // Each child is measured once per pass with the same constraints; no child
                    // shrinks the space left for the next.
                    Placeable placeable = ((Measurable) measurables.get(i)).measure(constraints);
                    layoutWidth = Math.max(layoutWidth, placeable.width);
                    layoutHeight = Math.max(layoutHeight, placeable.height);
                    placeables.add(placeable);
                }
                // With no children, kind 0 reports the constraints' minimum size, while the other
                // kind reports 0 by 0.
                if (measurables.isEmpty()) {
                    layoutWidth = SizeConstraints.minWidth(constraints);
                    layoutHeight = SizeConstraints.minHeight(constraints);
                }
                // The placement action receives the placeables in measure order.
                PlaceChildrenAction block = new PlaceChildrenAction(4, placeables);
                return measureScope.layout(layoutWidth, layoutHeight, EmptyMapHolder.empty, block);
            }
            default: {
                int size = measurables.size();
                EmptyMapHolder alignmentLines = EmptyMapHolder.empty;
                int i = 0;
                MeasureResult result;
                if (size != 0) {
                    // A single child skips the list and is placed through PlaceChildAction.
                    if (size != 1) {
                        ArrayList placeables = new ArrayList<>(measurables.size());
                        int count = measurables.size();
                        int maxPlaceableWidth = 0;
                        int maxPlaceableHeight = 0;
                        for (; i < count; i++) {
                            Placeable placeable = ((Measurable) measurables.get(i)).measure(constraints);
                            maxPlaceableWidth = Math.max(maxPlaceableWidth, placeable.width);
                            maxPlaceableHeight = Math.max(maxPlaceableHeight, placeable.height);
                            placeables.add(placeable);
                        }
                        // Reports the largest width and height seen, the same rule as kind 0.
                        result = measureScope.layout(maxPlaceableWidth, maxPlaceableHeight, alignmentLines, new PlaceChildrenAction(5, placeables));
                    } else {
                        Placeable placeable = ((Measurable) measurables.get(0)).measure(constraints);
                        result = measureScope.layout(placeable.width, placeable.height, alignmentLines, new PlaceChildAction(placeable, 8));
                    }
                } else {
                    // Nothing to place, so the shared placeNothing action is used.
                    result = measureScope.layout(0, 0, alignmentLines, LayoutLambdas.placeNothing);
                }
                return result;
            }
        }
    }
}
