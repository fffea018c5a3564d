/*
 * Bundles many unrelated zero-argument actions in one class: kind selects which action runs, and
 * the single target object is cast to the type that branch needs. Some branches only read or wrap
 * a value from the target, others invalidate or reset node state, and some start platform or
 * background work. A target of the wrong type for the chosen kind throws ClassCastException at the
 * cast. NestedScrollChain uses kind 0 as its default scope provider, and kind 17 expects its
 * target to be another SwitchLambda that produces a File. Any kind not listed, including negative
 * ones, falls to the final branch.
 */
package app.scroll

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.animation.TransitionState
import app.config.ConfigValue
import app.coroutines.CoroutineHelpers
import app.datastore.PathProducer
import app.effects.EffectState
import app.effects.ScaledEffect
import app.files.FilePath
import app.files.FilePaths
import app.geometry.GeometryValue
import app.geometry.PackedOffset
import app.layout.LayoutSpec
import app.modifierlocal.ModifierLocalKey
import app.modifierlocal.ModifierLocalManager
import app.navigation.NavigationController
import app.navigation.NavigationInflater
import app.navigation.NavigationRoute
import app.node.CompatNode
import app.node.LayoutNode
import app.node.invalidateDraw
import app.node.invalidateMeasurement
import app.node.invalidateSemantics
import app.overlay.OverlayNode
import app.overlay.OverlayTask
import app.panel.PanelNode
import app.panel.PanelState
import app.platform.PlatformHandle
import app.platform.PlatformSession
import app.positioning.PositionDispatcher
import app.runtime.ValueState
import app.strings.StringUtils
import app.subcompose.NodeState
import app.subcompose.SubcomposeLayoutState
import app.text.AnnotatedTextNode
import app.text.TextNode
import app.textinput.InputConnectionHost
import app.textinput.InputHost
import app.toggle.ToggleNode
import app.transition.Transitions
import app.unit.PackedSize
import app.unit.SizeProvider
import app.vector.TrackedVector
import app.work.Schedulers
import app.work.WorkManagerImpl
import app.workdb.TransactionTask
import app.workutil.WorkerTask
import kotlin.jvm.internal.Lambda
import java.io.File
import java.util.HashSet

class SwitchLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            // NestedScrollChain.requireScope reads this through scopeProvider, so a null scope
            // here makes that call throw.
            0 -> (target as NestedScrollChain).scope
            1 -> (target as NestedScrollNode).nestedCoroutineScope()
            2 -> {
                // Draw is invalidated only when j_2 is non-null; either way the branch yields
                // Unit.
                val node = (target as androidx.compose.foundation.lazy.layout.b_2).j_2
                if (node != null) {
                    node.invalidateDraw()
                }
                Unit
            }
            // Returns the third element; a list shorter than three throws
            // IndexOutOfBoundsException, and a non-Int element fails the cast.
            3 -> (target as List<*>)[2] as Int
            4 -> {
                val workManager = target as WorkManagerImpl
                val database = workManager.workDatabase
                val task = WorkerTask(database, "resetWorker", workManager, 0)
                // The transaction finishes before scheduling starts, so Schedulers.schedule reads
                // the database only after the reset task's transaction has run.
                database.runInTransaction(TransactionTask(task, 0))
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                Unit
            }
            5 -> target as GeometryValue
            6 -> {
                val state = (target as SubcomposeLayoutState).state()
                val root = state.root
                val childCount = (root.foldedChildren() as TrackedVector).vector.size
                // States are flagged and a remeasure requested only when reusableCount differs
                // from the root's folded child count; when the counts are equal, this branch does
                // nothing.
                if (state.reusableCount != childCount) {
                    val nodeStates = state.nodeStates
                    val values = nodeStates.values
                    val metadata = nodeStates.metadata
                    // Metadata shorter than two entries gives a negative lastIndex, so the scan is
                    // skipped while the remeasure request below still runs.
                    val lastIndex = metadata.size - 2
                    // Walks the map's control bytes and flags the state of every occupied slot for recomposition
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // Gives 8 for groups before lastIndex and 7 for the group at
                                // lastIndex; for example, with lastIndex 2 the scan covers 8, 8
                                // and then 7 slots.
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A slot counts when its low byte is below 128, and its value
                                    // index is group times 8 plus slot; for example, group 2, slot
                                    // 3 is index 19.
                                    if ((slots and 0xffL) < 128L) {
                                        (values[(group shl 3) + slot] as NodeState).forceRecompose = true
                                    }
                                    slots = slots shr 8
                                }
                                // The shorter last group ends the scan here, before the group ==
                                // lastIndex check below is reached.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    if (!root.isMeasurePending()) {
                        root.requestRemeasure()
                    }
                }
                Unit
            }
            7 -> {
                val node = target as ToggleNode
                node.listener.onToggle(!node.checked)
                Unit
            }
            8 -> {
                val manager = target as ModifierLocalManager
                manager.invalidated = false
                // Because consumers are collected in a set, a node reached from several removed or
                // inserted keys is refreshed only once, after both lists are processed.
                val set = HashSet<CompatNode>()
                val removedNodes = manager.removedNodes
                val removedContent = removedNodes.content
                val removedSize = removedNodes.size
                val removedKeys = manager.removedKeys
                // removedNodes and removedKeys are read as parallel lists, each index in one
                // pairing with the same index in the other, so removedKeys must hold at least
                // removedSize entries.
                for (index in 0 until removedSize) {
                    val layoutNode = removedContent[index] as LayoutNode
                    val key = removedKeys.content[index] as ModifierLocalKey
                    val head = layoutNode.nodes.head
                    // Only attached heads are searched; entries whose node is detached get no
                    // invalidation and are dropped by the clear below.
                    if (head.isAttached) {
                        ModifierLocalManager.invalidateConsumers(head, key, set)
                    }
                }
                removedNodes.clear()
                removedKeys.clear()
                val insertedNodes = manager.insertedNodes
                val insertedContent = insertedNodes.content
                val insertedSize = insertedNodes.size
                val insertedKeys = manager.insertedKeys
                for (index in 0 until insertedSize) {
                    val node = insertedContent[index] as CompatNode
                    val key = insertedKeys.content[index] as ModifierLocalKey
                    if (node.isAttached) {
                        ModifierLocalManager.invalidateConsumers(node, key, set)
                    }
                }
                insertedNodes.clear()
                insertedKeys.clear()
                for (node in set) {
                    node.refreshModifierLocals()
                }
                Unit
            }
            9 -> {
                val layoutDelegate = (target as LayoutNode).layoutDelegate
                layoutDelegate.measurePassDelegate.childDelegatesDirty = true
                val lookaheadPassDelegate = layoutDelegate.lookaheadPassDelegate
                if (lookaheadPassDelegate != null) {
                    lookaheadPassDelegate.childDelegatesDirty = true
                }
                Unit
            }
            10 -> target as ConfigValue
            11 -> {
                Transitions.start(target as TransitionState)
                Unit
            }
            12 -> (target as EffectState).currentValue()
            13 -> ScaledEffect(target as LayoutSpec, 0.0f)
            14 -> PackedSize((target as SizeProvider).packedSize())
            15 -> {
                CoroutineHelpers.cancel((target as PlatformSession).scope, null)
                Unit
            }
            16 -> {
                (target as PlatformHandle).current = null
                Unit
            }
            17 -> {
                // The target must be another SwitchLambda whose result is a File; any other result
                // fails the cast.
                val file = (target as SwitchLambda).invoke() as File
                val name = file.name
                // Checks the extension: for example, settings.preferences_pb passes, while
                // settings.pb throws IllegalStateException with this message before any path is
                // built.
                check(StringUtils.substringAfterLastDot(name, "") == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                val absoluteFile = file.absoluteFile
                FilePaths.fromFile(absoluteFile)
            }
            18 -> ((target as PathProducer).invoke() as FilePath).normalized()
            19 -> {
                val systemService = ((target as InputHost).view as View).context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            20 -> BaseInputConnection((target as InputConnectionHost).view, false)
            21 -> {
                val node = target as TextNode
                // Clears the substitution, then invalidates semantics, measurement and draw so all
                // three are recomputed without it; returns true.
                node.substitution = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                true
            }
            22 -> {
                val node = target as AnnotatedTextNode
                node.substitution = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                true
            }
            23 -> PackedOffset(((target as ValueState).value as PackedOffset).packedValue)
            24 -> {
                val dispatcher = target as PositionDispatcher
                // pending is cleared before dispatch, so any value that dispatch itself stores
                // there is kept rather than wiped afterwards.
                dispatcher.pending = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            25 -> {
                val state = target as PanelState
                // Reads the current value and writes its negation, so true becomes false; a
                // non-Boolean value fails the cast.
                val toggled = !(state.expanded.value as Boolean)
                state.expanded.value = toggled
                Unit
            }
            26 -> {
                (target as PanelNode).invalidateDraw()
                Unit
            }
            27 -> {
                // The cast only checks the target's type; the controller is not used otherwise.
                target as NavigationController
                NavigationInflater()
            }
            28 -> NavigationRoute(target as String)
            else -> {
                // Every kind above 28 and every negative kind reaches this branch; it launches
                // OverlayTask for this node in the node's own coroutine scope and returns without
                // waiting for it.
                val node = target as OverlayNode
                CoroutineHelpers.launch(node.coroutineScope(), null, null, OverlayTask(node, null), 3)
                Unit
            }
        }
}
