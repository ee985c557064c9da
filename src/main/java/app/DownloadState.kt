package app

import app.main.core.model.FileItem

/**
 * Process-wide state of the download: the file chosen in the files dialog, the one handed on to
 * download, and where it lands.
 */
object DownloadState {
    var isDownloading = false
    var downloadPath = ""
    var selectedItem: FileItem? = null
    var downloadRequested = false
    var selectedFile: FileItem? = null
    var isSelected = false
}
