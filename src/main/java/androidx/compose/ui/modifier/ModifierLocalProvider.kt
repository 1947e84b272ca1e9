package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * Modifier.Element that provides a value for a [ProvidableModifierLocal]. Conceptually,
 * it acts as though it wraps all of the modifier local consumers that are descendants of the
 * modifier that contains the [ModifierLocalProvider] resulting in a wrapping scope for
 * [ModifierLocal]s.
 */
@Stable
interface ModifierLocalProvider<T> : Modifier.Element {

    /**
     * The [ProvidableModifierLocal] key for the value being provided. Descendants that read the
     * [ModifierLocal] value see this provider's [value].
     */
    val key: ProvidableModifierLocal<T>

    /**
     * The current [ModifierLocal] value that we are providing for [key].
     */
    val value: T
}
