/*
 * Advances a scroll by one animation frame toward item direction. It clamps the animation value by
 * threshold and scrolls by whatever part of that value velocityRef has not yet recorded. It calls
 * the animation scope's a() when the scroll falls short, when the value passes maxVelocity, or
 * when the item is overshot. It throws TargetReachedException once the item is visible and not
 * overshot.
 */
package app.compose

import kotlin.jvm.internal.Ref

/** Per-frame step while animating a scroll towards the item at [direction]. */
class DecayStepLambda(
    val scrollScope: B.z_2,
    val direction: Int,
    val threshold: Float,
    val velocityRef: Ref.FloatRef,
    val wasAtLimit: Ref.BooleanRef,
    val reverse: Boolean,
    val maxVelocity: Float,
    val edgeState: Ref.IntRef,
    val edgeDistance: Int,
    val stateHolder: Ref.ObjectRef<*>
) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        val animationScope = scope as s.l_2
        val targetVisible = ScrollToItemAnimation.isTargetVisible(scrollScope, direction)
        if (!targetVisible) {
            // bounded is min(threshold, current) for a positive threshold and max(threshold,
            // current) otherwise. For example, threshold 100 gives 40 for current 40 and 100 for
            // current 150.
            var bounded = threshold
            if (bounded > 0.0f) {
                val current = (animationScope.e.getValue() as Number).toFloat()
                if (!(current > bounded)) {
                    bounded = current
                }
            } else {
                val current = (animationScope.e.getValue() as Number).toFloat()
                if (!(current < bounded)) {
                    bounded = current
                }
            }
            // velocityRef holds the sum of all earlier deltas, so bounded 40 after 25 already
            // applied gives a delta of 15.
            val delta = bounded - velocityRef.element
            val consumed = scrollScope.a(delta)
            if (!ScrollToItemAnimation.isTargetVisible(scrollScope, direction) &&
                !ScrollToItemAnimation.isOvershot(reverse, scrollScope, direction)
            ) {
                // The scroll could not consume the whole step: stop here.
                if (delta != consumed) {
                    animationScope.a()
                    wasAtLimit.element = false
                    return
                }
                velocityRef.element += delta
                if (reverse) {
                    if ((animationScope.e.getValue() as Number).toFloat() > maxVelocity) {
                        animationScope.a()
                    }
                } else if ((animationScope.e.getValue() as Number).toFloat() < -maxVelocity) {
                    animationScope.a()
                }
                // After repeated passes, jump close to the target instead of scrolling the whole way.
                if (reverse) {
                    // For example, direction 50, edgeDistance 10 and e() 20 give 30 > 10, so f(40)
                    // is called.
                    if (edgeState.element >= 2 && direction - scrollScope.e() > edgeDistance) {
                        scrollScope.f(direction - edgeDistance)
                    }
                } else if (edgeState.element >= 2 && scrollScope.c() - direction > edgeDistance) {
                    scrollScope.f(edgeDistance + direction)
                }
            }
        }
        // This check also runs when the item was visible on entry, so an overshoot is snapped back
        // with f(direction) before any TargetReachedException.
        if (ScrollToItemAnimation.isOvershot(reverse, scrollScope, direction)) {
            scrollScope.f(direction)
            wasAtLimit.element = false
            animationScope.a()
        } else if (ScrollToItemAnimation.isTargetVisible(scrollScope, direction)) {
            val offset = scrollScope.b(direction)
            throw TargetReachedException(offset, stateHolder.element as s.n_2)
        }
    }
}
