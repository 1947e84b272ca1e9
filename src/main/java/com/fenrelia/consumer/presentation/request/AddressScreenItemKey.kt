package com.fenrelia.consumer.presentation.request

/**
 * Maps a list index to the key of the item at that position.
 */
internal class AddressScreenItemKey(
  private val transform: Function1<Any?, Any>,
  private val items: List<Any?>,
) : Function1<Int, Any> {
  /**
   * The index must be within the items list, or the list access throws.
   */
  override fun invoke(index: Int): Any {
    val item = items[index]
    return transform(item)
  }
}
