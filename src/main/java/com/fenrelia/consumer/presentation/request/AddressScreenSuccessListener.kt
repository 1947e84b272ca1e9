package com.fenrelia.consumer.presentation.request

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Adapts a Kotlin function to a Play Services success listener.
 */
internal class AddressScreenSuccessListener(
  private val function: Function1<Any?, Unit>,
) : OnSuccessListener<Any?> {
  /**
   * The result goes to the wrapped function unchanged, null included.
   */
  override fun onSuccess(result: Any?) {
    function(result)
  }
}
