/*
 * Hilt view model for the home screen with no state and no injected dependencies.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeScreenViewModel @Inject constructor() : ViewModel()
