package app.breaks

/** Notification permission; stored by ordinal (PermissionStateWriter), so never reorder. */
enum class PermissionState { NOT_ASKED, GRANTED, DENIED }
