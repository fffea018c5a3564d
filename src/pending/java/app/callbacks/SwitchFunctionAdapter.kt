/*
 * Routes each call to one member of the stored receiver, chosen by the kind value, after casting
 * the receiver and the single argument to the types that branch expects. The branches cover
 * several jobs: turning hardware key events into text commits or mapped key actions, moving focus
 * between views, turning values into labels through enum or int descriptors, and broadcasting
 * table invalidations to observers. Others launch view-model updates in coroutines, or cancel
 * recorded presses when a click node deactivates. The receiver is fixed at construction, so the
 * same object answers every call. A receiver or argument of the wrong type fails with a cast
 * exception.
 */
package app.callbacks

import android.os.RemoteException
import android.util.Log
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.Q
import java.time.DayOfWeek
import kotlin.jvm.internal.i_2
import actions.ChartAction
import actions.ClickAction
import builders.SetAccumulator
import chart.ChartViewModel
import editing.TextCommit
import focus.FocusDirectionEvent
import focus.FocusFlowUtils
import format.ConvertResult
import format.EnumDescriptor
import format.IntDescriptor
import format.ValueConverter
import formatting.EnumConverter
import gestures.ClickHandlerNode
import graphics.RectUtils
import interaction.PressEvent
import invalidation.InvalidationClient
import invalidation.ObserverEntry
import invalidation.ObserverRegistry
import items.ItemViewModel
import keys.KeyEventHolder
import keys.KeyEventUtils
import listing.Lists
import logging.LogLevel
import logging.LoggerConfig
import model.Item
import app.sheet.NotesViewModel
import platform.FocusableView
import platform.MessageBuilder
import ranges.TextRangeUtils
import selection.EditorState
import sets.SetFactories
import app.refresh.SettingsViewModel
import text.StringHelpers
import flow.KeyInputHandler
import util.CollectionHelpers
import util.EmptyCollection
import values.FieldValue

