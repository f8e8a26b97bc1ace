/*
 * Shows a fixed list of LogItem in a RecyclerView, one row per item, labelled with the file-name
 * part of its path; a click reports that row's item to the listener.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnodor.whatsapp.stickers.R
import model.LogItem
import java.io.File

/**
 * Lists the log files by name; a click hands the log to the listener.
 */
class LogListAdapter(
    private val logs: List<LogItem>,
    private val listener: OnLogClickListener
) : RecyclerView.Adapter<LogListAdapter.LogViewHolder>() {

    interface OnLogClickListener {
        fun onLogClick(model: LogItem)
    }

    class LogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The root view of item_log must be a TextView, or this cast throws ClassCastException.
         */
        val tvLogName: TextView = view as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder =
        LogViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_log, parent, false))

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        val item = logs[position]
        // Only the last path segment is shown: "/logs/app.log" becomes "app.log".
        holder.tvLogName.text = File(item.path).name
        holder.itemView.setOnClickListener { listener.onLogClick(item) }
    }

    override fun getItemCount(): Int = logs.size
}
