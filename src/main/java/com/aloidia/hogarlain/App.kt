/*
 * Runs AppInitializer when the application object is created, before any activity starts.
 */
package com.aloidia.hogarlain

import android.app.Application
import app.bootstrap.AppInitializer

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppInitializer.init(this)
    }
}
