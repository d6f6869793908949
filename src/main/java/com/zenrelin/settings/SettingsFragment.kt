/*
 * Shows the account settings menu and sends each row tap to its destination screen, to the view
 * model, or to an external email chooser. The fragment reads the injected target type to decide
 * which rows, listeners and footer links exist, and it hands the same value to the view model
 * factory. onViewReadyEarly builds the static UI: row visibility, click wiring, and clickable
 * terms, privacy, patents and ICP text. onSuccess fills in the user's name and email from
 * SettingsState. The fragment is also each row's click listener, so onClick dispatches on the view
 * id.
 */
package com.zenrelin.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import backstack.BackStackNameProvider
import com.zenrelin.china.R
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.login.LinkSpan
import com.zenrelin.settings.databinding.FragmentSettingsBinding
import com.zenrelin.ui.ext.addTargetExtras
import com.zenrelin.ui.ext.handleDeepLink
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.hideKeyboard
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.ext.show
import com.zenrelin.ui.ext.viewBindingInflate
import com.zenrelin.ui.fragments.ObservingViewBindingFragment
import di.AppKoinComponent
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * The fragment registers itself as the OnClickListener of every row, so all row taps arrive at
 * onClick.
 */
class SettingsFragment : ObservingViewBindingFragment<
        SettingsState,
        FragmentSettingsBinding>(), View.OnClickListener {

    /**
     * The same injected value picks the view model's parameters and the branches below, so the UI
     * and the view model always see the same target type.
     */
    private val targetType: ApplicationTargetType by inject()
    override val viewBinding: FragmentSettingsBinding by viewBindingInflate()
    /**
     * The target type goes to the Koin definition through parametersOf. The CHINA branch later
     * checks whether the instance is a ChinaAppSettingsViewModel.
     */
    public override val viewModel: SettingsViewModel by viewModel { parametersOf(targetType) }

    /**
     * Builds the static parts of the screen: row visibility, click listeners and the spannable
     * footer links.
     */
    override fun onViewReadyEarly() {
        with(viewBinding) {
            // Target types other than GLOBAL and CHINA keep the visibility set in the layout.
            when (targetType) {
                ApplicationTargetType.GLOBAL -> {
                    // Remote flag; a failed lookup counts as disabled
                    val showPaymentSettings = runCatching { l5.b_2.getInstance().a() }.getOrDefault(false)
                    // When the flag is on, only addresses and payment methods appear. Orders is
                    // hidden in both outcomes.
                    if (showPaymentSettings) {
                        sbvOrders.hide()
                        sbvAddresses.show()
                        sbvPaymentMethods.show()
                    } else {
                        sbvOrders.hide()
                        sbvAddresses.hide()
                        sbvPaymentMethods.hide()
                    }
                    // The ICP filing text is shown only on CHINA.
                    txtIcpNumber.hide()
                }
                ApplicationTargetType.CHINA -> {
                    sbvOrders.hide()
                    sbvAddresses.hide()
                    sbvPaymentMethods.hide()
                    txtIcpNumber.show()
                }
                else -> Unit
            }

            // These rows get the listener on every target type.
            setClickListenersCompat(
                this@SettingsFragment,
                btnToolbarBack,
                sbvAccountSettings,
                sbvNotifications,
                sbvAppSettings,
                sbvFaq,
                sbvFirmware,
                sbvContactUs,
                sbvManageSubscription,
                sbvLogOut
            )

            // Addresses, payment methods and orders get no listener outside GLOBAL, so their
            // onClick branches run only on GLOBAL.
            if (targetType == ApplicationTargetType.GLOBAL) {
                setClickListenersCompat(
                    this@SettingsFragment,
                    sbvAddresses,
                    sbvPaymentMethods,
                    sbvOrders
                )
            }

            // The two labels are placed into a format string, then found again to place the spans.
            // Example: if the result is "See Terms and Privacy" with labels "Terms" and "Privacy",
            // then start = 4 and the first span covers 4 to 9, and end = 14 and the second covers
            // 14 to 21.
            val loyaltyTermsAndConditions = getString(R.string.terms_and_conditions)
            val pushPrivacyPolicy = getString(R.string.privacy_policy)
            val termsOfServiceAndPrivacyPolicy =
                getString(R.string.format_terms_and_conditions).format(
                    loyaltyTermsAndConditions,
                    pushPrivacyPolicy
                )

            // indexOf returns the first match, so each span lands on the first place its label
            // text appears in the combined string.
            val start = termsOfServiceAndPrivacyPolicy.indexOf(
                loyaltyTermsAndConditions
            )
            val end = termsOfServiceAndPrivacyPolicy.indexOf(
                pushPrivacyPolicy
            )

            val clickableSpan = SpannableString(termsOfServiceAndPrivacyPolicy)
            // Each label gets its own span, so a tap on either label reaches a
            // SettingsClickableSpan built with TERMS or PRIVACY.
            clickableSpan.setSpan(
                SettingsClickableSpan(this@SettingsFragment, requireContext(), SettingsClickableSpan.TERMS),
                start,
                start + loyaltyTermsAndConditions.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            clickableSpan.setSpan(
                SettingsClickableSpan(this@SettingsFragment, requireContext(), SettingsClickableSpan.PRIVACY),
                end,
                end + pushPrivacyPolicy.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // LinkMovementMethod makes the TextView pass taps to the clickable spans in its text.
            // Without it the labels would render but not respond.
            viewBinding.txtSettingsTermsOfServiceAndPrivacyPolicy.movementMethod =
                LinkMovementMethod()
            viewBinding.txtSettingsTermsOfServiceAndPrivacyPolicy.text = clickableSpan


            // Make patents clickable
            val patentsClickableSpan = SpannableString(getString(R.string.patents))
            // The whole patents string, from 0 to its length, is a single clickable span.
            patentsClickableSpan.setSpan(
                SettingsClickableSpan(this@SettingsFragment, requireContext(), SettingsClickableSpan.PATENTS),
                0,
                patentsClickableSpan.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            viewBinding.txtSettingsPatents.movementMethod =
                LinkMovementMethod()
            viewBinding.txtSettingsPatents.text = patentsClickableSpan

            // viewModel is a delegated property, so Kotlin cannot smart-cast it and the explicit
            // cast is needed. If the instance is some other type, the ICP text keeps whatever the
            // layout set.
            if (targetType == ApplicationTargetType.CHINA && viewModel is ChinaAppSettingsViewModel) {
                val chinaViewModel = viewModel as ChinaAppSettingsViewModel
                val icpClickableSpan =
                    SpannableString(getString(R.string.icp_filing_number))
                // The ICP text links to the URL supplied by the China view model.
                icpClickableSpan.setSpan(
                    LinkSpan(
                        this@SettingsFragment,
                        chinaViewModel.icpUrl,
                        requireContext()
                    ),
                    0,
                    icpClickableSpan.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                viewBinding.txtIcpNumber.movementMethod =
                    LinkMovementMethod()
                viewBinding.txtIcpNumber.text = icpClickableSpan
            }
        }
    }

    /**
     * Registers the observation with the action into the login graph.
     */
    override fun onViewReadyLate() {
        observeLaunchDestination(R.id.action_settingsFragment_to_graphLogin)
    }

    /**
     * A null state changes nothing. Otherwise the spinner is hidden and the name is put into
     * R.string.format_settings_name.
     */
    override fun onSuccess(state: SettingsState?) {
        state ?: return
        with(viewBinding) {
            loading.hide()
            userName.text = getString(R.string.format_settings_name, state.firstName)
            userEmail.text = state.email
        }
    }

    override fun showLoading() {
        viewBinding.loading.show()
    }

    override fun hideLoading() {
        viewBinding.loading.hide()
    }

    /**
     * Flag 0 pops every entry above the named root entry and keeps the root itself.
     */
    fun popBackStackToRoot() {
        parentFragmentManager.popBackStack(get<BackStackNameProvider>().getRootEntryName(), 0)
    }

    /**
     * A null view or an unlisted id does nothing. Most branches hide the keyboard, then navigate
     * with an empty bundle and no NavOptions.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.sbvAccountSettings -> {
                val bundle = Bundle()
                hideKeyboard()
                findNavController().navigate(
                    R.id.action_settingsFragment_to_accountSettingsFragment,
                    bundle,
                    null
                )
            }
            R.id.sbvAppSettings -> {
                val bundle = Bundle()
                hideKeyboard()
                findNavController().navigate(
                    R.id.action_settingsFragment_to_appSettingsFragment,
                    bundle,
                    null
                )
            }
            // On GLOBAL the FAQ opens as a web page with a title and URL. On CHINA it opens the
            // FAQ graph with isOnboardingStyle false. Other target types ignore the tap.
            R.id.sbvFaq -> {
                when (targetType) {
                    ApplicationTargetType.GLOBAL -> {
                        val title = getString(R.string.faq)
                        val url = viewModel.faqUrl
                        hideKeyboard()
                        val navController = findNavController()
                        val bundle = Bundle()
                        // These keys are plain string literals. Renaming one here means renaming
                        // it wherever the web view destination reads it.
                        bundle.putString("WebViewFragment_Title", title)
                        bundle.putString("WebViewFragment_URL", url)
                        navController.navigate(
                            R.id.action_settingsFragment_to_webViewFragment,
                            bundle,
                            null
                        )
                    }
                    ApplicationTargetType.CHINA -> {
                        hideKeyboard()
                        val navController = findNavController()
                        val bundle = Bundle()
                        bundle.putBoolean("isOnboardingStyle", false)
                        navController.navigate(
                            R.id.action_settingsFragment_to_faqGraph,
                            bundle,
                            null
                        )
                    }
                    else -> Unit
                }
            }
            R.id.sbvNotifications -> {
                val bundle = Bundle()
                hideKeyboard()
                findNavController().navigate(
                    R.id.action_settingsFragment_to_notificationSettingsFragment,
                    bundle,
                    null
                )
            }

            R.id.sbvManageSubscription -> {
                val bundle = Bundle()
                hideKeyboard()
                findNavController().navigate(
                    R.id.action_settingsFragment_to_manageSubscriptionFragment,
                    bundle,
                    null
                )
            }
            // The toolbar back button hands control to handleDeepLink and does not pop the stack
            // directly.
            R.id.btnToolbarBack -> {
                handleDeepLink()
            }
            // The fragment manager's back stack is popped to its root before navigating.
            // shouldFinishOnDefaultChange is passed as false.
            R.id.sbvAddresses -> {
                popBackStackToRoot()
                hideKeyboard()
                val navController = findNavController()
                val bundle = Bundle()
                bundle.putBoolean("shouldFinishOnDefaultChange", false)
                navController.navigate(
                    R.id.action_settingFragment_to_addressListFragment,
                    bundle,
                    null
                )
            }
            // Follows the same steps as addresses, but leads to the card list.
            R.id.sbvPaymentMethods -> {
                popBackStackToRoot()
                hideKeyboard()
                val navController = findNavController()
                val bundle = Bundle()
                bundle.putBoolean("shouldFinishOnDefaultChange", false)
                navController.navigate(
                    R.id.action_settingFragment_to_cardListFragment,
                    bundle,
                    null
                )
            }
            R.id.sbvOrders -> {
                val bundle = Bundle()
                hideKeyboard()
                findNavController().navigate(
                    R.id.action_settingFragment_to_orderListFragment,
                    bundle,
                    null
                )
            }
            // Logging out only calls the view model. This branch starts no navigation itself.
            R.id.sbvLogOut -> {
                viewModel.logOut()
            }
            R.id.sbvFirmware -> {
                val bundle = Bundle()
                hideKeyboard()
                findNavController().navigate(
                    R.id.action_settingsFragment_to_firmwareUpdateGraph,
                    bundle,
                    null
                )
            }
            // The SENDTO mailto intent is never started. It only finds the apps that can handle
            // email.
            R.id.sbvContactUs -> {
                val context = requireContext()
                // The support address comes from Koin under the SUPPORT_EMAIL qualifier.
                val email = AppKoinComponent.getKoin().get<String>(named("SUPPORT_EMAIL"))
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, email)
                }

                val extras = Bundle()

                // For each email-capable package, an extras bundle holding an empty EXTRA_TEXT is
                // added under that package's name.
                context.packageManager.queryIntentActivities(emailIntent, 0)
                    .forEach {
                        extras.addTargetExtras(
                            it.activityInfo.packageName,
                            bundleOf("android.intent.extra.TEXT" to "")
                        )
                    }

                // The chooser intent is plain text with the address as both recipient and body.
                val shareIntentBuilder = ShareCompat.IntentBuilder(context)
                    .addEmailTo(email)
                    .setType("text/plain")
                    .setText(email)

                // Any exception from launching the chooser is replaced by a short toast, so a
                // missing target does not crash the screen.
                try {
                    // With no email apps found there are no replacement extras, so a plain chooser
                    // is started.
                    if (extras.isEmpty) {
                        context.startActivity(Intent.createChooser(shareIntentBuilder.intent, null))
                    } else {
                        val chooserIntent = Intent.createChooser(shareIntentBuilder.intent, null)
                        // EXTRA_REPLACEMENT_EXTRAS lets the chooser apply the bundled extras when
                        // a listed package is chosen. Email apps then receive an empty body
                        // instead of the address text.
                        chooserIntent.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, extras)
                        context.startActivity(chooserIntent)
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, context.getString(R.string.no_share_application), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
