/*
 * Callback through which a list row reports a tap, with its position and view.
 */
package app.files.list

import android.view.View

interface FileItemClickListener {
    fun onItemClick(position: Int, view: View)
}
