// Stand-in for Zendesk's Belvedere file picker (not served): opens the system document picker and
// hands back the chosen files, copied into the app's cache when they come from a content provider.
package zendesk.belvedere

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File

class Belvedere private constructor(private val context: Context) {

    fun document() = DocumentIntent()

    class DocumentIntent {
        private var allowMultiple = false

        fun allowMultiple(allow: Boolean) = apply { allowMultiple = allow }

        fun build() = this

        fun open(fragment: Fragment) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    fun getFilesFromActivityOnResult(requestCode: Int, resultCode: Int, data: Intent?, callback: Callback<List<MediaResult>>, resolveFiles: Boolean) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            callback.success(emptyList())
            return
        }
        val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(data.data)
        callback.success(uris.mapNotNull { uri -> toFile(uri, resolveFiles)?.let(::MediaResult) })
    }

    private fun toFile(uri: Uri, resolveFiles: Boolean): File? {
        if (uri.scheme == "file") return uri.path?.let(::File)
        if (!resolveFiles) return null
        val file = File(File(context.cacheDir, "belvedere").apply { mkdirs() }, uri.lastPathSegment ?: "attachment")
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    companion object {
        const val REQUEST_CODE = 1602

        @JvmStatic
        fun from(context: Context) = Belvedere(context.applicationContext)
    }
}

abstract class Callback<T> {
    abstract fun success(result: T)
}

/** A chosen file. */
class MediaResult(val file: File)
