package app.config

import android.app.Activity
import app.billing.BillingClient
import kotlinx.coroutines.flow.StateFlow

/** The app's premium state, as the billing answers it (the one place that does). */
class AppConfig {
    /**
     * A getter, so each read returns BillingClient's flow rather than a stored copy.
     */
    val isPro: StateFlow<Boolean> get() = BillingClient.isPro

    /** Buys premium from [activity]; true when bought. */
    fun purchase(activity: Activity?): Boolean = BillingClient.purchase(activity)
}
