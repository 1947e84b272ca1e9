package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * Modifier.Element that reads [ModifierLocal] values provided by ancestors in the layout
 * hierarchy. This modifier can be used directly as `Modifier.then(modifierLocalObserver)`.
 */
@Stable
interface ModifierLocalConsumer : Modifier.Element {
    /**
     * Invoked to set up [ModifierLocal] observers. To observe a [ModifierLocal], call
     * [ModifierLocalReadScope.current] within the given scope, where `someModifierLocal`
     * is a [ModifierLocal]:
     *
     * ```
     * override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
     *     with(scope) {
     *         val value = someModifierLocal.current
     *         // use value ...
     *     }
     * }
     * ```
     *
     * This function may be invoked multiple times during the lifetime of this modifier, in
     * order to signal that one or more of the [ModifierLocal] values observed in the scope may
     * have changed. When no more values are observed during a particular invocation,
     * observations from any earlier invocation are cleared.
     */
    fun onModifierLocalsUpdated(scope: ModifierLocalReadScope)
}
