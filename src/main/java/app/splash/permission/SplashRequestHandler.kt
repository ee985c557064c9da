/*
 * Last permission step on the splash screen: while the fragment is attached, the next screen
 * always opens, after a denial message if permission was refused.
 */
package app.splash.permission

import com.aloidia.hogarlain.view.splash.FragmentSplash

import app.main.core.util.PermissionHelper

class SplashRequestHandler(val splash: FragmentSplash) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (splash.isAdded) {
            if (!result) {
                PermissionHelper.showPermissionDenied(splash.requireContext())
                FragmentSplash.openNextScreen(splash)
            } else {
                PermissionHelper.requestPermissionAgain(splash.requireActivity()) { grantResult ->
                    if (!splash.isAdded) return@requestPermissionAgain
                    // A refusal on the repeated request only shows the denial message; it does not
                    // stop the move to the next screen.
                    if (!grantResult) {
                        PermissionHelper.showPermissionDenied(splash.requireContext())
                    }
                    FragmentSplash.openNextScreen(splash)
                }
            }
        }
    }
}
