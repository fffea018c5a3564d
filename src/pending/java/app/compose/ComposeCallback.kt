/*
 * Implements a single one-argument function object whose behaviour is picked by the kind value
 * fixed at construction. Each branch casts the argument and the captured t, f1, f2 and f3 to the
 * types it needs, so a capture of the wrong type fails with ClassCastException only when the
 * callback is invoked. Branch 0 returns a new J_2 and branch 1 returns the result of I.A_2().
 * Every other branch returns Unit. Several branches write results back into Ref holders or state
 * objects that the creator can read afterwards.
 */
package app.compose

import W.Q0_2

import android.os.Bundle

import D.J_2
import D.M_2
import D.d0_2
import D.y0_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import v.P0_2
import v.R0_2

/**
 * One-argument callback with four captured values; [kind] selects the behaviour.
 */
class ComposeCallback(
    @JvmField val t: Any?,
    @JvmField val f1: Any?,
    @JvmField val f2: Any?,
    @JvmField val f3: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as W.F_2
                // The value built from f1, f2 and f3 is stored into the state's c field before the
                // same state is handed to J_2.
                val onDispose = D2.m_2(f1 as M_2, f2 as F0.f0_2, f3 as y0_2, 3)
                val state = t as d0_2
                state.c = onDispose
                J_2(1, state)
            }

            1 -> {
                p1 as W.F_2
                val state = t as I.i0_2
                // When state.b() returns false, only I.A_2() runs, and state.e keeps its previous
                // value.
                if (state.b()) {
                    // The reference is handed to I.m_2 while still empty and is filled only once
                    // the X0.D_2 instance exists below, so the object built from it holds a handle
                    // to a session that is created afterwards.
                    val sessionRef = Ref.ObjectRef<X0.D_2>()
                    val callbacks = I.m_2(state.d, state.v, sessionRef, 3)
                    val inputService = f1 as X0.y_2
                    val platformService = inputService.a
                    // platformService.f runs before the new X0.D_2 is created. So inputService.b,
                    // sessionRef and state.e are updated only after that call returns, and they
                    // are not updated at all if it throws.
                    platformService.f(f2 as X0.x_2, f3 as X0.k_2, callbacks, state.w)
                    val session = X0.D_2(inputService, platformService)
                    inputService.b.set(session)
                    sessionRef.element = session
                    state.e = session
                }
                I.A_2()
            }

            2 -> {
                // The Boolean flag is raised before f1.a is called, so it is already true even if
                // that call throws.
                val entry = p1 as S1.k_2
                (t as Ref.BooleanRef).element = true
                val restored = c4.v_2.e
                (f1 as S1.F_2).a(f2 as S1.z_2, f3 as Bundle?, entry, restored)
                Unit
            }

            3 -> {
                val coordinates = p1 as F0.r_2
                // The bounds of the given coordinates feed t and f1 from their a and b values. The
                // ancestor reached through two k() calls and q() feeds f2 and f3 from its c and b
                // values.
                val bounds = F0.c0_2.e(coordinates)
                (t as W.b0_2).j(bounds.a)
                (f1 as W.b0_2).j(bounds.b)
                val ancestor = coordinates.k()?.k()?.q()
                // If either k() returns null or q() yields null, f2 and f3 keep whatever they held
                // before.
                if (ancestor != null) {
                    val ancestorBounds = F0.c0_2.e(ancestor)
                    (f2 as W.b0_2).j(ancestorBounds.c)
                    (f3 as W.b0_2).j(ancestorBounds.b)
                }
                Unit
            }

            4 -> {
                val scope = p1 as s.l_2
                val animatable = t as s.d_2
                s.e_2.r(scope, animatable.c)
                val valueState = scope.e
                val clamped = s.d_2.a(animatable, valueState.value)
                // Only a result from s.d_2.a that differs from the current value is written to
                // both animatable.c.f and f1.f. That write is followed by scope.a() and by raising
                // the f3 flag.
                val unchanged = clamped == valueState.value
                val onUpdate = f2 as ((Any?) -> Any?)?
                if (!unchanged) {
                    animatable.c.f.value = clamped
                    (f1 as s.n_2).f.value = clamped
                    onUpdate?.invoke(animatable)
                    scope.a()
                    (f3 as Ref.BooleanRef).element = true
                } else {
                    // onUpdate runs in both branches, so the animatable is reported even when
                    // nothing changed. A null f2 skips the call.
                    onUpdate?.invoke(animatable)
                }
                Unit
            }

            5 -> {
                // playTime is the frame time unless t holds a non-null override, while the reset
                // below always uses the real frame time.
                val frameTime = (p1 as Number).toLong()
                val overrideState = (t as W.X_2).value as Q0_2?
                val playTime = if (overrideState != null) (overrideState.value as Number).toLong() else frameTime
                val transition = f1 as s.K_2
                val startTime = transition.c
                val animations = transition.a
                val scope = f3 as G4.C_2
                val durationScale = f2 as Ref.FloatRef
                // Restart timing on the first frame or when the duration scale changed
                if (startTime == Long.MIN_VALUE || durationScale.element != s.e_2.n(scope.o())) {
                    // When c equals Long.MIN_VALUE or the scale differs, c is reset and every
                    // animation's k is set, so each one takes a new origin on the next
                    // non-zero-scale frame.
                    transition.c = frameTime
                    val content = animations.e
                    val size = animations.g
                    for (index in 0 until size) {
                        (content[index] as s.H_2).k = true
                    }
                    durationScale.element = s.e_2.n(scope.o())
                }
                val scale = durationScale.element
                // With a scale of exactly zero, no time is computed and each h takes i.c directly.
                // transition.d is not touched on this path.
                if (scale == 0.0f) {
                    // Zero scale: jump every animation straight to its target
                    val content = animations.e
                    val size = animations.g
                    for (index in 0 until size) {
                        val state = content[index] as s.H_2
                        val target = state.i.c
                        state.h.value = target
                        state.k = true
                    }
                } else {
                    // Elapsed play time is divided by the scale and truncated. For example,
                    // playTime 1000, start 200 and scale 2.0 give 400.
                    val scaledTime = ((playTime - transition.c) / scale).toLong()
                    val content = animations.e
                    val size = animations.g
                    var allFinished = true
                    for (index in 0 until size) {
                        val state = content[index] as s.H_2
                        // Animations whose j is already true are skipped and count as finished.
                        if (!state.j) {
                            val owner = state.m
                            owner.b.value = false
                            // A set k makes the current scaled time the new origin in l, so
                            // elapsed starts from 0 on this frame.
                            if (state.k) {
                                state.k = false
                                state.l = scaledTime
                            }
                            val elapsed = scaledTime - state.l
                            state.h.value = state.i.b(elapsed)
                            state.j = state.i.g(elapsed)
                        }
                        if (!state.j) {
                            allFinished = false
                        }
                    }
                    // transition.d ends up true while any animation is unfinished, and false when
                    // all have finished or the list is empty.
                    transition.d.value = !allFinished
                }
                Unit
            }

            6 -> {
                val scope = p1 as s.l_2
                val current = (scope.e.value as Number).toFloat()
                val previous = t as Ref.FloatRef
                val delta = current - previous.element
                // f1.a receives the change since the last frame, and previous then moves to the
                // current value however much was consumed.
                val consumed = (f1 as P0_2).a(delta)
                previous.element = (scope.e.value as Number).toFloat()
                val velocity = (scope.a.b.c(scope.f) as Number).toFloat()
                (f2 as Ref.FloatRef).element = velocity
                // A gap above 0.5 between the offered and consumed delta calls scope.a(). For
                // example, delta 10 with 9 consumed gives a gap of 1 and triggers it, while 9.6
                // consumed does not.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.a()
                }
                // f3 is only cast here, so a capture of the wrong type throws at this point.
                f3 as v.l_2
                Unit
            }

            else -> {
                val scope = p1 as s.l_2
                val current = (scope.e.value as Number).toFloat()
                val previous = t as Ref.FloatRef
                val delta = current - previous.element
                // When v.a0_2.a(delta) is false, the delta goes to X1.b_2.a and the leftover is
                // tested again. A false result there calls scope.a() and returns without updating
                // previous or consulting f3.
                if (!v.a0_2.a(delta)) {
                    val scrollScope = f2 as R0_2
                    if (!v.a0_2.a(delta - X1.b_2.a(f1 as X1.b_2, scrollScope, delta))) {
                        scope.a()
                        return Unit
                    }
                    // previous advances by the full delta only when the leftover check passes.
                    previous.element += delta
                }
                // f3.c sees the accumulated value on every path that does not return early,
                // including when the first check skipped the delta.
                if ((f3 as I.z0_2).c(previous.element) as Boolean) {
                    scope.a()
                }
                Unit
            }
        }
    }
}
