/*
 * Checks the Hilt graph under Robolectric. The application's generated component must be the
 * singleton component, and two different activities must share one SessionManager. CommonViewModel
 * must also be buildable for an activity and cached there.
 */
package com.fenrelia.consumer

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.consumer.presentation.CommonViewModel
import com.fenrelia.consumer.presentation.auth.login.AuthActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HiltGraphTest {
    @Test
    fun applicationComponentInjectsActivitiesAndBuildsViewModels() {
        val app = ApplicationProvider.getApplicationContext<FenreLiaApplication>()
        assertTrue(app.generatedComponent() is FenreLiaApplication_HiltComponents.SingletonC)

        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val auth = Robolectric.buildActivity(AuthActivity::class.java).create().get()
        // SessionManager is a singleton of the application component.
        assertNotNull(main.sessionManager)
        assertSame(main.sessionManager, auth.sessionManager)

        val vm = ViewModelProvider(main)[CommonViewModel::class.java]
        // A second ViewModelProvider on the same activity returns the instance already held in
        // that activity's ViewModelStore, so assertSame holds; another activity would get its own
        // instance.
        assertSame(vm, ViewModelProvider(main)[CommonViewModel::class.java])
    }
}
