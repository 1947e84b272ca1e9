/*
 * Hosts the booking flow. onCreate makes the window draw edge to edge and gives the status bar the
 * seed color, then composes BookingNavigation with an activity-scoped BookingViewModel and a new
 * NavController. The booking selections live in companion fields, so they outlast any one activity
 * instance, and onDestroy resets them only when the activity really finishes.
 */
package com.fenrelia.consumer.presentation.request

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.fenrelia.consumer.data.remote.requests.UserFormRequest
import com.fenrelia.consumer.presentation.ui.theme.FenreLiaTheme
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.util.BookingNavigation
import dagger.hilt.android.AndroidEntryPoint
import kotlin.ExperimentalStdlibApi

@ExperimentalFoundationApi
@ExperimentalAnimationApi
@ExperimentalLayoutApi
@ExperimentalMaterial3Api
@ExperimentalStdlibApi
@AndroidEntryPoint
class RequestActivity : Hilt_RequestActivity() {
    /**
     * Set only when setContent first composes, so reading it earlier in onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bookingViewModel: BookingViewModel

    /**
     * These fields are process-wide statics that any code can read or write. Their starting values
     * match what onDestroy restores, except requestForm, which onDestroy leaves as it is.
     */
    companion object {
        var cityId: Long? = -1
        var serviceId: Long? = null
        var serviceUname: String? = null
        var requestForm = UserFormRequest()
        var serviceName: String? = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = seed.toArgb()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            FenreLiaTheme {
                CompositionLocalProvider {
                    // hiltViewModel takes the ViewModel from this activity's store, so
                    // recomposition and rotation return the same instance.
                    bookingViewModel = hiltViewModel()
                    val navController = rememberNavController()
                    BookingNavigation(
                        navController,
                        bookingViewModel,
                        sessionManager
                    )
                }
            }
        }
    }

    /**
     * Clears the selected service when the activity is destroyed, except for configuration
     * changes that recreate it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isChangingConfigurations) return
        cityId = -1
        serviceId = null
        serviceUname = null
        serviceName = ""
    }
}
