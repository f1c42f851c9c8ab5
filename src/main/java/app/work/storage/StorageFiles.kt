/*
 * File names and atomic text writes for the watch's queue and cache files.
 */
package app.work.storage

import java.io.File

/** The index kept within [min, max]. */
fun clampIndex(index: Int, min: Int, max: Int): Int = Clamping.clampInt(index, min, max)

/**
 * An id made safe as a file-name stem: trimmed, and every character other than letters, digits,
 * '.', '_' and '-' replaced by '_'. An empty id, or one that would name "." or ".." or hold "..",
 * throws IllegalArgumentException.
 */
fun safeFileStem(id: String): String {
    val trimmed = id.trim()
    require(trimmed.isNotEmpty()) { "File stem must not be empty" }
    val stem = trimmed.replace(Regex("[^A-Za-z0-9._-]"), "_")
    require(stem != "." && stem != ".." && !stem.contains("..")) { "Unsafe file stem: $id" }
    return stem
}

/**
 * Replaces the file's content with the UTF-8 text through "<name>.tmp" in the same folder, renamed
 * over the file, so a reader sees the old or the new content and never a half-written one. Where
 * the rename fails the text is written to the file directly and the temp file removed.
 */
fun writeTextFile(file: File, text: String) {
    file.parentFile?.mkdirs()
    val tmp = File(file.parentFile, file.name + ".tmp")
    tmp.writeText(text, Charsets.UTF_8)
    if (!tmp.renameTo(file)) {
        file.writeText(text, Charsets.UTF_8)
        tmp.delete()
    }
}
