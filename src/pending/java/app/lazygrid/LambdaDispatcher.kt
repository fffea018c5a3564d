/*
 * Packs many two-argument function bodies into one class, each picked by id on invoke, with
 * function holding the object that body needs, such as an arrangement, a composable host, a drag
 * or scroll node, or a state holder. Every body casts p1, p2 and function to the types its id
 * expects, so pairing an id with the wrong captured value fails with ClassCastException.
 * Composable bodies either skip or run according to their changed flags and close every group they
 * open. The other bodies compute layout values such as grid column slots and sheet anchors, push
 * drag and scroll input into coroutines, or route snapshot change sets to the recomposer,
 * invalidation channels and observers.
 */
package app.lazygrid

import anchors.AnchorMap
import android.graphics.RectF
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import animation.EnterExitPhase
import animation.VisibilityTransition
import channels.UpdateChannel
import checks.Preconditions
import coroutines.CoroutineBuilders
import functions.ActionRunner
import geometry.ScreenOffset
import graphics.RectConversions
import groups.ToggleGroup
import kotlin.jvm.internal.Lambda
import layout.ScopeInstance
import listeners.ToggleListener
import material.DeferredAction
import material.SheetAnchorConfig
import material.SheetDragLaunch
import material.SheetDragNode
import material.SheetFeedback
import material.SheetHostView
import material.SheetPosition
import modifier.ComposedElement
import modifier.ComposedModifiers
import modifier.EmptyModifier
import modifier.ItemAlignment
import modifier.ModifierElement
import navigation.Destination
import node.NodeLookup
import node.NodeSetters
import paging.AccessHint
import paging.HintHolder
import paging.HintRules
import paging.LoadDirection
import platform.ComposeHostView
import platform.KeyHashUpdater
import platform.RectFilter
import popup.PopupContent
import resources.ResourceComposables
import runtime.ChangedFlags
import runtime.MutableValue
import runtime.MutationPolicy
import runtime.RecomposeLoop
import runtime.RecomposeStatus
import runtime.RuntimeComposer
import runtime.RuntimeErrors
import runtime.SavedMutableState
import runtime.ValueState
import saveable.SaveScope
import saveable.StateSaver
import screens.ScreenState
import scroll.ScrollLaunch
import scroll.ScrollNode
import sets.FlatSetView
import snapshots.SnapshotBackedState
import snapshots.StateObserver
import snapshots.TrackedObject
import unit.Direction
import unit.LayoutConstraints
import unit.PixelSize
import unit.ScreenDensity
import widgets.DragHandler
import widgets.IconPanel
import widgets.LabeledItem
import widgets.Panels

