/*
 * Lists log files and lets the user read or share one. loadLogs fetches the items from
 * LogRepository on the IO dispatcher, builds an adapter whose clicks call openLog, then attaches
 * it and the back button on the main thread. openLog reads the file off the main thread,
 * HTML-escapes it and shows it in the WebView, while the share icon hands the file to other apps
 * through a FileProvider URI. The back button first closes an open log and only then passes back
 * to the activity. binding is set in onCreateView, so everything else must run after the view
 * exists.
 */
package logs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.premiumhelper.e_2 as PremiumHelper
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import databinding.FragmentLogsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.LogRepository
import adapter.LogListAdapter
import model.LogItem

@Suppress("NAME_SHADOWING")
internal class LogsFragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLogsBinding

    /**
     * Two-stage back: an open log is hidden first, and only a second press with no log open
     * reaches the activity's back dispatcher.
     */
    private fun closeLogView() {
        if (binding.logsOpenLayout.isVisible) {
            binding.logsOpenLayout.isVisible = false
            binding.ivShareLog.isVisible = false
            // Blanking the WebView keeps the previous log from flashing when the next one opens.
            binding.logsWebView.clearHistory()
            binding.logsWebView.loadUrl("about:blank")

        } else
            activity?.onBackPressedDispatcher?.onBackPressed()

    }

    private fun openLog(item: LogItem) {
        binding.ivShareLog.isVisible = true
        binding.logsOpenLayout.isVisible = true

        // Rebound on every open so the listener captures the path of the log currently shown.
        binding.ivShareLog.setOnClickListener {
            shareLog(item.path)
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val content: String = readFileContent(item.path)
            withContext(Dispatchers.Main) {
                // htmlEncode escapes characters such as < and &, so log text is shown literally
                // rather than parsed as markup.
                binding.logsWebView.loadDataWithBaseURL(null, TextUtils.htmlEncode(content), "text/html", "UTF-8", null)
            }
        }
    }

    /**
     * Does nothing when the fragment is detached and context is null.
     */
    private fun shareLog(path: String) {
        // Obtain the FileProvider URI for the file
        val context = this.context
        context?.let {
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            val authority = context.packageName + ".com.telriro.premiumhelper.share"
            val fileUri: Uri = FileProvider.getUriForFile(context, authority, File(path))

            // Create the share intent
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_STREAM, fileUri)
            }
            val chooser = Intent.createChooser(shareIntent, "Share Logs File")

            // The check uses the plain send intent, not the chooser; with no handler a toast is
            // shown instead.
            if (shareIntent.resolveActivity(context.packageManager) != null) {
                PremiumHelper.O().c0()
                startActivity(chooser)
            } else {
                Toast.makeText(context, "No app available to handle this action", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Returns an empty string when detached; a read failure is printed and whatever was read
     * before it is returned.
     */
    private suspend fun readFileContent(path: String): String {
        val context = this.context
        val stringBuilder = StringBuilder()

        if (context == null)
            return ""

        val file = File(path)

        try {
            val reader = BufferedReader(FileReader(file))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            reader.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * Returns early when detached; the back button gets its listener only after the list has
     * loaded.
     */
    private fun loadLogs() {
        val context = this.context
        if (context == null)
            return

        lifecycleScope.launch(Dispatchers.IO) {
            val logs = LogRepository.getLogs(context)

            val adapter = LogListAdapter(
                logs,
                object : LogListAdapter.OnLogClickListener {
                    override fun onLogClick(model: LogItem) {
                        openLog(model)
                    }
                }
            )

            withContext(Dispatchers.Main) {
                binding.rvLogs.layoutManager = LinearLayoutManager(binding.rvLogs.context, LinearLayoutManager.VERTICAL, false)
                binding.rvLogs.adapter = adapter
                binding.ivBack.setOnClickListener {
                    closeLogView()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentLogsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadLogs()
    }
}
