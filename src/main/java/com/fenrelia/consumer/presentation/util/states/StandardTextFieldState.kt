/*
 * Holds a text field's text and error message, both empty by default.
 */
package com.fenrelia.consumer.presentation.util.states

data class StandardTextFieldState(
    val text: String = "",
    val error: String = ""
)
