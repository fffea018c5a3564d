package app.util

import android.content.res.Configuration

/** The first commit's `Configuration.isPortrait()` (Helpers.Companion.isPortrait in the pending copy). */
fun Configuration.isPortrait() = orientation == Configuration.ORIENTATION_PORTRAIT
