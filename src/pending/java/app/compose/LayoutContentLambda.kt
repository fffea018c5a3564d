/*
 * Packs thirteen numbered layout cases, plus a fallback, into one two-argument composable lambda;
 * the caseIndex field picks the case on every invoke call. Each call receives a Composer and a
 * changed bitmask. Cases 1 to 12 first try to skip: they skip when the mask's low two bits equal 2
 * and the composer reports it is skipping. Cases 1 to 11 then emit one layout node in a fixed
 * order: start it, create or reuse it, set the measure policy, locals, key hash and modifier,
 * compose the content inside it, then end it. The single content field is the only child that any
 * case composes.
 */
package app.compose

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import checks.Requirements
import dimens.Paddings
import functions.ComposableSlot
import kotlin.jvm.internal.Lambda
import lambdas.ComposableContent
import layout.Arrangements
import layout.Boxes
import layout.ColumnScopeSingleton
import layout.Columns
import layout.ContentScope
import layout.FractionModifiers
import layout.RowScopeSingleton
import layout.Rows
import node.NodeSetters
import platform.ComposeUtils
import runtime.ComposeHelpers
import runtime.SlotComposer
import sizes.CardBounds
import sizes.PanelBounds
import sizes.SharedModifiers
import sizes.TileBounds
import ui.Alignments
import ui.EmptyModifier
import ui.Modifiers

/**
 * Holds the content to compose and the case number. Both are fixed at construction, so one
 * instance runs the same branch on every call. A caseIndex outside 0 to 12 goes to the else
 * branch.
 */
