package model

/**
 * One log file, by its path on the device.
 */
data class LogItem(val path: String)
