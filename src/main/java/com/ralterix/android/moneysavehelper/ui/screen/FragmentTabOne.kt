/*
 * Makes the fragment's whole view a centred TextView reading 抖音 at 18sp, built in code with no
 * layout file.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The plain page of FengweiSDKTest's 抖音 tab.
 */
class FragmentTabOne : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new TextView is made on every onCreateView, so nothing from an earlier view survives
        // recreation.
        return TextView(requireContext()).apply {
            text = "抖音"
            textSize = 18f
            gravity = Gravity.CENTER
        }
    }
}
