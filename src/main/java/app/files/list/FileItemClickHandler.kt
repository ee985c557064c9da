/*
 * Toggles which file in the files dialog is selected when a row is tapped, and keeps the row
 * highlight and the shared DownloadState selection in step. Tapping the file that is already
 * selected clears both. Tapping another file first resets the background of every row the layout
 * manager holds, then highlights the tapped row and stores its file.
 */
package app.files.list

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.DownloadState
import app.main.core.util.PermissionHelper

import com.aloidia.hogarlain.view.files.DialogFiles

import minesoft.pinkmansion.R

class FileItemClickHandler(private val filesDialog: DialogFiles) : FileItemClickListener {
    override fun onItemClick(position: Int, itemView: View) {
        // Проверка разрешений
        PermissionHelper.checkStoragePermission(filesDialog.requireActivity())


        val clickedFile = filesDialog.filesAdapter.files[position]
        val clickedTextView = itemView.findViewById<TextView>(R.id.textViewFileName)


        // Selection is matched by name, not by identity, so two entries with the same name count
        // as the same selection.
        if (DownloadState.selectedFile?.name == clickedFile.name) {

            clickedTextView.setBackgroundColor(ContextCompat.getColor(filesDialog.requireContext(), R.color.file_unchoose_color))
            DownloadState.selectedFile = null
            DownloadState.isSelected = false
        } else {
            val recyclerView = filesDialog.recyclerViewFiles


            // Clear the highlight of every visible item before marking the clicked one
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null) {
                // Only attached children are reset here; rows scrolled off screen get their colour
                // again from onBindViewHolder when they are rebound.
                for (i in 0 until layoutManager.childCount) {
                    val view = layoutManager.getChildAt(i)
                    val textView = view?.findViewById<TextView>(R.id.textViewFileName)
                    textView?.setBackgroundColor(ContextCompat.getColor(filesDialog.requireContext(), R.color.file_unchoose_color))
                }
            }


            clickedTextView.setBackgroundColor(ContextCompat.getColor(filesDialog.requireContext(), R.color.file_choose_color))
            DownloadState.selectedFile = clickedFile
            DownloadState.isSelected = true
        }
    }
}
