/*
 * Builds each listed binding and custom view once under the app theme, and passes only if none of
 * them throws.
 */
package com.zenrelin.ui

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenrelin.china.R
import com.zenrelin.ui.databinding.FragmentWebViewBinding
import com.zenrelin.ui.databinding.ItemLoadMoreViewBinding
import com.zenrelin.ui.databinding.LayoutBtnCartBinding
import com.zenrelin.ui.databinding.LayoutFloatingLabelComponentBinding
import com.zenrelin.ui.databinding.LayoutSimpleDialogFragmentBinding
import com.zenrelin.ui.databinding.LayoutValidationLabelComponentBinding
import com.zenrelin.ui.view.ErrorView
import com.zenrelin.ui.view.PlaceholderView
import com.zenrelin.ui.view.PriceView
import com.zenrelin.ui.view.TreatmentIntensityView
import com.zenrelin.ui.view.ZiipProgressLayout
import com.zenrelin.ui.view.ZiipShimmerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each layout of the UI layer holds the views that its binding looks up: inflating throws
 * otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    @Test
    fun bindingsAndViewsInflate() {
        // The theme wrapper lets theme attributes used by the layouts resolve at inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        // Passing a parent with attach false resolves the root's layout params against a
        // FrameLayout without adding the view to it.
        FragmentWebViewBinding.inflate(inflater, parent, false)
        ItemLoadMoreViewBinding.inflate(inflater, parent, false)
        LayoutBtnCartBinding.inflate(inflater, parent, false)
        LayoutFloatingLabelComponentBinding.inflate(inflater, parent, false)
        LayoutSimpleDialogFragmentBinding.inflate(inflater, parent, false)
        LayoutValidationLabelComponentBinding.inflate(inflater, parent, false)
        // The custom views are built with a null AttributeSet, as code would create them, so their
        // constructors must cope with having no XML attributes.
        ErrorView(context, null)
        PlaceholderView(context, null)
        PriceView(context, null)
        // Setting an intensity also runs the view's update path, not just its constructor.
        TreatmentIntensityView(context, null).setTreatmentIntensity(2)
        ZiipProgressLayout(context, null)
        ZiipShimmerView(context, null)
    }
}
