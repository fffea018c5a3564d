package app.util

import android.content.res.Configuration

/** Whether this configuration is in portrait orientation (as Helpers.Companion.isPortrait in the pending copy). */
fun Configuration.isPortrait() = orientation == Configuration.ORIENTATION_PORTRAIT
