/*
 * Each instance holds a branch number and two stored objects, and calling it runs one short action
 * chosen by that number. The actions remove a configuration listener, pass an argument to a
 * function, set Compose state and navigate, build kotlinx.serialization descriptors or
 * alternative-name maps, launch coroutine jobs, or reset the overview's UI state. The stored
 * objects are cast only when the instance is invoked, so a kind paired with the wrong object types
 * fails then with ClassCastException, not when it is built. Kinds 0 to 13 are matched explicitly,
 * and every other value, negative ones included, runs the overview reset.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.goodtime.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import app.ui.message.MessageFollowUpJob
import app.ui.message.MessageStartJob
import app.ui.message.MessageStateJob
import app.ui.message.MessageViewModel
import com.apps.adrcotfas.goodtime.MainActivity
import events.DispatchJob
import events.EventDispatcher
import events.IndexEvent
import java.time.DayOfWeek
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.namingStrategy
import kotlinx.serialization.SealedClassSerializer
import app.sheet.MainDest
import app.sheet.LabelsDest
import overview.OverviewViewModel

/**
 * Argument-less lambda bodies, selected by [kind].
 */
class ActionThunk(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    /**
     * Takes no arguments, so every input comes from first and second as fixed at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (kind) {
            // ConfigurationObserver passes this branch to awaitClose, so the listener it
            // registered is removed once that producer closes or is cancelled.
            0 -> {
                (first as ComponentActivity).removeOnConfigurationChangedListener(second as ConfigurationConsumer)
                return Unit
            }
            // Kinds 1 and 2 do the same thing: call first with second as its only argument and
            // drop the result.
            1 -> {
                (first as (Any?) -> Any?).invoke(second)
                return Unit
            }
            2 -> {
                (first as (Any?) -> Any?).invoke(second)
                return Unit
            }
            3 -> {
                (first as MainActivity).updateFlag(true)
                (second as MutableState<Boolean>).value = true
                return Unit
            }
            // The builder block adds no elements, so the descriptor has the name in first, the
            // sealed kind and zero elements.
            4 -> {
                val kindData = PolymorphicKind.SEALED
                val typeParameters = emptyArray<SerialDescriptor>()
                val serializer = second as SealedClassSerializer<*>
                return buildSerialDescriptor(first as String, kindData, *typeParameters) { }
            }
            // Builds an enum descriptor with one element per constant, in array order; an enum
            // with three constants gives elementsCount 3, with the constant names as element
            // names.
            5 -> {
                val serializer = first as EnumSerializer<*>
                // The values are private to the library class (Kotlin makes no accessor for them).
                val values = EnumSerializer::class.java.getDeclaredField("values").apply { isAccessible = true }.get(serializer) as Array<out Enum<*>>
                val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(second as String, values.size)
                for (value in values) {
                    // The false argument marks each constant as a required element, not an
                    // optional one.
                    descriptor.addElement(value.name, false)
                }
                return descriptor
            }
            // Same as kind 4 except that the descriptor has the object kind.
            6 -> {
                val kindField = StructureKind.OBJECT
                val typeParameters = emptyArray<SerialDescriptor>()
                val serializer = second as ObjectSerializer<*>
                return buildSerialDescriptor(first as String, kindField, *typeParameters) { }
            }
            // For example, element 0 with names "a" and "b" and element 1 with "c" give {a=0, b=0,
            // c=1}; if element 1 also listed "a", a JsonException naming both elements is thrown.
            7 -> {
                // Maps every alternative element name to its element index, rejecting duplicates
                val map: MutableMap<String, Int> = LinkedHashMap()
                val json = second as Json
                val descriptor = first as SerialDescriptor
                descriptor.namingStrategy(json)
                val count = descriptor.elementsCount
                for (i in 0 until count) {
                    val annotations = ArrayList<Any?>()
                    for (annotation in descriptor.getElementAnnotations(i)) {
                        if (annotation is JsonNames) {
                            annotations.add(annotation)
                        }
                    }
                    // A JsonNames annotation is used only when it is the only one on the element.
                    // With none or several, the element adds no names.
                    val jsonNames = (if (annotations.size == 1) annotations[0] else null) as JsonNames?
                    if (jsonNames != null) {
                        val names: Array<out String>? = jsonNames.names
                        if (names != null) {
                            for (name in names) {
                                val entity = if (descriptor.kind == SerialKind.ENUM) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // Any name seen before throws, even one repeated within the same
                                // element's list.
                                if (map.containsKey(name)) {
                                    throw JsonException(
                                        "The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(i) +
                                            " is already one of the names for " + entity + " " +
                                            descriptor.getElementName(map.getValue(name)) + " in " + descriptor
                                    )
                                }
                                map[name] = i
                            }
                        }
                    }
                }
                // A non-empty result keeps the LinkedHashMap's insertion order; with no names the
                // shared empty map is returned.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            // The haptic pulse fires before navigation to the labels destination.
            8 -> {
                (first as HapticFeedback).performHapticFeedback(HapticFeedbackType.TextHandleMove)
                (second as NavController).navigate(LabelsDest)
                return Unit
            }
            // Navigates to the main destination first, then clears the boolean state held in
            // second.
            9 -> {
                (first as NavController).navigate(MainDest)
                (second as MutableState<Boolean>).value = false
                return Unit
            }
            10 -> {
                // The job is launched in the caller's scope, and the Job that launch returns is
                // not kept, so it cannot be cancelled from here.
                val job = MessageStateJob(second as ScrollState, null)
                (first as CoroutineScope).launch(block = job)
                return Unit
            }
            11 -> {
                val viewModel = first as MessageViewModel
                // Both jobs are launched in the view model's own scope, and second is then invoked
                // without waiting for either of them.
                viewModel.viewModelScope.launch(block = MessageStartJob(viewModel, null))
                viewModel.viewModelScope.launch(block = MessageFollowUpJob(viewModel, null))
                (second as () -> Any?).invoke()
                return Unit
            }
            12 -> {
                // The IntRef is read when invoke runs, so the value dispatched is whatever the
                // shared ref holds at that moment.
                val value = (second as Ref.IntRef).element
                val dispatcher = first as EventDispatcher
                val event = IndexEvent(value, false)
                dispatcher.scope.launch(block = DispatchJob(dispatcher, event, null))
                return Unit
            }
            13 -> {
                // A null day throws NullPointerException here, before the callback is reached.
                val day = (second as DayOfWeek?)!!
                (first as (DayOfWeek) -> Any?).invoke(day)
                return Unit
            }
            else -> {
                // placeholdersBefore counts items that are not loaded ahead of the loaded
                // snapshot; with 20 such items, the reset position is 20.
                val position = (second as LazyPagingItems<*>).itemSnapshotList.placeholdersBefore
                val viewModel = first as OverviewViewModel
                // MutableStateFlow.update can run the lambda more than once if another writer gets
                // in first, and the lambda only computes a copy from it.
                viewModel.uiState.update {
                    it.copy(
                        selection = emptyList(),
                        exclusions = emptyList(),
                        position = position,
                        isReset = true
                    )
                }
                return Unit
            }
        }
    }
}
