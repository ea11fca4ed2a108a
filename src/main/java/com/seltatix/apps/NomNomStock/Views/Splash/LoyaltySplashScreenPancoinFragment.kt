/*
 * Inflates the static Pancoin page layout that the loyalty carousel shows as one of its pages.
 * There is no state or logic of its own.
 */
package com.seltatix.apps.NomNomStock.Views.Splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.seltatix.apps.NomNomStock.R

class LoyaltySplashScreenPancoinFragment : Fragment() {

    /**
     * attachToRoot is false because the pager adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_loyalty_splash_pancoin, container, false)
    }

    companion object {
        fun newInstance(): LoyaltySplashScreenPancoinFragment {
            return LoyaltySplashScreenPancoinFragment()
        }
    }
}
