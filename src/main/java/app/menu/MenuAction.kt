package app.menu

/** The lower part of the drawer, as AppNavHostBuilder kind 1 dispatches it (by ordinal). */
enum class MenuAction { BACKUP, SETTINGS, ABOUT, SUPPORT }