class LayoutContentLambda(
    @JvmField val content: ComposableContent,
    @JvmField val caseIndex: Int,
    // Only tells this constructor apart from the two-argument one.
    marker: Byte
) : Lambda<Any>(2), ComposableSlot {

    // Always selects the first case; the int argument is ignored.
    constructor(content: ComposableContent, ignored: Int) : this(content, 0, 0)

    /**
     * Casts both arguments on entry. A first argument that is not a Composer, or a second that is
     * not a Number, throws ClassCastException before any composing happens. Every branch returns
     * Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        // Cases 1 to 11 share one node-emitting sequence and differ only in how they build the
        // modifier and the measure policy. Case 12 emits no node.
        when (caseIndex) {
            0 -> {
                // Case 0 has no skip check of its own and hands its work to ContentHost.render.
                val c = composerArg as Composer
                (changedArg as Number).toInt()
                // The incoming changed value is converted but never used. Fresh flags built from
                // the constant 7 go to the renderer instead.
                val flags = ComposeHelpers.updateChangedFlags(7)
                ContentHost.render(content, c, flags)
                return Unit
            }
            1 -> {
                val c = composerArg as Composer
                // Skips only when both tests hold. For example, changed = 6 gives 6 and 3 = 2, so
                // a composer that is skipping jumps past the whole group. changed = 1 gives 1 and
                // 3 = 1, so the node is always rebuilt.
                if (((changedArg as Number).toInt() and 3) == 2 && (c as SlotComposer).isSkipping()) {
                    c.skipRemainingGroup()
                } else {
                    // The chain starts from the result of b_2.i over the empty modifier and
                    // Paddings.screen. The horizontal-centering element is then appended after it
                    // with then.
                    val modifier = b_2.i(EmptyModifier.INSTANCE, Paddings.screen)
                    val align = Alignments.centerHorizontally
                    val aligned = modifier.then(HorizontalAlignElement(align))
                    // A box-style policy with top-start alignment. It decides how the content's
                    // nodes are placed inside this node.
                    val policy = Boxes.measurePolicy(Alignments.topStart, false)
                    val impl = c as SlotComposer
                    // The hash and the locals are captured before startNode, and the setters below
                    // write them onto the node.
                    val hash = impl.compoundKeyHash
                    val injected = impl.currentLocals()
                    // The modifier is resolved against the composer before the node is started.
                    // Only the resolved result is stored on the node.
                    val resolved = Modifiers.materialize(c, aligned)
                    val factory = NodeSetters.factory
                    // Emit the layout node and apply its policy, locals, key hash and modifier.
                    impl.startNode()
                    // A new node is built from the factory only while the composer is inserting
                    // new content. Otherwise the node already in the slot is reused.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // The setters run in this order: policy, locals, key hash, modifier. Each one
                    // goes through ComposeHelpers.setNodeProperty with its setter from
                    // NodeSetters.
                    ComposeHelpers.setNodeProperty(c, policy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeProperty(c, injected, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    // The key hash is written on insertion, or when the remembered value differs
                    // from the current hash. If a recomposition finds a remembered 42 and a hash
                    // of 42, the write is skipped.
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeUtils.updateKeyHash(hash, impl, hash, keySetter)
                    }
                    ComposeHelpers.setNodeProperty(c, resolved, NodeSetters.setModifier)
                    // The content is composed between startNode and end, so any nodes it emits are
                    // placed under this node. It receives 0 as its changed flags.
                    content.invoke(c, 0)
                    // Closes the node opened above. Every startNode in these cases is paired with
                    // exactly one end(true) on the same path.
                    impl.end(true)
                }
                return Unit
            }
            2 -> {
                val c = composerArg as Composer
                // Case 2 uses the same skip test and node sequence as case 1 and differs only in
                // its modifier.
                if (((changedArg as Number).toInt() and 3) == 2 && (c as SlotComposer).isSkipping()) {
                    c.skipRemainingGroup()
                } else {
                    if (!(1.0f > 0.0)) {
                        Requirements.fail("invalid weight; must be greater than zero")
                    }
                    // The chain starts from a LayoutWeightElement with weight 1.0 and fill false.
                    // That result goes through b_2.i with Paddings.item, and start alignment is
                    // appended after it.
                    val modifier = b_2.i(LayoutWeightElement(1.0f, false), Paddings.item)
                    val align = Alignments.start
                    val aligned = modifier.then(HorizontalAlignElement(align))
                    // Top-start box policy, the same as in case 1.
                    val policy = Boxes.measurePolicy(Alignments.topStart, false)
                    val impl = c as SlotComposer
                    val hash = impl.compoundKeyHash
                    val injected = impl.currentLocals()
                    val resolved = Modifiers.materialize(c, aligned)
                    val factory = NodeSetters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeHelpers.setNodeProperty(c, policy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeProperty(c, injected, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeUtils.updateKeyHash(hash, impl, hash, keySetter)
                    }
                    ComposeHelpers.setNodeProperty(c, resolved, NodeSetters.setModifier)
                    content.invoke(c, 0)
                    impl.end(true)
                }
                return Unit
            }
            3 -> {
                val c = composerArg as Composer
                // Case 3 builds a row: Rows.measurePolicy with horizontal arrangement and vertical
                // centering.
                if (((changedArg as Number).toInt() and 3) == 2 && (c as SlotComposer).isSkipping()) {
                    c.skipRemainingGroup()
                } else {
                    val arrangement = Arrangements.horizontal
                    val vertical = Alignments.centerVertically
                    val base = EmptyModifier.INSTANCE
                    // This policy call takes the composer and the constant 54, so the policy is
                    // obtained during composition rather than from a fixed object.
                    val rowContent = Rows.measurePolicy(arrangement, vertical, c, 54)
                    val impl = c as SlotComposer
                    val hash = impl.compoundKeyHash
                    val injected = impl.currentLocals()
                    // No sizing or padding is added; the empty modifier is resolved as is.
                    val resolved = Modifiers.materialize(c, base)
                    val factory = NodeSetters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeHelpers.setNodeProperty(c, rowContent, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeProperty(c, injected, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeUtils.updateKeyHash(hash, impl, hash, keySetter)
                    }
                    ComposeHelpers.setNodeProperty(c, resolved, NodeSetters.setModifier)
                    // The content runs with the RowScope singleton as its receiver and the flag 6.
                    // The box cases call it without a receiver and pass 0.
                    content.invoke(RowScopeSingleton.INSTANCE, c, 6)
                    impl.end(true)
                }
                return Unit
            }
            4 -> {
                val c = composerArg as Composer
                // Case 4 mirrors case 3 as a column: vertical arrangement and start alignment.
                if (((changedArg as Number).toInt() and 3) == 2 && (c as SlotComposer).isSkipping()) {
                    c.skipRemainingGroup()
                } else {
                    val base = EmptyModifier.INSTANCE
                    // Unlike the row case, this policy call passes 0 as its final argument.
                    val columnContent = Columns.measurePolicy(Arrangements.vertical, Alignments.start, c, 0)
                    val impl = c as SlotComposer
                    val hash = impl.compoundKeyHash
                    val injected = impl.currentLocals()
                    val resolved = Modifiers.materialize(c, base)
                    val factory = NodeSetters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeHelpers.setNodeProperty(c, columnContent, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeProperty(c, injected, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeUtils.updateKeyHash(hash, impl, hash, keySetter)
                    }
                    ComposeHelpers.setNodeProperty(c, resolved, NodeSetters.setModifier)
                    // The content runs with the ColumnScope singleton as its receiver and the flag
                    // 6.
                    content.invoke(ColumnScopeSingleton.INSTANCE, c, 6)
                    impl.end(true)
                }
                return Unit
            }
            5 -> {
                val c = composerArg as Composer
                // Case 5 is a box whose modifier comes from FractionModifiers.withFraction at 1.0f
                // over the empty modifier.
                if (((changedArg as Number).toInt() and 3) == 2 && (c as SlotComposer).isSkipping()) {
                    c.skipRemainingGroup()
                } else {
                    val modifier = FractionModifiers.withFraction(EmptyModifier.INSTANCE, 1.0f)
                    // Top-start box policy over the fraction modifier.
                    val policy = Boxes.measurePolicy(Alignments.topStart, false)
                    val impl = c as SlotComposer
                    val hash = impl.compoundKeyHash
                    val injected = impl.currentLocals()
                    val resolved = Modifiers.materialize(c, modifier)
                    val factory = NodeSetters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeHelpers.setNodeProperty(c, policy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeProperty(c, injected, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeUtils.updateKeyHash(hash, impl, hash, keySetter)
                    }
                    ComposeHelpers.setNodeProperty(c, resolved, NodeSetters.setModifier)
                    content.invoke(c, 0)
                    impl.end(true)
                }
                return Unit
            }
            6 -> {
                val c = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (c as SlotComposer).isSkipping()) {
                    // Case 6 has no modifier of its own; only its policy differs from the plain
                    // box cases.
                    c.skipRemainingGroup()
                } else {
                    // Bottom-start alignment. The content is placed against the bottom-start edge
                    // of the node.
                    val alignment = Alignments.bottomStart
                    val base = EmptyModifier.INSTANCE
                    val policy = Boxes.measurePolicy(alignment, false)
                    val impl = c as SlotComposer
                    val hash = impl.compoundKeyHash
                    val injected = impl.currentLocals()
                    val resolved = Modifiers.materialize(c, base)
                    val factory = NodeSetters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeHelpers.setNodeProperty(c, policy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeProperty(c, injected, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeUtils.updateKeyHash(hash, impl, hash, keySetter)
                    }
                    ComposeHelpers.setNodeProperty(c, resolved, NodeSetters.setModifier)
                    content.invoke(c, 0)
                    impl.end(true)
                }
                return Unit
            }
            7 -> {
                val c = composerArg as Composer
                // Cases 7 to 10 each size a center-aligned box. Each uses a different c_2 call and
                // its own bounds object.
                if (((changedArg as Number).toInt() and 3) == 2 && (c as SlotComposer).isSkipping()) {
                    c.skipRemainingGroup()
                } else {
                    // Case 7 passes PanelBounds width and height to c_2.k.
                    val modifier = c_2.k(EmptyModifier.INSTANCE, PanelBounds.width, PanelBounds.height)
                    // Center alignment is shared by cases 7, 8, 9 and 10.
                    val policy = Boxes.measurePolicy(Alignments.center, false)
                    val impl = c as SlotComposer
                    val hash = impl.compoundKeyHash
                    val injected = impl.currentLocals()
                    val resolved = Modifiers.materialize(c, modifier)
                    val factory = NodeSetters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeHelpers.setNodeProperty(c, policy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeProperty(c, injected, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeUtils.updateKeyHash(hash, impl, hash, keySetter)
                    }
                    ComposeHelpers.setNodeProperty(c, resolved, NodeSetters.setModifier)
                    content.invoke(c, 0)
                    impl.end(true)
                }
                return Unit
            }
            8 -> {
                val c = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (c as SlotComposer).isSkipping()) {
                    c.skipRemainingGroup()
                } else {
                    // Case 8 passes 1.0f to c_2.e instead of a pair of bounds.
                    val modifier = c_2.e(EmptyModifier.INSTANCE, 1.0f)
                    val policy = Boxes.measurePolicy(Alignments.center, false)
                    val impl = c as SlotComposer
                    val hash = impl.compoundKeyHash
                    val injected = impl.currentLocals()
                    val resolved = Modifiers.materialize(c, modifier)
                    val factory = NodeSetters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeHelpers.setNodeProperty(c, policy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeProperty(c, injected, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeUtils.updateKeyHash(hash, impl, hash, keySetter)
                    }
                    ComposeHelpers.setNodeProperty(c, resolved, NodeSetters.setModifier)
                    content.invoke(c, 0)
                    impl.end(true)
                }
                return Unit
            }
            9 -> {
                val c = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (c as SlotComposer).isSkipping()) {
                    c.skipRemainingGroup()
                } else {
                    // Case 9 passes CardBounds width and height to c_2.a.
                    val modifier = c_2.a(EmptyModifier.INSTANCE, CardBounds.width, CardBounds.height)
                    val policy = Boxes.measurePolicy(Alignments.center, false)
                    val impl = c as SlotComposer
                    val hash = impl.compoundKeyHash
                    val injected = impl.currentLocals()
                    val resolved = Modifiers.materialize(c, modifier)
                    val factory = NodeSetters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeHelpers.setNodeProperty(c, policy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeProperty(c, injected, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeUtils.updateKeyHash(hash, impl, hash, keySetter)
                    }
                    ComposeHelpers.setNodeProperty(c, resolved, NodeSetters.setModifier)
                    content.invoke(c, 0)
                    impl.end(true)
                }
                return Unit
            }
            10 -> {
                val c = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (c as SlotComposer).isSkipping()) {
                    c.skipRemainingGroup()
                } else {
                    // Case 10 passes TileBounds width and height to c_2.o.
                    val modifier = c_2.o(EmptyModifier.INSTANCE, TileBounds.width, TileBounds.height)
                    val policy = Boxes.measurePolicy(Alignments.center, false)
                    val impl = c as SlotComposer
                    val hash = impl.compoundKeyHash
                    val injected = impl.currentLocals()
                    val resolved = Modifiers.materialize(c, modifier)
                    val factory = NodeSetters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeHelpers.setNodeProperty(c, policy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeProperty(c, injected, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeUtils.updateKeyHash(hash, impl, hash, keySetter)
                    }
                    ComposeHelpers.setNodeProperty(c, resolved, NodeSetters.setModifier)
                    content.invoke(c, 0)
                    impl.end(true)
                }
                return Unit
            }
            11 -> {
                val c = composerArg as Composer
                // Case 11 is the only case that starts from SharedModifiers.base instead of the
                // empty modifier.
                if (((changedArg as Number).toInt() and 3) == 2 && (c as SlotComposer).isSkipping()) {
                    c.skipRemainingGroup()
                } else {
                    // The values 0.0f and 2 are handed to c_2.b unchanged, and the result feeds a
                    // top-start box policy.
                    val modifier = c_2.b(SharedModifiers.base, 0.0f, 2)
                    val policy = Boxes.measurePolicy(Alignments.topStart, false)
                    val impl = c as SlotComposer
                    val hash = impl.compoundKeyHash
                    val injected = impl.currentLocals()
                    val resolved = Modifiers.materialize(c, modifier)
                    val factory = NodeSetters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeHelpers.setNodeProperty(c, policy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeProperty(c, injected, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeUtils.updateKeyHash(hash, impl, hash, keySetter)
                    }
                    ComposeHelpers.setNodeProperty(c, resolved, NodeSetters.setModifier)
                    content.invoke(c, 0)
                    impl.end(true)
                }
                return Unit
            }
            12 -> {
                val c = composerArg as Composer
                // Case 12 emits no node of its own. After the same skip test, the content composes
                // directly into whatever node the caller has open.
                if (((changedArg as Number).toInt() and 3) == 2 && (c as SlotComposer).isSkipping()) {
                    c.skipRemainingGroup()
                } else {
                    // Passes 0 as the changed flags, the same as the box cases.
                    content.invoke(c, 0)
                }
                return Unit
            }
            else -> {
                // The fallback serves every caseIndex not matched above. It asks the composer's
                // shouldExecute instead of using the isSkipping test.
                val c = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // parametersChanged is true unless the low two bits equal 2. For example, changed
                // = 3 gives forceFlag 1 and parametersChanged true, while changed = 2 gives
                // forceFlag 0 and parametersChanged false.
                val parametersChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = c as SlotComposer
                if (impl.shouldExecute(forceFlag, parametersChanged)) {
                    // When execution is allowed, the content runs with the ContentScope singleton
                    // as its receiver and the flag 6. Otherwise the rest of the group is skipped.
                    content.invoke(ContentScope.INSTANCE, impl, 6)
                } else {
                    impl.skipRemainingGroup()
                }
                return Unit
            }
        }
    }
}