// Several two-argument lambda bodies share this class; [id] selects the body.
class LambdaDispatcher(
    val id: Int,
    val function: Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    constructor(ignored: Int, id: Int, function: Any?) : this(id, function)

    /**
     * Creates the id 0 body and keeps the arrangement as function for the column calculation.
     */
    constructor(columns: GridColumns, horizontal: Arrangement.Horizontal) : this(0, horizontal)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            // Splits the bounded width into three column sizes and their start positions, returned
            // as GridSlots. Example: maxWidth 1001 and a spacing that rounds to 8 px leave 985;
            // 985 / 3 is 328 with remainder 1, so the sizes are [329, 328, 328].
            0 -> {
                val density = p1 as ScreenDensity
                val constraints = p2 as LayoutConstraints
                // An unbounded width (Int.MAX_VALUE) cannot be divided into columns, so the call
                // fails before any arithmetic.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    Preconditions.throwIllegalArgument("LazyVerticalGrid's width should be bound by parent.")
                }
                val maxWidth = constraints.maxWidth
                val horizontal = function as Arrangement.Horizontal
                // Two spacings are subtracted, one for each gap between the three columns.
                val availableWidth = maxWidth - density.roundToPx(horizontal.spacing) * 2
                val columnWidth = availableWidth / 3
                val remainderPixelsCount = availableWidth % 3
                val sizes = ArrayList<Int>(3)
                for (index in 0 until 3) {
                    // Leftover pixels go one each to the leading columns, so the sizes add back up
                    // to availableWidth exactly.
                    sizes.add((if (index < remainderPixelsCount) 1 else 0) + columnWidth)
                }
                val gridColumnsSizes = sizes.toIntArray()
                val columnPositions = IntArray(gridColumnsSizes.size)
                // The arrangement writes each column's start position into columnPositions,
                // laid out left to right.
                horizontal.arrange(density, maxWidth, gridColumnsSizes, Direction.Ltr, columnPositions)
                GridSlots(gridColumnsSizes, columnPositions)
            }

            // Composes each block in the captured list as its own reusable node, or skips the
            // whole group when shouldExecute declines. shouldExecute receives bit 0 of changed and
            // whether the low two bits of changed differ from 2.
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as RuntimeComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val content = function as List<*>
                    val size = content.size
                    for (i in 0 until size) {
                        val block = content[i] as (Any?, Any?) -> Any?
                        val keyHash = composerImpl.compoundKeyHash
                        val factory = NodeSetters.Create
                        // Each startReusableNode is closed by the end(true) after its block runs,
                        // giving one pair per list entry.
                        composerImpl.startReusableNode()
                        // While inserting, a fresh node is created from the factory; otherwise the
                        // existing node at this position is reused.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        val setKeyHash = NodeSetters.SetKeyHash
                        // The key hash is written only on insert or when the remembered value
                        // differs, so an unchanged node gets no repeated update.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                            KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        block.invoke(composerImpl, 0)
                        composerImpl.end(true)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Resolves item.labelRes to a string inside its own replace group and returns that
            // string; the group is closed before the string is returned.
            2 -> {
                val composer = p1 as RuntimeComposer
                val item = function as LabeledItem
                composer.startReplaceGroup(-1744780674)
                val label = ResourceComposables.stringResource(composer, item.labelRes)
                composer.end(false)

                label
            }

            // Renders the captured screen state through Panels.ThemePanel; p2 is not read.
            3 -> {
                val composer = p1 as Composer
                val theme = function as ScreenState
                Panels.ThemePanel(
                    theme,
                    composer,
                    ChangedFlags.update(1)
                )

                Unit
            }

            // Passes the drag offset in p2 to the handler; p1 is not read.
            4 -> {
                val handler = function as DragHandler
                val delta = p2 as ScreenOffset
                handler.onDrag(delta)

                Unit
            }

            5 -> {
                val composer = p1 as Composer
                val icon = function as IconPanel
                icon.Render(composer, ChangedFlags.update(1))

                Unit
            }

            // Uses the same skip test as id 1; when the test passes, the host view's Content is
            // composed with changed flags 0.
            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as RuntimeComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val view = function as ComposeHostView
                    view.Content(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }

                Unit
            }

            // Converts both RectF values to bounds, then tests them: filter mode 8 asks whether
            // they overlap, and any other mode asks whether the center of p1 lies inside p2.
            7 -> {
                val rect = p1 as RectF
                val other = p2 as RectF
                val bounds = RectConversions.toBounds(rect)
                val otherRectangle = RectConversions.toBounds(other)
                val filter = function as RectFilter
                when (filter.mode) {
                    8 -> bounds.overlaps(otherRectangle)
                    else -> {
                        // The packed center holds x in its high 32 bits and y in its low 32 bits,
                        // each stored as raw float bits.
                        val center = bounds.center.packedValue
                        val x = Float.fromBits((center shr 32).toInt())
                        val y = Float.fromBits((center and 0xffffffffL).toInt())
                        // Left and top edges are inclusive and right and bottom edges exclusive: a
                        // center of (5, 5) is inside bounds (5, 0, 20, 20) but not inside (0, 0,
                        // 5, 10).
                        x >= otherRectangle.left && x < otherRectangle.right && y >= otherRectangle.top && y < otherRectangle.bottom
                    }
                }
            }

            // Writes an entry for key p1 into every listener's state map. The entry becomes true
            // exactly when newState differs from the current entry, with a missing entry counting
            // as false; for example, an entry of true with newState true becomes false.
            8 -> {
                val newState = p2 as Boolean
                val group = function as ToggleGroup
                for (listener in group.listeners as Set<ToggleListener>) {
                    val changed = newState != (listener.state.values.get(p1) == true)
                    listener.state.put(p1, changed)
                }

                Unit
            }

            // Skips when the low two bits of changed equal 2 and the composer is skipping;
            // otherwise calls the captured three-argument function with ScopeInstance, the
            // composer and 0.
            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && (composer as RuntimeComposer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (function as (Any?, Any?, Any?) -> Any?).invoke(
                        ScopeInstance,
                        composer,
                        0
                    )
                }

                Unit
            }

            // Starts a coroutine on the node's scope that carries the drag delta, then triggers
            // feedback with the feedback local resolved from the node; p1 is not read.
            10 -> {
                val dragDelta = p2 as ScreenOffset
                val dragNode = function as SheetDragNode
                CoroutineBuilders.launch(
                    dragNode.coroutineScope,
                    null,
                    null,
                    SheetDragLaunch(dragNode, dragDelta, null),
                    3,
                )
                SheetFeedback.perform(
                    dragNode.mainClock,
                    dragNode.easing,
                    dragNode.animationState,
                    NodeLookup.requireNode(dragNode).locals.get(SheetFeedback.LocalFeedback),
                    dragNode.feedbackTarget,
                )

                Unit
            }

            11 -> {
                val composer = p1 as Composer
                val view = function as SheetHostView
                view.Content(composer, ChangedFlags.update(1))

                Unit
            }

            // Builds the sheet's anchor map from its measured size and the constraints, and
            // returns the map paired with the value the sheet should settle at.
            12 -> {
                val packedSize = (p1 as PixelSize).packedValue
                val constraints = p2 as LayoutConstraints
                val maxHeight = constraints.maxHeight.toFloat()
                val anchorOffsets = LinkedHashMap<SheetPosition, Float>()
                // Hidden is always present, at offset maxHeight.
                anchorOffsets[SheetPosition.Hidden] = maxHeight
                val partiallyExtendedOffset = maxHeight / 2
                // The sheet height is taken from the low 32 bits of the packed size.
                val sheetHeight = (packedSize and 0xffffffffL).toInt()
                val height = sheetHeight.toFloat()
                val config = function as SheetAnchorConfig
                // A half-height anchor exists only when the sheet is taller than half the space
                // and the config allows it. Example: maxHeight 2000 and height 1500 give
                // PartiallyExpanded at 1000 and Expanded at 500; height 800 gives only Hidden and
                // Expanded at 1200.
                if (height > partiallyExtendedOffset && !config.skipPartiallyExpanded) {
                    anchorOffsets[SheetPosition.PartiallyExpanded] = partiallyExtendedOffset
                }
                // A zero-height sheet gets no Expanded anchor, which leaves Hidden as the only
                // entry; max keeps the offset from dropping below 0 when the sheet is taller than
                // maxHeight.
                if (sheetHeight != 0) {
                    anchorOffsets[SheetPosition.Expanded] = Math.max(0.0f, maxHeight - height)
                }
                val anchors = AnchorMap(anchorOffsets)
                // Hidden stays Hidden. Any other current value moves to PartiallyExpanded when
                // that anchor exists, otherwise to Expanded, otherwise to Hidden, so the result is
                // always a key present in anchors.
                val settledValue = when ((config.sheetState.currentValue as ValueState<*>).value as SheetPosition) {
                    SheetPosition.Hidden -> SheetPosition.Hidden
                    SheetPosition.Expanded, SheetPosition.PartiallyExpanded -> {
                        if (anchorOffsets.containsKey(SheetPosition.PartiallyExpanded)) {
                            SheetPosition.PartiallyExpanded
                        } else if (anchorOffsets.containsKey(SheetPosition.Expanded)) {
                            SheetPosition.Expanded
                        } else {
                            SheetPosition.Hidden
                        }
                    }
                }

                Pair(anchors, settledValue)
            }

            13 -> {
                val composer = p1 as Composer
                val destination = function as Destination
                ResourceComposables.DestinationContent(
                    destination,
                    composer,
                    ChangedFlags.update(1)
                )

                Unit
            }

            // Offers the captured hint to the prepend and append holders independently. Each
            // holder stores and publishes the hint only when HintRules ranks it ahead of that
            // holder's current value for its direction, so one call can update both holders, one,
            // or neither.
            14 -> {
                val prependHint = p1 as HintHolder
                val appendHint = p2 as HintHolder
                val loadType = function as AccessHint
                if (HintRules.shouldPrioritize(loadType, prependHint.value, LoadDirection.PREPEND)) {
                    prependHint.value = loadType
                    prependHint.updates.publish(loadType)
                }
                if (HintRules.shouldPrioritize(loadType, appendHint.value, LoadDirection.APPEND)) {
                    appendHint.value = loadType
                    appendHint.updates.publish(loadType)
                }

                Unit
            }

            15 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as RuntimeComposer
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    throw NullPointerException()
                }
                composerImpl.skipToGroupEnd()

                Unit
            }

            // Under stateLock, queues the changed scopes for recomposition when the recomposer
            // state is Idle or later, then resumes any continuation returned by deriveStateLocked.
            // Below Idle, the set is dropped and nothing is resumed.
            16 -> {
                val composition = p1 as Set<*>
                val recomposer = function as RecomposeLoop
                val continuation = synchronized(recomposer.stateLock) {
                    if ((recomposer.state.value as RecomposeStatus) >= RecomposeStatus.Idle) {
                        val observationsToAdd = recomposer.snapshotInvalidations
                        if (composition is FlatSetView<*>) {
                            // Visits each occupied slot of the packed backing set.
                            val backing = composition.backing
                            val elements = backing.elements
                            val metadata = backing.metadata
                            // Each Long in metadata packs eight one-byte slots; lastIndex is the
                            // last word read, and a metadata array shorter than two words leaves
                            // nothing to scan.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Words that fail this mask test are passed over whole; only
                                    // the remaining words are examined byte by byte.
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for every word before lastIndex and 7 for the
                                        // word at lastIndex. Before lastIndex, i - lastIndex is
                                        // negative, so its inverse has a clear sign bit; at
                                        // lastIndex the difference is 0, whose inverse is -1.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A low byte under 128 marks an occupied slot, whose
                                            // element sits at i * 8 + j, so word 1, byte 3 reads
                                            // elements[11].
                                            if ((slot and 0xffL) < 128L) {
                                                val scope = elements[(i shl 3) + j]
                                                // Objects that are not TrackedObject are always
                                                // added; TrackedObject scopes are added only when
                                                // isReadIn(1) is true for them.
                                                if (scope !is TrackedObject || scope.isReadIn(1)) {
                                                    observationsToAdd.add(scope)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A short count occurs only at lastIndex, so this break
                                        // ends the scan there.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Any other kind of Set is walked directly with the same filter.
                            for (scope in composition) {
                                if (scope is TrackedObject && !scope.isReadIn(1)) continue
                                observationsToAdd.add(scope)
                            }
                        }
                        // deriveStateLocked runs while the lock is still held, and the
                        // continuation it returns is resumed only after the synchronized block
                        // exits.
                        recomposer.deriveStateLocked()
                    } else {
                        null
                    }
                }
                continuation?.resumeWith(Result.success(Unit))

                Unit
            }

            // Offers the whole change set to the invalidation channel once, as soon as one element
            // is either not a TrackedObject or a TrackedObject for which isReadIn(4) is true; an
            // empty set, or one with no such element, offers nothing.
            17 -> {
                val composition = p1 as Set<*>
                val invalidations = function as UpdateChannel
                if (composition is FlatSetView<*>) {
                    // Visits each occupied slot of the packed backing set.
                    val backing = composition.backing
                    val elements = backing.elements
                    val metadata = backing.metadata
                    // Uses the same packed-slot walk as id 16, but returns at the first qualifying
                    // element instead of collecting every match.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val scope = elements[(i shl 3) + j]
                                        if (scope !is TrackedObject || scope.isReadIn(4)) {
                                            invalidations.offer(composition)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                // Other sets use any, which also stops at the first match.
                if (composition.any { value -> value !is TrackedObject || value.isReadIn(4) }) {
                    invalidations.offer(composition)
                }

                Unit
            }

            // Saves a mutable state for rememberSaveable and accepts only a SnapshotBackedState.
            // The state's value goes through saver.save, and a non-null result is wrapped in
            // SavedMutableState with the state's own mutation policy; a null result returns null,
            // so nothing is saved.
            18 -> {
                val scope = p1 as SaveScope
                val state = p2 as MutableValue
                if (state !is SnapshotBackedState) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val value = state.value
                val saver = function as StateSaver
                val saved = saver.save.invoke(scope, value)
                if (saved != null) {
                    SavedMutableState(
                        saved,
                        state.policy as MutationPolicy<Any?>
                    )
                } else {
                    null
                }
            }

            // Merges a change set into observer.pendingChanges through compareAndSet instead of a
            // lock, and schedules a drain when drainChanges returns true.
            19 -> {
                val changes = p1 as Set<*>
                val observer = function as StateObserver
                while (true) {
                    val pending = observer.pendingChanges
                    val previous = pending.get()
                    // The pending value grows by shape: null becomes the set itself, a set becomes
                    // a two-element list, and a list gets the new set appended. For example, sets
                    // A, then B, then C give A, then [A, B], then [A, B, C].
                    val new: Collection<*> = when {
                        previous == null -> changes
                        previous is Set<*> -> listOf(previous, changes)
                        previous is List<*> -> previous + listOf(changes)
                        else -> RuntimeErrors.fail("Unexpected notification")
                    }
                    // If compareAndSet fails while pending still holds previous, the same new
                    // value is tried again; once pending has changed, the outer loop rebuilds new
                    // from the latest value.
                    do {
                        if (pending.compareAndSet(previous, new)) {
                            // The executor receives a DeferredAction only when drainChanges
                            // returns true; in either case the body returns after the first
                            // successful swap.
                            if (StateObserver.drainChanges(observer)) {
                                val action = DeferredAction(16, observer)
                                (observer.executor as ActionRunner).execute(action)
                            }
                            return Unit
                        }
                    } while (pending.get() === previous)
                }
            }

            // Acts as one fold step over modifier elements: p1 is the chain built so far, and p2
            // is the next element, appended with then.
            20 -> {
                val modifier = p1 as Modifier
                var element: Modifier = p2 as ModifierElement
                // A composed element is first turned into a plain modifier by calling its factory
                // with EmptyModifier, the captured composer and 0, then materializing the result
                // with the same composer.
                if (element is ComposedElement) {
                    val factory = element.factory as (Modifier, Composer, Int) -> Modifier
                    val composer = function as Composer
                    val composed = factory.invoke(EmptyModifier, composer, 0)
                    element = ComposedModifiers.materialize(composer, composed)
                }
                modifier.then(element)
            }

            // True only when both phases are PostExit and the captured transition is not seeking;
            // any other pair of phases gives false.
            21 -> {
                val state1 = p1 as EnterExitPhase
                val state2 = p2 as EnterExitPhase
                state1 == EnterExitPhase.PostExit && state2 == EnterExitPhase.PostExit && !(function as VisibilityTransition).state.isSeeking
            }

            22 -> {
                val composer = p1 as Composer
                (function as PopupContent).Render(composer, ChangedFlags.update(1))

                Unit
            }

            // Launches a scroll coroutine carrying both values as floats and returns true at once,
            // without waiting for the scroll's outcome.
            23 -> {
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val scrollNode = function as ScrollNode
                CoroutineBuilders.launch(
                    scrollNode.coroutineScope,
                    null,
                    null,
                    ScrollLaunch(scrollNode, x, y, null),
                    3
                )
                true
            }

            else -> {
                // Every id above 23 lands here. The captured alignment receives a zero PixelSize,
                // the size from p1 and the direction from p2, and its offset is returned
                // unchanged.
                val size = p1 as PixelSize
                val direction = p2 as Direction
                val offset =
                    (function as ItemAlignment).align(PixelSize(0L), size, direction)
                offset
            }
        }
    }
}
