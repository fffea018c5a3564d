/*
 * Puts many small behaviours on one class: a constructor picks or builds a payload for a kind
 * code, and most methods cast payload to the one type they expect, so calling a method on a holder
 * of another kind fails the cast. Some kinds keep state across calls, such as the pointer map that
 * produce reads and rewrites, the animation state that applyDelta replaces, or the node set shared
 * by add and remove. Holders can also reach each other: enqueue goes through a MessageOwner to a
 * second holder whose payload is the MessageQueue a kind-21 holder builds.
 */
package app.ui.host

import android.os.Build
import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import animation.AnimatedValueState
import animation.Converters
import animation.FloatVector
import animation.copy
import binding.OptionBinding
import collection.LongKeyedMap
import compat.MessageTask
import compat.SdkVariant
import emoji.EditTextWatcher
import emoji.SpanEditableFactory
import emoji.TextViewSupport
import emojicompat.EmojiRegistry
import emojistate.ConstantState
import emojistate.LoadCallback
import errors.reportError
import graphics.OutlineResult
import graphics.OutlineSource
import graphics.PathOutline
import graphics.ShapePath
import handles.HandleMode
import keyed.KeyedOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import layers.Layer
import lazylayout.ContinueSettleBlock
import lazylayout.ScrollDeltas
import lazylayout.StartSettleBlock
import node.NodeComparator
import node.NodeTreeSet
import node.TreeNode
import options.IndexedOption
import pipeline.AbortSignal
import pipeline.AbortableBlock
import pipeline.DataMessage
import pipeline.FlagWatcher
import pipeline.Message
import pipeline.MessageOwner
import pipeline.Task
import platform.PositionMapper
import platform.SelectionRule
import pointer.PointerChange
import pointer.PointerData
import pointer.PointerEventBatch
import pointer.PointerState
import profiling.InstallCallback
import rendering.RangeRenderer
import runtime.ReadableState
import runtime.observableStateOf
import selection.SelectionController
import snapshot.currentSnapshot
import snapshot.makeCurrentNonObservable
import snapshot.restoreNonObservable
import spans.RangeItem
import spans.RangeSet
import support.EditTextSupport
import support.MessageQueue
import support.PointerEventData
import text.MarkedText
import textinput.OffsetTranslator
import textinput.TextValue
import textrange.isCollapsed
import unit.DensityInfo
import unit.DirectionMode
import widget.CompatEditText
import widget.CompatTextView
import java.io.Serializable
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds one of several kinds of state; [kind] selects how [payload] is used.
 */
