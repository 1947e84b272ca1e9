/*
 * The three factories fix the status, and only error sets a message. For example,
 * Resource.error("Unknown error", data) has status ERROR, that message and the given data. As a
 * data class, two Resources with equal fields compare equal.
 */
package com.fenrelia.consumer.util

/**
 * A value with its load status; data may accompany an error (the error details of the domain
 * models travel in it).
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(message: String, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
