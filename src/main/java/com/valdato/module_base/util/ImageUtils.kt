/*
 * Writes a bitmap into a named folder under the shared Pictures directory and asks the media
 * scanner to index it.
 */
package com.valdato.module_base.util

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 图片保存到相册
 */
object ImageUtils {

    /**
     * 保存到公共图片目录下的 dirName 并通知媒体库，文件名精确到秒；
     * 同一秒内已保存过（点击过快）或写入失败时返回 null
     */
    fun save2Album(
        src: Bitmap?,
        dirName: String,
        format: Bitmap.CompressFormat,
        quality: Int,
        recycle: Boolean
    ): File? {
        if (src == null || src.isRecycled || src.width == 0 || src.height == 0) return null
        // JPEG maps to jpg; every other format uses its lowercased enum name, such as png.
        val suffix = if (format == Bitmap.CompressFormat.JPEG) "jpg" else format.name.lowercase()
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName)
        // A timestamp to the second becomes the file name, so a second save within the same second
        // finds the file already present and returns null.
        val name = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val file = File(dir, "$name.$suffix")
        if (file.exists() || !UtilsBridge.createOrExistsFile(file)) return null
        // use closes the stream even if compress throws. Recycling happens after the write,
        // whether or not the write succeeded.
        val ok = FileOutputStream(file).use { src.compress(format, quality, it) }
        if (recycle && !src.isRecycled) src.recycle()
        if (!ok) return null
        ContextUtil.getContext().sendBroadcast(
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
        )
        return file
    }
}
