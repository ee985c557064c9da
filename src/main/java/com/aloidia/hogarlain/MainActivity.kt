/*
 * Hosts the app's screens and forwards every permission answer to PermissionHelper, whatever its
 * request code.
 */
package com.aloidia.hogarlain

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.main.core.util.PermissionHelper
import minesoft.pinkmansion.R

/**
 * Hosts the navigation graph, which starts at the splash.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code and permission names are ignored; only the grant results reach the
        // pending callback.
        PermissionHelper.onRequestPermissionsResult(grantResults)
    }
}
