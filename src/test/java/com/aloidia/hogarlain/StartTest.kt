/*
 * Tests the start-up path. A fresh InitState makes app.onCreate run the initializer, which must
 * fill the registry, context holder, activity tracker and window info. A second init must keep the
 * same dispatcher. The null check and both ThrowableHandler arities are also covered.
 */
package com.aloidia.hogarlain

import app.bootstrap.AppInitializer
import app.bootstrap.Checks
import app.bootstrap.InitState
import app.bootstrap.internal.ActivityTracker
import app.bootstrap.internal.ContextHolder
import app.bootstrap.internal.ServiceRegistry
import app.bootstrap.util.WindowInfo
import minesoft.pinkmansion.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ThrowableHandler

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startFillsTheBootstrapPartsAndShowsTheSplash() {
        // The sandbox keeps statics from earlier tests: begin as a new process does.
        AppInitializer.state = InitState()
        // onCreate is called by hand so that the initializer runs against the reset state.
        app.onCreate()
        val activity = launch(false)
        assertEquals(R.id.fragmentSplash, activity.destination())
        val dispatcher = ServiceRegistry.getInstance().dispatcher
        assertSame(app, dispatcher.context)
        assertSame(app, ContextHolder.instance.context)
        assertSame(activity, ActivityTracker.instance.activity)
        assertEquals(app.resources.displayMetrics.density, WindowInfo.density)
        assertNotNull(WindowInfo.windowManager)
        // Passing an activity on this second call must still leave the dispatcher unchanged.
        AppInitializer.init(activity)
        assertSame(dispatcher, ServiceRegistry.getInstance().dispatcher)
    }

    @Test
    fun nullArgumentsThrow() {
        // The message given to requireNonNull becomes the exception's message.
        assertEquals("missing", assertThrows(NullPointerException::class.java) { Checks.requireNonNull(null, "missing") }.message)
        assertNull(ThrowableHandler.zeroArity.invoke(Throwable()))
        assertNull(ThrowableHandler.oneArity.invoke(Throwable()))
        // oneArity returns null for a throwable but throws when it is given null.
        assertThrows(NullPointerException::class.java) { ThrowableHandler.oneArity.invoke(null) }
    }
}
