/*
 * Applies the day or night theme to the host window and system bars, sets the activity
 * orientation, turns launch-destination events into navigation and shows request-error dialogs.
 * onCreate and onResume both repaint the window background and call updateSystemBars. onResume
 * also sets the status bar colour and its light-icon flag, so the bars are reapplied each time the
 * fragment returns to the foreground. Subclasses adjust this by overriding requestedOrientation,
 * the two theme checks or the empty dialog-action hooks.
 */
package com.zenrelin.ui.fragments

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.zenrelin.china.R
import com.zenrelin.ui.dialog.RequestErrorDialogFactory
import com.zenrelin.ui.dialog.base.BaseDialogFragment
import com.zenrelin.ui.ext.navigateById
import com.zenrelin.ui.ext.orFlags
import com.zenrelin.ui.ext.setStatusBarColorCompat
import com.zenrelin.ui.viewModels.LaunchDestinationViewModel
import dialogs.DialogButton
import dialogs.DialogButtons
import errors.isNetworkProblem
import events.EventObserver
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import results.Failure
import texts.safeEditableText
import user.UserRepository

abstract class BaseFragment : Fragment() {

    @JvmField
    val orientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    /**
     * Call this only once a view exists, because the observer is bound to viewLifecycleOwner. The
     * Koin shared view model is scoped to the host activity, so fragments observing it see the
     * same destination events.
     */
    fun observeLaunchDestination(@IdRes loginGraphId: Int) {
        // A parent fragment implementing PageChangeListener takes over navigation; when there is
        // no such parent the safe call yields null and navigateById runs instead.
        val navigationOverride = parentFragment as? PageChangeListener
        val viewModel by sharedViewModel<LaunchDestinationViewModel>()

        viewModel.destinationLiveData.observe(viewLifecycleOwner, EventObserver { content ->
            when (content) {
                // HOME leaves navigation untouched.
                LaunchDestinationViewModel.LaunchDestination.HOME -> { /* NO-OP */
                }
                LaunchDestinationViewModel.LaunchDestination.FTUE ->
                    navigationOverride?.onPageChanged(R.id.graph_ftue)
                        ?: navigateById(R.id.graph_ftue)
                LaunchDestinationViewModel.LaunchDestination.LOGIN ->
                    navigationOverride?.onPageChanged(loginGraphId)
                        ?: navigateById(loginGraphId)
            }
        })
    }

    /** Opens the login graph when no user is stored on the device. */
    fun requireLogin(@IdRes loginGraphId: Int) {
        // UserRepository is fetched from Koin on every call, not cached.
        if (get<UserRepository>().getUser() == null) navigateById(loginGraphId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window background follows the theme: white drawable for day, black for night.
        activity?.window?.run {
            setBackgroundDrawableResource(if (isDayTheme()) R.drawable.background_white else R.drawable.background_black)
        }
        updateSystemBars()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before the view is built so a subclass override of requestedOrientation applies from
        // the start; onResume sets it again.
        activity?.requestedOrientation = requestedOrientation
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        childFragmentManager.fragments
                .filterIsInstance<BaseFragment>()
                .forEach {
                    it.javaClass
                }
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.run {
            setBackgroundDrawableResource(if (isDayTheme()) R.drawable.background_white else R.drawable.background_black)
        }
        activity?.requestedOrientation = requestedOrientation
        updateSystemBars()
        // The status bar colour follows isDayTheme, while updateSystemBars colours the navigation
        // bar from isDayThemeForNavBar.
        val isDayTheme = isDayTheme()
        activity?.window?.let {
            it.setStatusBarColorCompat(ContextCompat.getColor(requireContext(), if (isDayTheme) R.color.white else R.color.black))
        }

        //status text color
        val status = activity?.window?.decorView?.systemUiVisibility ?: 0
        // Keeps every current visibility bit except the hide-navigation, fullscreen and
        // immersive-sticky flags, so bars hidden by an earlier screen are shown again here.
        var newStatus = orFlags(status) and
                orFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION,
                        View.SYSTEM_UI_FLAG_FULLSCREEN,
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY).inv()

        // The light-status-bar flag needs API 23. For example, on a night theme with status
        // 0x2000, masking with its inverse gives 0, so light icons are drawn on the black bar.
        newStatus = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> when {
                isDayTheme -> newStatus or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else -> newStatus and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            else -> newStatus
        }
        activity?.window?.decorView?.systemUiVisibility = newStatus
    }

    /**
     * Read in both onCreateView and onResume; override it to pick another orientation.
     */
    open val requestedOrientation: Int
        get() = orientation

    /**
     * Needs an attached fragment, because requireContext throws otherwise; it rewrites the decor
     * view flags and the navigation bar colour together.
     */
    fun updateSystemBars() {
        val isDayTheme = isDayThemeForNavBar()
        var status = activity?.window?.decorView?.systemUiVisibility ?: 0

        status = when {
            // The light-navigation-bar flag needs API 26; older versions keep their flags
            // unchanged but still get the colour set below.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> when {
                isDayTheme -> status or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                else -> status and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
            else -> status
        }

        activity?.window?.decorView?.systemUiVisibility = status
        activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), when {
            isDayTheme -> R.color.white
            else -> R.color.black
        })
    }

    /**
     * Both checks read the same boolean resource by default, so overriding only one lets the two
     * bars take different colours.
     */
    open fun isDayTheme() = requireContext().resources.getBoolean(R.bool.is_day_theme)

    open fun isDayThemeForNavBar() = requireContext().resources.getBoolean(R.bool.is_day_theme)

    /**
     * Empty default hooks that receive dialog button results; overriding them is optional.
     */
    open fun onDialogAction(dialog: DialogFragment,
                            dialogType: DialogButtons,
                            dialogButton: DialogButton,
                            value: Any?) {
    }

    open fun onBaseDialogAction(dialog: BaseDialogFragment<*, *, *, *>?,
                                dialogType: DialogButtons,
                                value: Any?) {
    }

    /**
     * A network problem gets a fixed connection-lost title and text, while any other failure shows
     * the exception message. Both variants offer retry and cancel and are shown on
     * childFragmentManager under the given tag.
     */
    fun showRequestErrorDialog(error: Failure, tag: String?) {
        if (error.e.isNetworkProblem()) {
            RequestErrorDialogFactory.create<Any?> {
                titleRes = R.string.error_connection_lost_title
                descriptionRes = R.string.error_connection_lost_description
                topButtonTextRes = R.string.retry
                bottomButtonTextRes = R.string.cancel
            }
        } else {
            RequestErrorDialogFactory.create<Any?> {
                // The exception message may be null, and it is passed straight to this
                // nullable-receiver extension.
                description = error.e.message.safeEditableText()
                topButtonTextRes = R.string.retry
                bottomButtonTextRes = R.string.cancel
            }
        }.show(childFragmentManager, tag)
    }
}
