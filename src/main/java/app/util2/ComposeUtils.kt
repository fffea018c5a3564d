package app.util2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LockOpen
import androidx.compose.ui.graphics.vector.ImageVector

/** The unlock-premium icon: an open padlock. */
val unlockIcon: ImageVector get() = Icons.Outlined.LockOpen
