/*
 * Three status string constants, reachable without an instance through the companion object.
 */
package com.fenrelia.consumer

class Response {
  companion object {
    const val STATUS_SUCCESS = "SUCCESS"
    const val STATUS_FAIL = "FAIL"
    const val STATUS_ERROR = "ERROR"
  }
}
