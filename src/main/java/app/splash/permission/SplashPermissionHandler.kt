/*
 * Acts as a callback that takes a boolean from an earlier permission step on the splash screen.
 * False hands over to SplashRequestHandler through requestStoragePermission. True asks for
 * permission with a rationale, opens the next screen if it is granted, and otherwise falls back to
 * the same storage request.
 */
package app.splash.permission

import com.aloidia.hogarlain.view.splash.FragmentSplash

import app.main.core.util.PermissionHelper

class SplashPermissionHandler(val splash: FragmentSplash) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        // Does nothing once the fragment is detached, since requireContext and requireActivity
        // would throw.
        if (splash.isAdded) {
            if (!result) {
                PermissionHelper.requestStoragePermission(
                    splash.requireContext(), SplashRequestHandler(splash))
            } else {
                PermissionHelper.requestPermissionWithRationale(splash.requireActivity()) { grantResult ->
                    // The result may arrive after the fragment is detached.
                    if (!splash.isAdded) return@requestPermissionWithRationale
                    if (grantResult) {
                        FragmentSplash.openNextScreen(splash)
                    } else {
                        PermissionHelper.requestStoragePermission(
                            splash.requireContext(),
                            SplashRequestHandler(splash)
                        )
                    }
                }
            }
        }
    }
}
