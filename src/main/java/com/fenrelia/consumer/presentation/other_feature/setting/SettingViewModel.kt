/*
 * Settings screen's view model, injectable through Hilt, with no state, dependencies or methods.
 */
package com.fenrelia.consumer.presentation.other_feature.setting

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingViewModel @Inject constructor() : ViewModel()
