package com.fenrelia.consumer.presentation.request

/**
 * Default content type: no content type for any item.
 */
internal object AddressScreenItemNoContentType : Function1<Any?, Nothing?> {
  /**
   * Returning null for every item puts all items under the same content type, so any item can
   * reuse another's composition.
   */
  override fun invoke(item: Any?): Nothing? {
    return null
  }
}
