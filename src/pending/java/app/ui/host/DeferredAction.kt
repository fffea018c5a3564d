/*
 * Packs one of thirteen deferred operations into a single callable. The three untyped slots p0, p1
 * and p2 hold that operation's inputs, and kind picks which branch of invoke casts and uses them.
 * Kinds 0 to 11 each have their own branch, and every other value falls to the last one, which
 * releases a shared network callback. Depending on the branch, invoke returns a built object,
 * Unit, true, a String or null. The secondary constructor always selects kind 9.
 */
package app.ui.host

import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import app.bounds.BoundsProvider
import app.bringintoview.BringIntoViewNode
import app.changes.ChangeList
import app.checks.throwIllegalState
import app.common.WorkLog
import app.compose.KeyIndexMap
import app.constraints.NETWORK_CONTROLLER_TAG
import app.constraints.SharedNetworkCallback
import app.input.InputTarget
import app.layout.Coordinates
import app.links.AnnotatedRange
import app.links.ClickableLink
import app.links.Link
import app.links.UrlLink
import app.network.ConstraintCallback
import app.platform.ComposeHostView
import app.platform.DetachListener
import app.platform.PoolReleaseListener
import app.platform.UriOpener
import app.pooling.listenerHolder
import app.runtime.ComposerCore
import app.runtime.CompositionOwner
import app.runtime.LocalsMap
import app.scroll.ScrollSpec
import app.scroll.ScrollTarget
import app.scroll.ScrollingNode
import app.serial.FieldDescriptor
import app.sheet.BottomSheetState
import app.sheet.SheetPosition
import app.text.LinkScope
import app.zoom.LazyGridZoomContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Each instance stores the data needed to execute a specific deferred operation, selected by [kind].
 */
