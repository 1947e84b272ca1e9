package com.fenrelia.consumer.presentation.request

import androidx.compose.runtime.MutableState

// Accessors of the login sheet's states, as its input handlers call them.
fun getFullName(state: MutableState<String>): String = state.value

fun setFullName(state: MutableState<String>, value: String) {
    state.value = value
}

fun getPhoneDigits(state: MutableState<String>): String = state.value

fun setPhoneDigits(state: MutableState<String>, value: String) {
    state.value = value
}

fun getOtp(state: MutableState<String>): String = state.value

fun setOtp(state: MutableState<String>, value: String) {
    state.value = value
}

fun setSheetVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
