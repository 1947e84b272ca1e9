/*
 * Tests strings for blank entries and turns free text into URL slugs.
 */
package com.fenrelia.consumer.presentation.util.helpers

object StringHelper {

    /**
     * True once any argument is blank after trimming; false when there are no arguments.
     */
    fun isEmpty(vararg string: String): Boolean {
        if (OtherHelper.isNull(string)) {
            return true
        }
        string.forEach {
            if (it.trim().isEmpty()) {
                return true
            }
        }
        return false
    }

    fun isNullOrEmpty(vararg string: String): Boolean {
        if (OtherHelper.isNull(string)) {
            return true
        }
        return isEmpty(*string)
    }

    // Turns free text into a lowercase, dash-separated URL slug.
    fun urlify(url: String?): String? {
        if (url != null) {
            // Example: " Salt and Pepper! " trims and lowercases to "salt and pepper!", the " and
            // " rule gives "salt-pepper!", the symbol run becomes "salt-pepper-", and the trailing
            // dash is dropped, giving "salt-pepper".
            return url.trim()
                .lowercase()
                .replace(" and ".toRegex(), "-")
                .replace(" in ".toRegex(), "-")
                .replace("[^a-zA-Z0-9]+".toRegex(), "-")
                .replace("--".toRegex(), "-")
                .replace("-$".toRegex(), "")
        }
        return null
    }
}
