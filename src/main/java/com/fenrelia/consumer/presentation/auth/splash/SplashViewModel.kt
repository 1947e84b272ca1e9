/*
 * A Hilt-injectable view model with no dependencies or state. The splash screen uses
 * CommonViewModel instead.
 */
package com.fenrelia.consumer.presentation.auth.splash

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(

) : ViewModel() {
}