// Each branch handles one bound function reference, selected by kind.
class SwitchFunctionAdapter(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int) : i_2(arity, flags, owner, receiver, name, signature), ChartAction {
  /**
   * Any kind above 16 falls through to the last branch, which treats the receiver as a
   * ChartViewModel.
   */
  override fun invoke(p0: Any?): Any? = when(kind) {
  0 ->{ (receiver as FlowCollectorAdapter).onError(p0 as Throwable); Unit }
  1 -> {
    val keyEvent = (p0 as KeyEventHolder).nativeKeyEvent
    val keyInputHandler = receiver as KeyInputHandler
    val textCommit =
      with(keyInputHandler) {
        // Only key-down events with a non-control character yield text; every other event leaves
        // textCommit null and goes to the key-mapping path below.
        if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) with(deadKeyState) {
          val unicodeChar = keyEvent.unicodeChar
          // A dead-key character produces no text; its accent is kept so that the next key can
          // combine with it.
          if (unicodeChar and KeyCharacterMap.COMBINING_ACCENT != 0) {
            pendingAccent = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
            null
          } else {
            val codePoint =
              pendingAccent?.let {
                // The pending accent is cleared before combining, so it is used at most once even
                // when the combination fails.
                pendingAccent = null
                val deadChar = KeyCharacterMap.getDeadChar(it, unicodeChar)
                // getDeadChar returns 0 when the accent and character do not combine; takeIf turns
                // that into null, so the elvis falls back to the plain typed character.
                deadChar.takeIf { combined -> combined != 0 }
              } ?: unicodeChar
            // Builds a one-code-point string with a new cursor position of 1.
            codePoint?.let { TextCommit(StringBuilder().appendCodePoint(it).toString(), 1) }
          }
        } else null
      }
    val selectionHolder = keyInputHandler.selectionHolder
    val editable = keyInputHandler.editable

    // Typed text is applied only when the field is editable; the branch then returns true to mark
    // the event consumed, otherwise false.
    if (textCommit != null) when {
      editable -> {
        keyInputHandler.applyCommands(Lists.of(textCommit))
        selectionHolder.cachedPosition = null
        true
      } else -> false
    } else {
      val action = KeyEventUtils.eventType(keyEvent)
      // Only events whose type is 2 are looked up in the key mapping.
      if (action == 2) {
        val keyAction = keyInputHandler.keyMapping.actionFor(keyEvent)
        // Actions that edit text are refused on a non-editable field, while other mapped actions
        // still run.
        if (keyAction != null && (!keyAction.editsText || editable)) {
          var handled = true
          // The lambda captures handled and clears it when runKeyAction reports failure.
          val runner: (EditorState) -> Unit = { state -> if (!keyInputHandler.runKeyAction(keyAction, state)) handled = false }
          val layout = keyInputHandler.layoutState.currentLayout()
          val value = keyInputHandler.value
          val composition = keyInputHandler.composition
          val editorState = EditorState(value, composition, layout, selectionHolder)
          runner(editorState)
          // onValueChange fires only when the text or the selection actually changed, so unchanged
          // states are not re-sent.
          if (!TextRangeUtils.equal(editorState.selection, value.selection) || editorState.text != value.text)
            keyInputHandler.onValueChange.invoke(value.copy(editorState.text, editorState.selection))
          // The session is marked edited whenever an action ran, even if nothing changed.
          keyInputHandler.editSession?.edited = true
          handled
        } else false
      } else false
    }
  }
  // The listener is added only if absent, so repeated calls do not register it twice.
  2 ->{ val action = p0 as ClickAction; val listeners = (receiver as FocusableView).applyListeners; if (listeners.indexOf(action) < 0) listeners.add(action); Unit }
  3 ->{
    val focusDirection = (p0 as FocusDirectionEvent).value
    val focusableView = receiver as FocusableView
    // Direction values 7 and 8 are not searched and return false.
    if (focusDirection != 7 && focusDirection != 8) {
      // A direction with no Android equivalent throws instead of returning false.
      val direction = (FocusFlowUtils.toAndroidDirection(focusDirection) ?: throw IllegalStateException("Invalid focus direction")).toInt()
      val rect = focusableView.focusedRect()?.let { RectUtils.toAndroidRect(it) }
      val focusFinder = FocusFinder.getInstance()
      // Without a focused rectangle the search starts from the currently focused child; otherwise
      // it starts from the rectangle.
      val view = if (rect == null) focusFinder.findNextFocus(focusableView, focusableView.findFocus(), direction) else focusFinder.findNextFocusFromRect(focusableView, rect, direction)
      // Returns true only when a target view exists and accepts focus.
      if (view != null) FocusFlowUtils.requestFocus(view, direction, rect) else false
    } else false
  }
  4 -> (receiver as ValueConverter).convert(p0) as FieldValue?
  5 -> {
    val converter = receiver as EnumConverter
    with(converter) {
      val enumDescriptor = descriptor
      val value = enumDescriptor.accessor.read(p0)
      // A value with no entry in names falls back to the message that MessageBuilder.finish
      // returns.
      val name = (names as Map<*, *>).get(enumDescriptor.accessor.read(p0)) as String?
      val valueName = enumDescriptor.name
      name ?: MessageBuilder.finish(StringBuilder("The value ").append(value).append(" of "), valueName, " does not have a corresponding string representation")
    }
  }
  6 -> {
    val intDescriptor = receiver as IntDescriptor
    with(intDescriptor) {
      val rangeStart = descriptor.minValue
      val value = (descriptor.accessor.read(p0) as Number).toInt()
      // Labels are indexed from minValue: with minValue 1, the value 3 reads labels[2].
      val index = value - rangeStart
      CollectionHelpers.elementOrNull(index, labels) as String? ?: MessageBuilder.finish(MessageBuilder.begin("The value ", value, " of "), descriptor.name, " does not have a corresponding string representation")
    }
  }
  7 -> (receiver as ValueConverter).property.get(p0)
  8 -> (receiver as ConvertResult).format(p0)
  // The cast is the only check; the branch always returns true.
  9 -> { (receiver as EnumDescriptor); true }
  10 -> (receiver as ValueConverter).convert(p0) as Int?
  11 -> (receiver as ValueConverter).convert(p0) as Int?
  12 -> {
    val set = p0 as Set<Int>
    val registry = receiver as ObserverRegistry
    val lock = registry.lock
    // Observers are copied while the lock is held, so the remote calls below run outside it.
    lock.lock()
    val observers = try {
      CollectionHelpers.copyOf(registry.observers.values)
    } finally {
      lock.unlock()
    }
    for (entry in observers as Iterable<ObserverEntry>) {
      val tableIds = entry.tableIds
      val length = tableIds.size
      var tables: Any = EmptyCollection.INSTANCE
      // Empty tableIds give an empty set. A single id reuses singleTableSet. Otherwise the names
      // at matching positions are collected: ids [4, 7] with set {7} give {tableNames[1]}.
      if (length != 0) {
        if (length != 1) {
          val builder = SetAccumulator()
          var i = 0
          for (tableId in tableIds) {
            val next = i + 1
            if (set.contains(tableId)) builder.add(entry.tableNames[i])
            i = next
          }
          tables = SetFactories.build(builder)
        } else if (set.contains(tableIds[0])) {
          tables = entry.singleTableSet
        }
      }
      if (!(tables as Collection<*>).isEmpty()) {
        val client = entry.callback.target as InvalidationClient
        // Stopped clients are skipped without a broadcast.
        if (client.stopped.get()) continue
        try {
          client.service?.broadcastInvalidation(client.clientId, (tables as Collection<String>).toTypedArray())
        } catch (e: RemoteException) {
          // A failed remote call is only logged, so the remaining observers are still notified.
          Log.w("ROOM", "Cannot broadcast invalidation", e)
        }
      }
    }
    Unit
  }
  13 -> { val item = p0 as Item; val viewModel = receiver as ItemViewModel; Q.j(viewModel).launch { viewModel.process(item) }; Unit }
  14 -> {
    val input = p0 as String
    val viewModel = receiver as NotesViewModel
    val repository = viewModel.repository
    // Empty input is ignored; otherwise the trimmed text is saved.
    if (input.length > 0) {
      val notes = StringHelpers.trimmed(input).toString()
      val store = repository.store
      val logger = store.logger
      val tag = logger.tag()
      val level = LogLevel.Verbose
      // The verbose line is logged only when the configured minimum level allows Verbose.
      if ((logger.config as LoggerConfig).minLevel() <= level) {
        logger.log(level, tag, "Updating the notes", null)
      }
      store.scope.launch { store.saveNotes(notes) }
    }
    Unit
  }
  15 -> { val day = p0 as DayOfWeek; val viewModel = receiver as SettingsViewModel; Q.j(viewModel).launch { viewModel.updateFirstDayOfWeek(day) }; Unit }
  16 -> {
    val activated = p0 as Boolean
    val node = receiver as ClickHandlerNode
    // Deactivation cancels every recorded press before clearing the map and calling onDeactivated.
    if (activated) node.onActivated() else {
      val source = node.interactionSource
      val pressEvents = node.pressEvents
      if (source != null) {
        val values = pressEvents.valueSlots
        val metadata = pressEvents.metadata
        // The last metadata word is not scanned, so with fewer than two words lastGroup is
        // negative and the scan is skipped.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
          var group = 0
          // Walks the occupied slots of each 8-slot metadata word.
          while (true) {
            var slots = metadata[group]
            // A word is skipped when every byte has its high bit set and low bit clear, meaning
            // none of its slots is occupied.
            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
              // Groups before lastGroup visit all 8 slots, while lastGroup visits 7; with
              // lastGroup 2, groups 0 and 1 visit 8 and group 2 visits 7.
              val count = 8 - ((group - lastGroup).inv() ushr 31)
              for (j in 0 until count) {
                // A low byte under 128 marks an occupied slot, whose value sits at group * 8 + j.
                if ((slots and 0xffL) < 128L) {
                  val press = values[(group shl 3) + j] as PressEvent
                  node.nodeScope().launch { node.cancelPress(press) }
                }
                slots = slots shr 8
              }
              // The scan stops after a partial group, which can only be the last one.
              if (count != 8) break
            }
            if (group == lastGroup) break
            group++
          }
        }
      }
      // Cancellation coroutines are launched before the map is cleared, and each keeps its own
      // press reference.
      pressEvents.clear()
      node.onDeactivated()
    }
    Unit
  }
  else -> { val enabled = p0 as Boolean; val viewModel = receiver as ChartViewModel; Q.j(viewModel).launch { viewModel.updateSetting(enabled) }; Unit }
  }
}
