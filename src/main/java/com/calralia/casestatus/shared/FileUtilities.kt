package com.calralia.casestatus.shared

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileUtilities {

    /**
     * Size in bytes of the file or document behind the uri, or null when it cannot be read (no
     * such file, or a provider that reports no size).
     */
    @JvmStatic
    fun getFileSize(context: Context, uri: Uri): Long? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path?.let { File(it) }?.takeIf { it.isFile }?.length()
        }
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (cursor.moveToFirst() && index != -1 && !cursor.isNull(index)) {
                    return cursor.getLong(index)
                }
            }
            context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
                return descriptor.statSize.takeIf { it >= 0 }
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }
}
