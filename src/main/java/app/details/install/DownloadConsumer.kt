/*
 * Starts the selected item's download when the observed value turns true, unless one is already
 * running. It picks a destination folder by API level and stores it in DownloadState.downloadPath,
 * where the launch step reads it back. It resets the progress UI and builds a request whose
 * listeners come from this package. It then queues the request by hand: it registers the request
 * in the queue's map, sets its status and sequence number, and submits a runnable.
 * DownloadState.isDownloading blocks a second start until an error or the launch step clears it.
 */
package app.details.install

import android.os.Build
import android.os.Environment
import app.DownloadState
import com.aloidia.hogarlain.view.details.FragmentDetails
import androidx.lifecycle.Observer
import com.downloader.Status
import com.downloader.core.Core
import com.downloader.internal.DownloadRequestQueue
import com.downloader.internal.DownloadRunnable
import com.downloader.request.DownloadRequest
import com.downloader.request.DownloadRequestBuilder
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class DownloadConsumer<T>(private val fragment: FragmentDetails): Observer<T> {
    override fun onChanged(result: T) {
        // Unchecked cast: the observed value must be a Boolean at runtime or this throws. A false
        // value does nothing.
        if (result as Boolean) {
            if (!DownloadState.isDownloading && DownloadState.selectedItem !=null) {
                // The flag is set before any work, so repeated true signals during setup are
                // ignored.
                DownloadState.isDownloading = true
                val download = DownloadState.selectedItem
                val url = download!!.url
                // Android 11 and later use the public Downloads directory. Older versions use the
                // app's own external files directory, where `!!` throws if that directory is
                // unavailable.
                val destinationDirectory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path else fragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
                // On Android 11+ the public download folder is recreated empty and hidden from media scanning
                DownloadState.downloadPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val folder = File(destinationDirectory, "hogarlain")
                    if (folder.exists()) {
                        folder.deleteRecursively()
                    }
                    folder.mkdir()
                    File(folder, ".nomedia").createNewFile()
                    folder.path
                } else {
                    destinationDirectory
                }
                fragment.setProgress(0)
                fragment.onProcessStarted()
                val requestBuilder = DownloadRequestBuilder(url,DownloadState.downloadPath,download.fileName)
                val downloadRequest = DownloadRequest(requestBuilder)
                downloadRequest.onPauseListener = EmptyPauseListener
                downloadRequest.onCancelListener = EmptyCallback
                // Progress updates fill the fragment's bar; completion or error goes to
                // InstallCallback.
                downloadRequest.onProgressListener = ProgressListener(fragment)
                downloadRequest.onDownloadListener = InstallCallback(fragment)
                // Request id: hash code of the hex MD5 of url, directory and file name
                val key = "${downloadRequest.url}${File.separator}${downloadRequest.dirPath}${File.separator}${downloadRequest.fileName}"
                val digest = try {
                    MessageDigest.getInstance("MD5").digest(key.toByteArray(charset("UTF-8")))
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException("NoSuchAlgorithmException", e)
                } catch (e: UnsupportedEncodingException) {
                    throw RuntimeException("UnsupportedEncodingException", e)
                }
                // Each digest byte becomes two lowercase hex digits. Values below 16 get a leading
                // zero, so 0x0a becomes "0a" rather than "a".
                val hex = StringBuilder(digest.size * 2)
                for (byte in digest) {
                    val value = byte.toInt() and 0xff
                    if (value < 16) {
                        hex.append("0")
                    }
                    hex.append(Integer.toHexString(value))
                }
                // The id depends only on url, directory and file name, so the same file requested
                // again gets the same key in the request map.
                downloadRequest.downloadId = hex.toString().hashCode()
                val downloadRequestQueue = DownloadRequestQueue.getInstance()
                // The request is registered under its id before the runnable is submitted.
                downloadRequestQueue.currentRequestMap.put(
                    downloadRequest.downloadId,
                    downloadRequest
                )
                downloadRequest.status = Status.QUEUED
                downloadRequest.sequenceNumber = downloadRequestQueue.sequenceGenerator.incrementAndGet()
                // The runnable goes to the library's download executor, and the returned future is
                // stored on the request.
                downloadRequest.future = Core.getInstance().executorSupplier.downloadTasks.submit(DownloadRunnable(downloadRequest))
                // The pending-request flag is cleared once the download has been submitted.
                DownloadState.downloadRequested = false
            }
        }
    }
}
