/*
 * Fragment whose view is only an inflated fixed layout, with no state or arguments; the companion
 * factory returns a plain new instance.
 */
package com.seltatix.apps.NomNomStock.Views.Splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.seltatix.apps.NomNomStock.R

class LoyaltySplashLandingPancakeFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // False leaves the view unattached, since the fragment manager adds it to container
        // itself.
        return inflater.inflate(R.layout.fragment_loyalty_splash_landing_pancake, container, false)
    }

    companion object {
        fun newInstance(): LoyaltySplashLandingPancakeFragment {
            return LoyaltySplashLandingPancakeFragment()
        }
    }
}
