/*
 * Defines the three flash-note categories, each with a wire code, a Chinese label and an ARGB
 * accent colour, plus cyclic stepping and lenient lookup by code.
 */
package com.qualelin.shannian.wear.model

enum class FlashCategory(val code: String, val labelZh: String, val accentArgb: Long) {
    MEMO("memo", "备忘", 0xFFE56724),
    IDEA("idea", "灵感", 0xFF4A5D82),
    MOOD("mood", "心情", 0xFFB35C44),
    ;

    fun next(step: Int = 1): FlashCategory {
        val n = entries.size
        // The double modulo keeps negative steps in range: MEMO (0) with step -1 gives (-1 % 3 +
        // 3) % 3 = 2, which is MOOD.
        val newIndex = ((ordinal + step) % n + n) % n
        return entries[newIndex]
    }

    companion object {
        fun fromCode(code: String?): FlashCategory {
            val normalized = code?.trim()?.lowercase().orEmpty()
            // Null, blank or unknown codes fall back to MEMO.
            return entries.firstOrNull { it.code == normalized } ?: MEMO
        }
    }
}
