// Stand-in for the store's billing library ("pro" is a purchase): there is no store here, so the app
// stays unpaid; a purchase never completes. Only a test's own call (setProForTest) changes the answer.
package app.billing

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object BillingClient {
    private val pro = MutableStateFlow(false)

    /** Whether premium is bought. */
    val isPro: StateFlow<Boolean> get() = pro

    /** Starts buying premium from [activity]; with no store it does not complete: false. */
    fun purchase(activity: Activity?): Boolean = false

    /** For tests only. */
    fun setProForTest(value: Boolean) {
        pro.value = value
    }
}
