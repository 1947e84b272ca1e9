// Stand-in for the Microsoft Clarity SDK (not served at any version): the content hash that
// com.microsoft.clarity.a.PlaceholderModels takes of an image's bytes (SHA-256, hex).
@file:JvmName("b")

package com.microsoft.clarity.i

import java.security.MessageDigest

fun a(bytes: ByteArray): String =
    MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
