package app.navigation

import android.content.Context

import androidx.compose.material3.Icon

import androidx.compose.material3.SnackbarHost

import androidx.compose.material3.SnackbarHostState

import androidx.compose.runtime.Composable

import androidx.compose.runtime.Composer

import androidx.compose.runtime.internal.ComposableLambda

import app.util2.unlockIcon

import com.apps.adrcotfas.goodtime.R

/**
 * content is untyped and each kind casts it when invoked. Frame builds kind 1 with a Context; kind
 * 0 needs a SnackbarHostState.
 */
class ComposeLambda(@JvmField val kind: Int, @JvmField val content: Any?) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // kind selects the body. 0 treats content as a SnackbarHostState; any other value treats it as
        // a Context and draws the unlock icon.
        when (kind) {
            0 -> {
                // Low two bits equal to 2 means no input changed. If the composer is also
                // skipping, the previous output is kept and nothing is emitted.
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()

                        return Unit
                    }
                }

                // Content that is not a SnackbarHostState throws ClassCastException here, only
                // after the skip check.
                val model = this.content as SnackbarHostState

                (snackbarHost as ComposableLambda).invoke(model, composer, 6)

                return Unit
            }

            else -> {
                // Same skip rule as kind 0; a skipped call leaves the icon drawn last time in
                // place.
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()

                        return Unit
                    }
                }

                // Casting fails if this instance was built with a non-Context content.
                val context = this.content as Context

                // The label is fetched from the Context on every invocation that is not skipped.
                (unlockPremiumIcon as ComposableLambda).invoke(context.getString(R.string.unlock_premium), composer, 0)

                return Unit
            }
        }
    }
}

/** Kind 0's body: the host that shows the snackbars of its state. */
private val snackbarHost: @Composable (SnackbarHostState) -> Unit = { model -> SnackbarHost(model) }

/** Kind 1's body: the unlock icon with its description. */
private val unlockPremiumIcon: @Composable (String) -> Unit = { description -> Icon(unlockIcon, description) }