class DeferredAction(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val kind: Int
) : () -> Any? {

    // The owner argument is not used.
    constructor(composer: ComposerCore, changes: ChangeList, locals: LocalsMap, owner: CompositionOwner) :
        this(composer, changes, locals, 9)

    /**
     * Each branch casts p0, p1 and p2 to the types its kind expects, so an instance built with
     * arguments that don't match its kind fails here with a ClassCastException, not at
     * construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val itemsSource = (p0 as State<*>).value as ItemsSource
            val host = p1 as LazyHostState
            // The key map is built from the host position's current nearest range, and
            // LazyItemProvider.getKey falls back to the items source when this map has no key for
            // an index.
            val keyIndexMap = KeyIndexMap(host.position.nearestRange.value, itemsSource)
            LazyItemProvider(host, itemsSource, p2 as ItemFactory, keyIndexMap)
        }
        1 -> {
            // Content and key are read from their states, and p2 is called for the count, each
            // time the action runs, so every run sees the values current at that moment.
            val content = (p0 as MutableState<*>).value as Function4<Any?, Any?, Any?, Any?, Unit>
            val key = (p1 as MutableState<*>).value as (Any?) -> Any?
            val count = ((p2 as () -> Any?).invoke() as Number).toInt()
            LazyGridZoomContext(content, key, count)
        }
        2 -> {
            val coordinates = p1 as Coordinates
            val provider = p2 as BoundsProvider
            val node = p0 as BringIntoViewNode
            // When localBounds returns null the whole branch yields null and no scroll offset is
            // computed.
            val bounds = BringIntoViewNode.localBounds(node, coordinates, provider)
            if (bounds != null) {
                val scrollNode = node.scrollNode
                // A zero viewport means the scroll container has not been placed yet, so there is
                // no viewport to measure an offset against.
                if (scrollNode.viewportSize == IntSize.Zero) {
                    throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // Shifts the bounds by the negated offset scrollOffsetFor gives. For example, an
                // offset of (0, 300) moves a rectangle whose top is at 500 to a top of 200.
                bounds.translate(-scrollNode.scrollOffsetFor(bounds, scrollNode.viewportSize))
            } else {
                null
            }
        }
        3 -> {
            // UNDISPATCHED runs the collecting coroutine at once on the calling thread up to its
            // first suspension, so collection has begun before this branch returns Unit.
            val target = p2 as InputTarget
            val state = p1 as MutableState<*>
            (p0 as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { target.collectInto(state) }
            Unit
        }
        4 -> {
            val link = (p1 as AnnotatedRange).item as Link
            val uriOpener = p2 as UriOpener
            p0 as LinkScope
            when (link) {
                is UrlLink -> {
                    try {
                        // Only IllegalArgumentException is caught; any other exception from the
                        // opener propagates to the caller.
                        uriOpener.open(link.url)
                    } catch (e: IllegalArgumentException) {
                        // Links that cannot be opened are ignored.
                    }
                }
                is ClickableLink -> {}
            }
            Unit
        }
        5 -> {
            val view = p0 as ComposeHostView
            // Both registrations tied to the view are removed: the attach-state listener and the
            // pool-release listener kept in the view's listener holder.
            view.removeOnAttachStateChangeListener(p1 as DetachListener)
            val listener = p2 as PoolReleaseListener
            listenerHolder(view).listeners.remove(listener)
            Unit
        }
        6 -> {
            val sheetState = p0 as BottomSheetState
            // The hide is launched only if the draggable state accepts a change to Hidden;
            // otherwise nothing starts and onHidden is never called.
            if (sheetState.draggable.confirmValueChange(SheetPosition.Hidden)) {
                val job = (p1 as CoroutineScope).launch { sheetState.hide() }
                val onHidden = p2 as () -> Unit
                // invokeOnCompletion fires on normal completion and on cancellation alike, so the
                // visibility check makes onHidden run only when the sheet really ended up hidden.
                job.invokeOnCompletion { if (!sheetState.isVisible) onHidden() }
            }
            Unit
        }
        7 -> {
            if ((p0 as BottomSheetState).draggable.confirmValueChange(SheetPosition.Expanded)) {
                val sheetState = p2 as BottomSheetState
                (p1 as CoroutineScope).launch { sheetState.expand() }
            }
            // True is returned whether or not the expand was launched, and the launched expand is
            // not awaited.
            true
        }
        // A null p1 prints as "null", and p0 is shown through its toString.
        8 -> "Attempting to assign conflicting values '${p0}' and " +
            "'${p1 as String?}' to field '${(p2 as FieldDescriptor).name}'"
        9 -> {
            val composer = p0 as ComposerCore
            val writer = composer.changeWriter
            val changes = p1 as ChangeList
            val locals = p2 as LocalsMap
            val savedChanges = writer.changes
            // Each piece of composer state changed below is saved first and restored in a nested
            // finally. This puts the writer's changes, provided locals, indexes, group map and
            // tracking flag back however the inner block exits.
            try {
                writer.changes = changes
                val savedLocals = composer.providedLocals
                val savedIndexes = composer.indexes
                val savedGroupMap = composer.groupMap
                // Indexes and group map are cleared to null for the duration rather than replaced.
                composer.indexes = null
                composer.groupMap = null
                try {
                    composer.providedLocals = locals
                    val savedTracking = writer.trackingEnabled
                    try {
                        writer.trackingEnabled = false
                        throw NullPointerException()
                    } finally {
                        writer.trackingEnabled = savedTracking
                    }
                } finally {
                    composer.providedLocals = savedLocals
                    composer.indexes = savedIndexes
                    composer.groupMap = savedGroupMap
                }
            } finally {
                writer.changes = savedChanges
            }
        }
        10 -> {
            val node = p0 as ScrollingNode
            val queue = node.requestQueue
            // Resume pending requests whose bounds are already visible.
            while (true) {
                val pending = queue.requests
                if (pending.size == 0) break
                // Requests are taken from the end of the list, and a null bounds result counts as
                // already visible. With [A, B, C] where C is visible and B is not, only C is
                // removed and resumed, then the loop stops at B.
                val bounds = pending.last().bounds.invoke()
                if (bounds != null && !node.isVisible(bounds, node.viewportSize)) break
                queue.requests.removeAt(queue.requests.size - 1).continuation.resumeWith(Result.success(Unit))
            }
            // Focus tracking stays on while there are no focused bounds or they are not visible,
            // and is cleared the first time they are.
            if (node.trackingFocus) {
                val focused = node.focusedBounds()
                if (focused != null && node.isVisible(focused, node.viewportSize)) {
                    node.trackingFocus = false
                }
            }
            val delta = ScrollingNode.scrollDelta(node, p2 as ScrollSpec)
            (p1 as ScrollTarget).value = delta
            Unit
        }
        11 -> {
            // Nothing is unregistered unless the flag in the ref is true.
            if ((p0 as Ref.BooleanRef).element) {
                WorkLog.get().debug(NETWORK_CONTROLLER_TAG, "NetworkRequestConstraintController unregister callback")
                (p1 as ConnectivityManager).unregisterNetworkCallback(p2 as ConstraintCallback)
            }
            Unit
        }
        else -> {
            val lock = SharedNetworkCallback.lock
            val request = p0 as NetworkRequest
            val manager = p1 as ConnectivityManager
            val callback = p2 as SharedNetworkCallback
            // The lock makes removal and the empty check one step. With two requests registered,
            // the first removal keeps the shared callback, and the second empties the collection
            // and unregisters it.
            synchronized(lock) {
                val callbacks = SharedNetworkCallback.requests
                callbacks.remove(request)
                if (callbacks.isEmpty()) {
                    WorkLog.get().debug(
                        NETWORK_CONTROLLER_TAG,
                        "NetworkRequestConstraintController unregister shared callback"
                    )
                    manager.unregisterNetworkCallback(callback)
                }
            }
            Unit
        }
    }
}
