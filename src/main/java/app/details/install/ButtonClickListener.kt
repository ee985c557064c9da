/*
 * Routes taps on the main action button by its current label, so the label alone decides which
 * step runs. Other code advances the label: the download callback sets unpack, the unpacking
 * coroutine sets install, and the installing coroutine sets launch. Download checks storage
 * permissions and opens the file dialog. Unpack and install reset progress, mark the process
 * started and hand timing to FragmentDetails. Launch shares the downloaded file with another app.
 */
package app.details.install

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import app.DownloadState
import com.aloidia.hogarlain.view.details.FragmentDetails
import com.google.android.material.button.MaterialButton
import app.main.core.util.PermissionHelper
import java.io.File
import minesoft.pinkmansion.R

class ButtonClickListener(private val fragment:FragmentDetails):View.OnClickListener {
    override fun onClick(button:View) {
        // The cast means this listener must only be attached to a MaterialButton; any other view
        // throws ClassCastException.
        if ((button as MaterialButton).text==fragment.getString( R.string.download )) {
            // Both permissions are requested at once, only when both are denied; if either is
            // granted, the file dialog opens.
            if(ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED&&ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
                // Only the permission request is made here, with request code 1, and nothing is
                // opened; opening the file dialog takes another tap.
                ActivityCompat.requestPermissions(fragment.requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1 )
            }else{
                PermissionHelper.onUserAction(fragment.requireActivity())
                val navigation = NavHostFragment.findNavController(fragment)
                navigation.navigate(R.id.action_fragmentDetails_to_dialogFiles)
            }
        } else if (button.getText() == fragment.getString(R.string.unpack)) {
            PermissionHelper.onUserAction(fragment.requireActivity())
            // Progress is reset to 0 before the process starts, so the timed ticks count up from
            // an empty bar.
            fragment.setProgress(0)
            fragment.onProcessStarted()
            FragmentDetails.imitateUnpackingProcess(fragment)
        } else if (button.getText() == fragment.getString(R.string.install)) {
            PermissionHelper.onUserAction(fragment.requireActivity())
            fragment.setProgress(0)
            fragment.onProcessStarted()
            FragmentDetails.imitateInstallingProcess(fragment)
        } else if (button.getText() == fragment.getString(R.string.launch)) {
            // Clearing the flag lets DownloadConsumer start another download later.
            DownloadState.isDownloading = false
            val path = DownloadState.downloadPath
            val download = DownloadState.selectedItem
            // `selectedItem` must still be set; if it is null, `!!` throws here.
            val fileName = download!!.fileName
            val intent = Intent(Intent.ACTION_VIEW)
            // The file is looked up in the `downloadPath` that DownloadConsumer recorded, and is
            // exposed as a content URI through the FileProvider authority given here.
            val uri = FileProvider.getUriForFile(
                fragment.requireContext(),
                "minesoft.pinkmansion.provider",
                File(path, fileName))
            intent.setType(".mcpack")
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            var type: String? = null
            // The MIME type comes from the URI's extension; when MimeTypeMap finds no extension or
            // no type, `text/plain` is used.
            val extension: String? = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            if (extension != null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
            if (type == null) {
                type = "text/plain"
            }
            intent.setDataAndType(uri, type)
            // Restricting the intent to one package means the chooser only lists that package's
            // activities.
            intent.setPackage("com.mojang.minecraftpe")
            fragment.requireContext().startActivity(Intent.createChooser(intent, "Open with"))
        }
    }
}
