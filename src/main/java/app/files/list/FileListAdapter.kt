/*
 * Shows the files list in a RecyclerView, binding each name to a row and colouring the row by
 * whether it matches the DownloadState selection. Each view holder passes row taps to the listener
 * it was given when it was created.
 */
package app.files.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.DownloadState
import app.main.core.model.FileItem

import minesoft.pinkmansion.R

class FileListAdapter : RecyclerView.Adapter<FileListAdapter.FileViewHolder>() {

    /**
     * Read only when a holder is created, so it must be set before rows are made; holders created
     * earlier keep the old value.
     */
    var listener: FileItemClickListener? = null
    /**
     * Callers fill this list directly; nothing in the adapter calls notify after a change.
     */
    val files = mutableListOf<FileItem>()

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.fileName?.text = files[position].name
        // A recycled row takes the highlight of the file that it now shows.
        val color = if (DownloadState.selectedFile?.name == files[position].name) R.color.file_choose_color else R.color.file_unchoose_color
        holder.fileName?.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, color))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.file_item_layout, parent, false)
        return FileViewHolder(itemView,listener)
    }

    class FileViewHolder(itemView: View,private val listener: FileItemClickListener? ) : RecyclerView.ViewHolder(itemView) {
        var fileName: TextView? = itemView.findViewById(R.id.textViewFileName)

        init {
            itemView.setOnClickListener {
                listener?.onItemClick(adapterPosition, itemView)
            }
        }
    }
}
