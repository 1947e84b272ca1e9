package com.fenrelia.consumer

/**
 * Used as a wrapper for data that represents an event.
 */
class Event<out T : Any>(private val content: T) {
  /**
   * Starts false and only flips to true inside getContentIfNotHandled, so each event yields its
   * content at most once.
   */
  var hasBeenHandled = false
    private set // Allow external read but not write

  /**
   * Returns the content and prevents its use again.
   */
  fun getContentIfNotHandled(): T? {
      return if (hasBeenHandled) {
          null
      } else {
          // Marked handled before returning, so a second caller gets null even if the first
          // ignores the content.
          hasBeenHandled = true
          content
      }
  }

  /**
   * Returns the content, even if it's already been handled.
   */
  fun peekContent(): T = content
}
