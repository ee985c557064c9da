/*
 * Builds the file list from two parallel string arrays and a server prefix, lets the user pick a
 * row, and hands that pick to the details screen. The selection lives in the process-wide
 * DownloadState, where the click handler outside this class sets it. The download button copies it
 * to selectedItem, raises downloadRequested, writes true into the details entry's saved state and
 * pops back.
 */
package com.aloidia.hogarlain.view.files

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.DownloadState
import app.files.list.FileItemClickHandler
import app.files.list.FileListAdapter
import app.main.core.model.FileItem
import com.aloidia.hogarlain.view.details.FragmentDetails
import minesoft.pinkmansion.R

/**
 * Lists the shipped files, fetched from the file server that the "file_server" setting names;
 * its button hands the selected one on to the details screen.
 */
class DialogFiles : DialogFragment() {
    val filesAdapter = FileListAdapter()
    lateinit var recyclerViewFiles: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_files, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val server = requireContext().getSharedPreferences("settings", Context.MODE_PRIVATE)
            .getString("file_server", getString(R.string.file_server))
        val fileNames = resources.getStringArray(R.array.file_paths)
        // Names and paths are matched by index, so file_paths needs at least as many entries as
        // file_names, or this throws ArrayIndexOutOfBoundsException; extra paths are ignored.
        resources.getStringArray(R.array.file_names).forEachIndexed { i, name ->
            filesAdapter.files.add(FileItem(name, server + fileNames[i], fileNames[i]))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        filesAdapter.listener = FileItemClickHandler(this)
        recyclerViewFiles = view.findViewById(R.id.recyclerViewFiles)
        recyclerViewFiles.layoutManager = LinearLayoutManager(requireContext())
        recyclerViewFiles.adapter = filesAdapter
        view.findViewById<View>(R.id.buttonDownload).setOnClickListener {
            // With nothing picked, the button only shows a toast and the dialog stays open, as
            // filesDialogSelectsOneFileAndNeedsOne checks.
            if (DownloadState.selectedFile == null) {
                Toast.makeText(requireContext(), R.string.no_file_selected, Toast.LENGTH_SHORT).show()
            } else {
                DownloadState.selectedItem = DownloadState.selectedFile
                DownloadState.downloadRequested = true
                val navigation = NavHostFragment.findNavController(this)
                // The result is written into the details entry before the pop, so its observer
                // sees the result once that screen is active again.
                navigation.getBackStackEntry(R.id.fragmentDetails).savedStateHandle.set(FragmentDetails.DOWNLOAD_RESULT, true)
                navigation.popBackStack()
            }
        }
    }
}
