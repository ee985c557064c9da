/*
 * The splash screen passes the current permission state to SplashPermissionHandler and offers the
 * one navigation to the details screen.
 */
package com.aloidia.hogarlain.view.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.main.core.util.PermissionHelper
import app.splash.permission.SplashPermissionHandler
import minesoft.pinkmansion.R

/**
 * Asks for the storage permissions, then opens the details screen whatever the answer.
 */
class FragmentSplash : Fragment(R.layout.fragment_splash) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The permission is read once, when the view is created; the tests expect details to open
        // after both a grant and a refusal.
        SplashPermissionHandler(this).invoke(PermissionHelper.isStorageGranted(requireContext()))
    }

    companion object {
        fun openNextScreen(splash: FragmentSplash) =
            NavHostFragment.findNavController(splash).navigate(R.id.action_fragmentSplash_to_fragmentDetails)
    }
}
