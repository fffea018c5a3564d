package app.goodtime.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.compose.UnaryLambda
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
import navigation.DismissRoute
import navigation.LongPressRoute
import overview.OverviewViewModel

/**
 * Argument-less lambda bodies, selected by [kind].
 */
class ActionThunk(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                (first as ComponentActivity).removeOnConfigurationChangedListener(second as ConfigurationConsumer)
                return Unit
            }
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
            4 -> {
                val kindData = Y4.c_2.g
                val typeParameters = emptyArray<Y4.g_2>()
                val serializer = second as W4.f_2
                return u2.y_2.C(first as String, kindData, typeParameters, W4.e_2(serializer, 0))
            }
            5 -> {
                val serializer = first as a5.y_2
                val values = serializer.a
                val descriptor: a5.d0_2 = a5.x_2(second as String, values.size)
                for (value in values) {
                    descriptor.l(value.name, false)
                }
                return descriptor
            }
            6 -> {
                val kindField = Y4.m_2.i
                val typeParameters = emptyArray<Y4.g_2>()
                val serializer = second as a5.Y_2
                return u2.y_2.C(first as String, kindField, typeParameters, UnaryLambda(8, serializer))
            }
            7 -> {
                // Maps every alternative element name to its element index, rejecting duplicates
                val map: MutableMap<String, Int> = LinkedHashMap()
                val json = second as b5.c_2
                val descriptor = first as Y4.g_2
                c5.j.n(descriptor, json)
                val count = descriptor.d()
                for (i in 0 until count) {
                    val annotations = ArrayList<Any?>()
                    for (annotation in descriptor.i(i)) {
                        if (annotation is b5.u_2) {
                            annotations.add(annotation)
                        }
                    }
                    // A b5.u_2 annotation is used only when it is the only one on the element.
                    // With none or several, the element adds no names.
                    val jsonNames = (if (annotations.size == 1) annotations[0] else null) as b5.u_2?
                    if (jsonNames != null) {
                        val names: Array<out String>? = jsonNames.names
                        if (names != null) {
                            for (name in names) {
                                // The wording of the error depends on the descriptor's kind.
                                val entity = if (descriptor.c() == Y4.l_2.f) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // A name already present throws. This covers a name repeated on
                                // the same element as well as one shared with an earlier element.
                                if (map.containsKey(name)) {
                                    throw W4.k_2(
                                        "The suggested name '" + name + "' for " + entity + " " + descriptor.e(i) +
                                            " is already one of the names for " + entity + " " +
                                            descriptor.e(map.getValue(name)) + " in " + descriptor
                                    )
                                }
                                map[name] = i
                            }
                        }
                    }
                }
                // An empty result is returned as emptyMap() rather than the mutable map.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            8 -> {
                (first as x0.a_2).a(9)
                S1.F_2.n(second as S1.F_2, LongPressRoute, null, 6)
                return Unit
            }
            9 -> {
                S1.F_2.n(first as S1.F_2, DismissRoute, null, 6)
                (second as MutableState<Boolean>).value = false
                return Unit
            }
            10 -> {
                val job = MessageStateJob(second as E.d_2, null)
                (first as CoroutineScope).launch(block = job)
                return Unit
            }
            11 -> {
                val viewModel = first as MessageViewModel
                // Both jobs run in viewModelScope, so they are cancelled when the view model is
                // cleared. They are launched before the callback runs.
                viewModel.viewModelScope.launch(block = MessageStartJob(viewModel, null))
                viewModel.viewModelScope.launch(block = MessageFollowUpJob(viewModel, null))
                (second as () -> Any?).invoke()
                return Unit
            }
            12 -> {
                // The value is read when the thunk runs, not when it was created.
                val value = (second as Ref.IntRef).element
                val dispatcher = first as EventDispatcher
                val event = IndexEvent(value, false)
                dispatcher.scope.launch(block = DispatchJob(dispatcher, event, null))
                return Unit
            }
            13 -> {
                // A null day throws here.
                val day = (second as DayOfWeek?)!!
                (first as (DayOfWeek) -> Any?).invoke(day)
                return Unit
            }
            else -> {
                val position = ((second as W1.c_2).c.value as V1.n_2).a()
                val viewModel = first as OverviewViewModel
                // update retries the lambda if the state changes meanwhile, so it must stay free
                // of side effects.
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
