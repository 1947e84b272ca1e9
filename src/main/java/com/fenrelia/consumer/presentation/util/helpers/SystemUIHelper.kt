/*
 * Switches an activity to full screen. It hides the framework action bar, if there is one, and
 * sets immersive-sticky flags on the decor view. On API 30 and up it also lets content draw behind
 * the system bars and hides the status bar through the window's insets controller.
 */
package com.fenrelia.consumer.presentation.util.helpers

import android.app.ActionBar
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController

object SystemUIHelper {
    fun hideSystemUI(activity: Activity) {
        val window: Window = activity.window
        val actionBar: ActionBar? = activity.actionBar
        actionBar?.apply {
            hide()
        }
        // The flags are distinct bits, so xor combines them just as or would. Sticky immersive
        // mode lets a swipe reveal the bars briefly before they hide again.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    xor View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    xor View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    xor View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    xor View.SYSTEM_UI_FLAG_FULLSCREEN
                    xor View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )

        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.hide(WindowInsets.Type.statusBars())
            window.insetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        xor View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        xor View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        xor View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        xor View.SYSTEM_UI_FLAG_FULLSCREEN
                        xor View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        )
        }
    }
}
