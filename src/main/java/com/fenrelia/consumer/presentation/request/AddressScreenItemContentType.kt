package com.fenrelia.consumer.presentation.request

/**
 * Maps a list index to the content type of the item at that position.
 */
internal class AddressScreenItemContentType(
  private val transform: Function1<Any?, Any?>,
  private val items: List<Any?>,
) : Function1<Int, Any?> {
  /**
   * The index must be within the items list; a null result means no content type.
   */
  override fun invoke(index: Int): Any? {
    val item = items[index]
    return transform(item)
  }
}
