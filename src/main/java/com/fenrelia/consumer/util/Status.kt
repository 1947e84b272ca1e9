/*
 * The three states a Resource carries; each factory in Resource picks exactly one.
 */
package com.fenrelia.consumer.util

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
