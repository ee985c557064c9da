package app.main.core.model

/**
 * A downloadable file: the name shown in the list, where it is fetched from and the name it is
 * saved under.
 */
data class FileItem(val name: String, val url: String, val fileName: String)
