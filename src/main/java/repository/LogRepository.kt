package repository

import android.content.Context
import model.LogItem
import java.io.File

object LogRepository {

    /**
     * The log files in the app's files/logs directory, newest first; none when it does not exist.
     */
    fun getLogs(context: Context): List<LogItem> {
        val files = File(context.filesDir, "logs").listFiles() ?: return emptyList()
        return files.filter { it.isFile }.sortedByDescending { it.lastModified() }.map { LogItem(it.absolutePath) }
    }
}
