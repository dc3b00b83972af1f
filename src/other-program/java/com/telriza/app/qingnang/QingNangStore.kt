/*
 * Keeps a list of note records in a JSON index file, and each note's body in its own .md file,
 * inside one app-private directory; the whole directory can be zipped out to a content Uri.
 * initStorage must run first, because the directory and index file are lateinit. loadIndex parses
 * the index once and hands every caller the same cached mutable list. The mutating methods edit
 * that list in place, then saveIndex writes all of it back. Changes to title, body or note
 * membership are announced through ChangeNotifier, but progress updates are not.
 */
package com.telriza.app.qingnang

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telriza.app.RtkApp
import java.io.File
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** 轻囊索引 + 笔记文件存储。索引用 JSON 文件读写，笔记正文存为独立 .md 文件。支持打包导出整库。 */
object QingNangStore {
    private val gson = Gson()
    private lateinit var indexFile: File
    private lateinit var dir: File
    /**
     * Null until the first loadIndex call; after that it is the shared list that every edit and
     * save goes through.
     */
    private var cache: MutableList<QingNangNote>? = null

    fun initStorage(app: RtkApp) {
        dir = File(app.applicationContext.filesDir, "qingnang").apply { mkdirs() }
        indexFile = File(dir, "index.json")
    }

    /** 将存储目录下的全部文件打包为 zip 写入指定 uri。 */
    fun exportZip(context: Context, uri: Uri) {
        // If the resolver returns no stream, nothing is written. Only regular files directly
        // inside the directory become zip entries, each named by its file name alone.
        context.contentResolver.openOutputStream(uri)?.use { output ->
            ZipOutputStream(output.buffered()).use { zip ->
                dir.listFiles()?.forEach { file ->
                    if (file.isFile) {
                        zip.putNextEntry(ZipEntry(file.name))
                        file.inputStream().use { input -> input.copyTo(zip) }
                        zip.closeEntry()
                    }
                }
            }
        }
    }

    fun fileFor(id: String) = File(dir, "$id.md")

    fun loadIndex(): MutableList<QingNangNote> {
        cache?.let { return it }
        val list: MutableList<QingNangNote> = if (indexFile.exists()) {
            // An unparsable index throws, so nothing is cached and no save overwrites the file.
            runCatching {
                val type = object : TypeToken<MutableList<QingNangNote>>() {}.type
                gson.fromJson<MutableList<QingNangNote>>(indexFile.readText(), type)
            }.getOrThrow() ?: mutableListOf()
        } else mutableListOf()
        cache = list
        return list
    }

    /**
     * Serializes the cached list, loading it first if needed, so the file is overwritten with
     * whatever the in-memory index currently holds.
     */
    fun saveIndex() = indexFile.writeText(gson.toJson(loadIndex()))

    /**
     * A missing body file gives an empty string rather than an error.
     */
    fun readContent(id: String): String =
        fileFor(id).takeIf { it.exists() }?.readText() ?: ""

    fun findById(id: String): QingNangNote? =
        loadIndex().firstOrNull { it.id == id }

    fun hasTableOfContents(content: String): Boolean =
        content.lineSequence().any { headingLevel(it) > 0 }

    /** Markdown 标题级别（1–6），非标题行返回 0。 */
    fun headingLevel(line: String): Int {
        val trimmed = line.trim()
        var level = 0
        // Counts the leading '#' marks after trimming. "## Intro" gives 2, while "#Title", "##"
        // and seven hashes all give 0, because one to six marks must be followed by a space.
        while (level < trimmed.length && trimmed[level] == '#') level++
        return if (level in 1..6 && level < trimmed.length && trimmed[level] == ' ') level else 0
    }

    /** 写入笔记正文并更新索引；未指定类型时按是否含标题行判定 TOC/FLAT。 */
    fun saveNote(id: String?, title: String?, content: String, type: NoteType?): QingNangNote {
        val idx = loadIndex()
        val now = System.currentTimeMillis()
        // Line endings are normalized before type detection and length, so CRLF and LF input give
        // the same type and length.
        val norm = content.replace("\r\n", "\n")
        val resolvedType = type ?: if (hasTableOfContents(norm)) NoteType.TOC else NoteType.FLAT
        val noteId = id ?: UUID.randomUUID().toString()
        // The body file is written before the index is touched, so an exception here leaves the
        // index unchanged.
        fileFor(noteId).writeText(norm)

        val existing = idx.firstOrNull { it.id == noteId }
        val note = if (existing != null) {
            existing.copy(title = title, type = resolvedType, updatedAt = now, length = norm.length)
        } else {
            QingNangNote(noteId, title, resolvedType, now, now, norm.length, 0)
        }
        // Removing and then re-adding moves the saved note to the end of the index list.
        idx.removeAll { it.id == noteId }
        idx.add(note)
        saveIndex()
        ChangeNotifier.notifyChanged()
        return note
    }

    fun rename(id: String, title: String) {
        val idx = loadIndex()
        val n = idx.firstOrNull { it.id == id } ?: return
        idx.removeAll { it.id == id }
        idx.add(n.copy(title = title, updatedAt = System.currentTimeMillis()))
        saveIndex()
        ChangeNotifier.notifyChanged()
    }

    fun setProgress(progress: Int, id: String) {
        val idx = loadIndex()
        val n = idx.firstOrNull { it.id == id } ?: return
        idx.removeAll { it.id == id }
        idx.add(n.copy(progress = progress))
        saveIndex()
    }

    fun deleteNote(id: String) {
        loadIndex().removeAll { it.id == id }
        fileFor(id).delete()
        saveIndex()
        ChangeNotifier.notifyChanged()
    }
}