class DispatchHolder(@JvmField val kind: Int, @JvmField var payload: Any?) :
    OutlineSource, RangeRenderer, OptionBinding, OffsetTranslator, InstallCallback {

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * The watcher is given this holder, so payload can only be set once the primary constructor
     * has run.
     */
    constructor(value: Boolean) : this(23, null) {
        payload = FlagWatcher(this, value)
    }

    constructor(textView: CompatTextView) : this(13, TextViewSupport(textView))

    /**
     * Kind 12 adds a text watcher to the edit text, gives it the shared editable factory, and
     * keeps both in an EditTextSupport payload.
     */
    constructor(editText: CompatEditText) : this(12, null) {
        val support = EditTextSupport()
        support.editText = editText
        val watcher = EditTextWatcher(editText)
        support.watcher = watcher
        editText.addTextChangedListener(watcher)
        // Shared factory, created once under the lock.
        if (SpanEditableFactory.instance == null) {
            // The null check is repeated inside the lock so that two threads that both saw null
            // create only one factory.
            synchronized(SpanEditableFactory.lock) {
                if (SpanEditableFactory.instance == null) {
                    val factory = SpanEditableFactory()
                    try {
                        // A failed class lookup is swallowed; the factory is still published, and
                        // watcherClass is left as it was.
                        SpanEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            SpanEditableFactory::class.java.classLoader
                        )
                    } catch (_: Throwable) {
                    }
                    SpanEditableFactory.instance = factory
                }
            }
        }
        // Every edit text, including later ones, gets this same factory instance.
        editText.setEditableFactory(SpanEditableFactory.instance)
        payload = support
    }

    /**
     * Builds a default payload for each kind: 4 is a float animation resting at 0, 5 a counter, 6
     * a node set ordered by NodeComparator, 9 a hash set, 15 an observable false, 21 a queue bound
     * to this holder and 25 an SdkVariant chosen by SDK level; any other kind gets the
     * LongKeyedMap that produce uses.
     */
    constructor(kind: Int) : this(kind, null) {
        payload = when (kind) {
            4 -> AnimatedValueState(
                Converters.floatConverter, 0.0f, FloatVector(0.0f), Long.MIN_VALUE, Long.MIN_VALUE, false
            )
            5 -> AtomicInteger(0)
            6 -> NodeTreeSet(NodeComparator.instance)
            9 -> HashSet<Any?>()
            15 -> observableStateOf(false)
            21 -> MessageQueue(this)
            25 -> if (Build.VERSION.SDK_INT >= 28) SdkVariant(17) else SdkVariant(18)
            else -> LongKeyedMap(null)
        }
    }

    /**
     * Logs a label for the install result and passes the code on to the ProfileInstallReceiver
     * held in payload.
     */
    override fun onResult(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors, so for these codes data must be a Throwable or
        // null; all other codes are logged at debug level.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (payload as ProfileInstallReceiver).setResultCode(code)
    }

    override val name: String
        get() = when (kind) {
            18 -> (payload as KeyedOption).name
            else -> (payload as IndexedOption).name
        }

    /**
     * Exchanges the stored value for target with the one named by label, and maps what exchange
     * returns back to a label, or to null if it returns null.
     */
    override fun mapValue(target: Any?, label: String): String? = when (kind) {
        18 -> {
            val option = payload as KeyedOption
            val store = option.field.store
            // An unknown label throws here, because the lookup result is forced non-null.
            val value = option.valuesByLabel[label]!!
            val updated = store.exchange(target, value)
            if (updated != null) (option.labelsByValue as Map<*, *>)[updated] as String? else null
        }
        else -> {
            val option = payload as IndexedOption
            val store = option.field.store
            val labels = option.labels
            // Values are stored as position plus offset: with labels [a, b, c] and offset 1, label
            // b stores 2, and a returned 3 maps back to c; an unknown label gives -1, so offset -
            // 1 is stored.
            val index = labels.indexOf(label)
            val field = option.field
            val updated = store.exchange(target, index + field.offset) as Int?
            if (updated != null) labels[updated - field.offset] as String else null
        }
    }

    /**
     * Passes the message twice, as a DataMessage when it is one (else null) and wrapped in a
     * kind-14 MessageTask.
     */
    fun enqueue(message: Message) {
        val holder = (payload as MessageOwner).holder
        val update = message as? DataMessage
        val task = MessageTask(14, message)
        (holder.payload as MessageQueue).offer(update, task)
    }

    /**
     * Size, direction and density are ignored; every call wraps the same stored path.
     */
    override fun outline(size: Long, direction: DirectionMode, density: DensityInfo): OutlineResult =
        PathOutline(payload as ShapePath)

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * reportError is called before the set is touched, so whether an unattached node is still
     * added depends on reportError.
     */
    fun add(node: TreeNode) {
        if (!node.isAttached()) {
            reportError("DepthSortedSet.add called on an unattached node")
        }
        (payload as NodeTreeSet).add(node)
    }

    /**
     * If the registry already reports state 1, a constant true is returned; otherwise a false
     * observable state is returned and registered with the registry through a LoadCallback.
     */
    fun loadState(): ReadableState {
        val registry = EmojiRegistry.get()
        if (registry.loadState() == 1) {
            return ConstantState(true)
        }
        val state = observableStateOf(false)
        registry.registerCallback(LoadCallback(state, this))
        return state
    }

    fun reset() {}

    /**
     * Pairs each pointer's current data with what the previous call remembered under the same id,
     * then updates that memory.
     */
    fun produce(event: PointerEventData, positionMapper: PositionMapper): PointerEventBatch {
        val pointers = event.pointers as ArrayList<*>
        val changes = LongKeyedMap(pointers.size)
        val count = pointers.size
        for (i in 0 until count) {
            val data = pointers[i] as PointerData
            val previousStates = payload as LongKeyedMap
            val previous = previousStates.get(data.id) as PointerState?
            val previousUptime: Long
            val previousDown: Boolean
            val previousPosition: Long
            // A pointer with nothing remembered counts as new: its previous uptime and position
            // are the current ones, and it was not down.
            if (previous == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                // The stored screen position is mapped to local coordinates with the mapper passed
                // to this call.
                previousPosition = positionMapper.screenToLocal(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousDown = previous.down
            }
            changes.set(
                data.id,
                PointerChange(
                    data.id, data.uptime, data.position, data.down, data.pressure,
                    previousUptime, previousPosition, previousDown, data.type,
                    data.historical, data.scrollDelta, data.originalPosition
                )
            )
            // Only pointers that are still down keep a previous state.
            if (data.down) {
                // Example: id 3 down at uptime 10, then up at uptime 20, gives a change with
                // previous uptime 10 and previous down true; id 3 is then forgotten.
                previousStates.set(data.id, PointerState(data.uptime, data.positionOnScreen, data.down))
            } else {
                previousStates.remove(data.id)
            }
        }
        return PointerEventBatch(changes, event)
    }

    /**
     * A null payload throws before the item is checked; a null item then draws nothing.
     */
    override fun render(item: RangeItem?, layer: Layer) {
        val ranges = payload as RangeSet?
            ?: throw UninitializedPropertyAccessException("lateinit property ranges has not been initialized")
        if (item == null) {
            return
        }
        layer.draw(ranges, item)
    }

    /**
     * Undoes toTransformed: with firstMark 2, secondMark 5 and length 8, offset 4 gives 3, offset
     * 8 gives 6, and offsets above 9 give 8.
     */
    override fun toOriginal(offset: Int): Int {
        val text = payload as MarkedText
        if (offset <= text.firstMark - 1) {
            return offset
        }
        if (offset <= text.secondMark) {
            return offset - 1
        }
        val length = text.length
        if (offset <= length + 1) {
            return offset - 2
        }
        return length
    }

    /**
     * Text gains one character at firstMark and a second at secondMark: with firstMark 2,
     * secondMark 5 and length 8, offset 1 stays 1, 3 gives 4, 6 gives 8 and 10 gives 10.
     */
    override fun toTransformed(offset: Int): Int {
        val text = payload as MarkedText
        if (offset < text.firstMark) {
            return offset
        }
        if (offset < text.secondMark) {
            return offset + 1
        }
        val length = text.length
        if (offset <= length) {
            return offset + 2
        }
        return length + 2
    }

    fun remove(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            reportError("DepthSortedSet.remove called on an unattached node")
        }
        return (payload as NodeTreeSet).remove(node)
    }

    // An abort raised for another owner is passed on.
    suspend fun runUntilAborted(task: Task) {
        try {
            // The block is given this holder, and an AbortSignal whose owner is this holder ends
            // the call normally.
            coroutineScope(AbortableBlock(this, task, null))
        } catch (signal: AbortSignal) {
            if (signal.owner !== this) {
                throw signal
            }
        }
    }

    /**
     * Moves the selection for the dragged handle, then shows a cursor handle if the resulting
     * range is collapsed and selection handles if it is not.
     */
    fun updateHandleState(value: TextValue, offset: Long, startHandle: Boolean, rule: SelectionRule) {
        val mode = if (isCollapsed(
                SelectionController.updateSelection(
                    payload as SelectionController, value, offset, startHandle, false, rule, false
                )
            )
        ) HandleMode.Cursor else HandleMode.Selection
        (payload as SelectionController).setHandleMode(mode)
    }

    fun applyDelta(delta: Float, density: DensityInfo, scope: CoroutineScope) {
        // Deltas at or below the threshold in pixels, and so every negative delta, are dropped.
        if (delta <= density.toPixels(ScrollDeltas.threshold)) {
            return
        }
        val snapshot = currentSnapshot()
        val observer = snapshot?.readObserver()
        // The current value is read with the read observer switched off, and the finally block
        // restores it even if a cast throws.
        val previous = makeCurrentNonObservable(snapshot)
        try {
            val current = ((payload as AnimatedValueState).valueState.value as Number).toFloat()
            val state = payload as AnimatedValueState
            // Example: value 3 and delta 10 give a running copy at -7 that keeps settling; with no
            // animation running, a new one starts at -10.
            if (state.isRunning) {
                payload = state.copy(current - delta)
                scope.launch(block = ContinueSettleBlock(this, null))
            } else {
                payload = AnimatedValueState(Converters.floatConverter, -delta)
                scope.launch(block = StartSettleBlock(this, null))
            }
        } finally {
            restoreNonObservable(snapshot, previous, observer)
        }
    }

    /**
     * Kind 6 prints its node set; other kinds use the default object text.
     */
    override fun toString(): String = when (kind) {
        6 -> (payload as NodeTreeSet).toString()
        else -> super.toString()
    }
}
