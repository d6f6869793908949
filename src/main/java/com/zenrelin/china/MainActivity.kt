/*
 * The main activity inflates its binding and closes the end drawer on back before normal back
 * handling. It calls r_2.l() on create and on resume whenever night mode is anything other than
 * explicitly off. It also feeds a window insets animation callback with the latest root insets
 * captured by an insets listener.
 */
package com.zenrelin.china

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.zenrelin.china.databinding.ActivityMainBinding
import h.m_2
import h.r_2

class MainActivity : m_2() {

    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    private fun initContent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation failures are swallowed.
        runCatching {
            setContentView(binding.root)
        }
    }

    override fun onBackPressed() {
        // Only the END drawer is checked; a START drawer would not consume back here.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only UI_MODE_NIGHT_NO is excluded, so both UI_MODE_NIGHT_YES and UI_MODE_NIGHT_UNDEFINED
        // take this branch.
        if (resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_NO
        ) {
            r_2.l()
        }
        initContent(savedInstanceState)

        // Keep the latest root insets for the insets animation callback.
        val view: View = window.decorView.rootView
        var rootInsets: WindowInsetsCompat? = null

        // Records the insets and returns them unchanged, so dispatch continues as normal.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            rootInsets = insets
            insets
        }

        ViewCompat.setWindowInsetsAnimationCallback(
            view,
            object : WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP,
            ) {
                // Returns the last captured root insets, falling back to the animation's own
                // insets before the listener has fired once.
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>,
                ): WindowInsetsCompat = rootInsets ?: insets
            },
        )
    }

    override fun onResume() {
        super.onResume()

        if (resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_NO
        ) {
            r_2.l()
        }
    }

    companion object {
        // Recurses into every visible child fragment.
        @JvmStatic
        fun visitVisibleFragments(fragment: Fragment, enable: Boolean) {
            fragment.childFragmentManager.run {
                // Visible children are collected into a new list before recursing, so the
                // manager's list is not walked while recursion runs; a fragment with no children
                // simply returns.
                mutableListOf<Fragment>()
                    .also { visible ->
                        this.fragments.forEach {
                            if (it.isVisible) {
                                visible.add(it)
                            }
                        }
                    }
                    .forEach {
                        visitVisibleFragments(it, enable)
                    }
            }
        }
    }
}
