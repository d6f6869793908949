package com.zenrelin.checkout.info.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zenrelin.checkout.info.databinding.LayoutAutocompletePredictionsPopupWindowBinding
import h.m_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import predictions.PredictionsAdapter

@SuppressLint("ClickableViewAccessibility")
class AutocompletePredictionsListPopupWindow(
    context: Context,
) : PopupWindow(
        context,
    ),
    KoinComponent,
    LifecycleObserver {

    val predictionsAdapter: PredictionsAdapter by inject()
    private val viewBinding by lazy {
        LayoutAutocompletePredictionsPopupWindowBinding.inflate(LayoutInflater.from(context))
            .also {
                contentView = it.root
            }
    }

    var tag: Any? = null

    val cache = mutableMapOf<Any, Any>()

    init {
        // Other contexts are never observed, so the destroy cleanup below never runs for them.
        if (context is m_2) {
            context.lifecycle.addObserver(this)
        }

        viewBinding.rvAutocompletePredictions.adapter = predictionsAdapter

        isOutsideTouchable = true
        setBackgroundDrawable(null)
        isClippingEnabled = false
        inputMethodMode = INPUT_METHOD_NEEDED

        setTouchInterceptor(OutsideTouchListener())
        contentView.background = null
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Clears cache before dismissing, so nothing stored in it outlives the host lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() = this.run {
        cache.clear()
        dismiss()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
