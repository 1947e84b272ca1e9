/*
 * Maps an option to its display label, which is the string form of its uname.
 */
package com.fenrelia.consumer.presentation.request

import com.fenrelia.consumer.data.remote.model.Options

object OptionLabelMapper : (Options) -> Any {
    override fun invoke(option: Options): Any = option.uname.toString()
}
