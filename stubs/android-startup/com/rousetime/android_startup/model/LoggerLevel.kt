// Stand-in for android-startup (com.rousetime.android_startup, not served by the registry): how
// much StartupManager writes to the log (NONE: nothing, ERROR: failures and timeouts, DEBUG: also
// each task's thread and run time).
package com.rousetime.android_startup.model

enum class LoggerLevel {
    NONE, ERROR, DEBUG
}
