/*
 * Shows the welcome screen with sign-up and login buttons, and for the CHINATMALL target holds
 * back data collection until the user accepts a two-stage agreement. onViewReadyEarly wires the
 * back button and clicks, then either starts data collection at once (GLOBAL or an already
 * registered device) or shows the primary dialog, or the secondary one if the view model recorded
 * an earlier rejection. Both dialogs report back through onDialogAction, which tells them apart by
 * fragment tag. Link text in the dialogs and in the footer is built with LinkSpan, which opens a
 * web view with a title and URL. When the view model signals an accepted agreement,
 * onViewReadyLate pops this screen off the back stack.
 */
package com.zenrelin.login

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.zenrelin.china.R
import com.zenrelin.common.app.BaseApplication
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.login.databinding.FragmentWelcomeBinding
import com.zenrelin.ui.dialog.RegularDialogFragment
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.hideKeyboard
import com.zenrelin.ui.ext.navigateByDirections
import com.zenrelin.ui.ext.popBackStack
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.ext.setLightStatusBar
import com.zenrelin.ui.ext.setWindowInsetsListener
import com.zenrelin.ui.ext.show
import com.zenrelin.ui.ext.viewBindingInflate
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import dialogs.DialogButton
import dialogs.DialogButtons
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * Implements View.OnClickListener so that one instance can be handed to setClickListenersCompat
 * for both buttons.
 */
class WelcomeFragment : BaseViewBindingFragment<FragmentWelcomeBinding>(),
    View.OnClickListener {

    override val viewBinding by viewBindingInflate<FragmentWelcomeBinding>()
    private val viewModel by viewModel<WelcomeViewModel>()
    private val applicationTargetType: ApplicationTargetType by inject()
    /**
     * Both URLs come from named Koin definitions and are shared by the footer links and the dialog
     * links.
     */
    private val termsAndConditionsUrl: String by inject(named("TERM_AND_CONDITIONS_URL"))
    private val privacyPolicyUrl: String by inject(named("PRIVACY_POLICY_URL"))
    /**
     * The current dialog instances are kept so a new dialog can dismiss the old one first, and so
     * onDestroyView can dismiss both.
     */
    private var primaryDialog: RegularDialogFragment<Any?>? = null
    private var secondaryDialog: RegularDialogFragment<Any?>? = null
    /**
     * onDialogAction matches on these exact strings, so they must stay identical to the tags
     * passed to show.
     */
    private val primaryAgreementDialogTag = "chineseUserPrimaryAgreementDialogTag"
    private val secondaryAgreementDialogTag = "chineseUserSecondaryAgreementDialogTag"

    override fun onViewReadyEarly() {
        viewBinding.apply {
            // Back finishes the whole activity instead of popping; the callback is tied to
            // viewLifecycleOwner, so it is removed along with the view.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                requireActivity().finish()
            }
            setClickListenersCompat(
                this@WelcomeFragment,
                btnSignUp,
                btnLogin
            )
        }
        when (applicationTargetType) {
            ApplicationTargetType.GLOBAL -> {
                (activity?.applicationContext as? BaseApplication)?.startDataCollection()
            }
            ApplicationTargetType.CHINATMALL -> {
                // Chinese users have to accept the user agreement before continuing
                if ((viewModel.userRepository as UserRepositoryImpl).isDeviceRegistered()) {
                    (activity?.applicationContext as? BaseApplication)?.startDataCollection()
                } else {
                    // The rejection flag lives in the view model, so after the view is recreated
                    // the user goes straight to the secondary dialog instead of seeing the primary
                    // one again.
                    if (viewModel.isRejectedInPrimary) {
                        showChineseUserSecondaryAgreementDialog()
                    } else {
                        // Dismisses any earlier primary dialog before the field is replaced, so
                        // repeated runs of onViewReadyEarly do not stack two dialogs.
                        primaryDialog?.dismiss()
                        val appName = getString(R.string.app_name)
                        val formatString =
                            getString(R.string.format_chinese_user_agreement_description)
                        // The format string takes the app name three times; the formatted text is
                        // then given clickable spans for the agreement and privacy names.
                        val description = obtainClickableLinkCharSequence(
                            String.format(formatString, appName, appName, appName)
                        )
                        primaryDialog = RegularDialogFragment.newInstance {
                            val formatTitleString = getString(R.string.format_chinese_user_agreement_title)
                            title = String.format(formatTitleString, appName)
                            this.description = description
                            // The bottom button reports NEGATIVE, which onDialogAction takes as agreeing.
                            bottomButtonTextRes = R.string.agree
                            topButtonTextRes = R.string.disagree
                            // With cancelable false, the user can leave only through one of the
                            // two buttons, which keeps onDialogAction the single exit path.
                            cancelable = false
                            descriptionPadding = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
                        }.apply {
                            // Clickable spans get touches only with a LinkMovementMethod, and the
                            // description view exists only once the dialog's binding is created,
                            // hence this hook.
                            onPostViewCreated = { binding ->
                                binding.txtDialogDescription.movementMethod = LinkMovementMethod()
                            }
                        }
                        primaryDialog?.show(
                            childFragmentManager,
                            primaryAgreementDialogTag
                        )
                    }
                }
            }
            else -> {}
        }

        viewBinding.apply {
            when (applicationTargetType) {
                ApplicationTargetType.GLOBAL -> {
                    // GLOBAL builds hide the terms footer altogether.
                    txtTermsAndConditionsAndPrivacyPolicy.hide()
                }
                ApplicationTargetType.CHINATMALL -> {
                    txtTermsAndConditionsAndPrivacyPolicy.show()
                    txtTermsAndConditionsAndPrivacyPolicy.movementMethod = LinkMovementMethod()
                    val termsName: String = getString(R.string.terms_and_conditions)
                    val privacyName: String = getString(R.string.privacy_policy)
                    // The formatted footer must contain termsName and privacyName verbatim; the
                    // spans below are placed by searching for them.
                    val weirdString: String =
                        java.lang.String.format(
                            getString(R.string.format_terms_and_conditions),
                            termsName,
                            privacyName
                        )
                    val linkSpan = SpannableString(weirdString)

                    // If the name is missing, indexOf returns -1 and setSpan throws, so the format
                    // resource and the name strings must stay consistent.
                    val termStartIndex: Int = weirdString.indexOf(termsName)
                    // The lambda receives the title from LinkSpan and opens the web view on the
                    // terms URL.
                    val termClickableSpan =
                        LinkSpan(
                            { title ->
                                navigateToWebView(
                                    title = title,
                                    linkUrl = termsAndConditionsUrl
                                )
                            },
                            termsName, requireContext(),
                            0
                        )
                    linkSpan.setSpan(
                        termClickableSpan,
                        termStartIndex,
                        termStartIndex + termsName.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    // Same search-and-span step for the privacy policy name, pointing at the
                    // privacy URL.
                    val privacyStartIndex: Int = weirdString.indexOf(privacyName)
                    val privacyClickableSpan =
                        LinkSpan(
                            { title ->
                                navigateToWebView(
                                    title = title,
                                    linkUrl = privacyPolicyUrl
                                )
                            },
                            privacyName,
                            requireContext(),
                            0
                        )
                    linkSpan.setSpan(
                        privacyClickableSpan,
                        privacyStartIndex,
                        privacyStartIndex + privacyName.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    txtTermsAndConditionsAndPrivacyPolicy.text = linkSpan
                }
                else -> {}
            }
        }
        // Lets the placeholder view react to window insets, so content stays clear of the
        // navigation bar.
        setWindowInsetsListener(viewBinding.navBarPlaceholder)
    }

    override fun onViewReadyLate() {
        // Observed with viewLifecycleOwner, so the observer is dropped with the view; each
        // emission leaves the welcome screen.
        viewModel.onSuccessfulChineseAgreement.observe(viewLifecycleOwner) {
            popBackStack()
        }
    }

    /**
     * Hides the keyboard first, then navigates with the title and URL packed under these keys as
     * the destination's arguments.
     */
    private fun navigateToWebView(title: String, linkUrl: String) {
        hideKeyboard()
        val navController = findNavController()
        val bundle = Bundle()
        bundle.putString("WebViewFragment_Title", title)
        bundle.putString("WebViewFragment_URL", linkUrl)
        navController.navigate(R.id.action_welcomeFragment_to_webViewFragment, bundle, null)
    }

    /**
     * Uses lastIndexOf, so when a name appears more than once only its final occurrence becomes a
     * link; for example, text that mentions the user agreement in its first sentence and again at
     * the end links only the last mention.
     */
    private fun obtainClickableLinkCharSequence(text: String): SpannableString {
        val termsName: String = getString(R.string.user_agreement)
        val privacyName: String = getString(R.string.privacy_policy_2)
        val linkSpan = SpannableString(text)

        // As in the footer, a name absent from the text gives -1 and makes setSpan throw.
        val termStartIndex: Int = text.lastIndexOf(termsName)
        val termClickableSpan =
            LinkSpan(
                { title ->
                    navigateToWebView(
                        title = title,
                        linkUrl = termsAndConditionsUrl
                    )
                },
                termsName, requireContext(),
                1
            )
        linkSpan.setSpan(
            termClickableSpan,
            termStartIndex,
            termStartIndex + termsName.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        val privacyStartIndex: Int = text.lastIndexOf(privacyName)
        val privacyClickableSpan =
            LinkSpan(
                { title ->
                    navigateToWebView(
                        title = title,
                        linkUrl = privacyPolicyUrl
                    )
                },
                privacyName, requireContext(),
                1
            )
        linkSpan.setSpan(
            privacyClickableSpan,
            privacyStartIndex,
            privacyStartIndex + privacyName.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        return linkSpan
    }


    /**
     * Built like the primary dialog, but with a fixed description and agree-and-continue and
     * disagree-and-quit buttons; any earlier secondary dialog is dismissed first.
     */
    private fun showChineseUserSecondaryAgreementDialog() {
        secondaryDialog?.dismiss()
        val appName = getString(R.string.app_name)
        val description = obtainClickableLinkCharSequence(
            getString(R.string.chinese_user_secondary_agreement_description)
        )
        secondaryDialog = RegularDialogFragment.newInstance {
            val formatTitleString = getString(R.string.format_chinese_user_agreement_title)
            title = String.format(formatTitleString, appName)
            this.description = description
            bottomButtonTextRes = R.string.agree_and_continue
            topButtonTextRes = R.string.disagree_and_quit
            cancelable = false
            descriptionPadding = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
        }.apply {
            onPostViewCreated = { binding ->
                binding.txtDialogDescription.movementMethod = LinkMovementMethod()
            }
        }
        secondaryDialog?.show(
            childFragmentManager,
            secondaryAgreementDialogTag
        )
    }

    /**
     * The bottom button reports NEGATIVE and the top one POSITIVE. In both dialogs NEGATIVE
     * accepts the agreement and starts data collection, and the dialog stays until the view goes
     * away. POSITIVE on the primary dialog moves the user to the secondary one, and POSITIVE on
     * the secondary dialog finishes the activity. Other tags and buttons only reach the super
     * call.
     */
    override fun onDialogAction(
        dialogFragment: DialogFragment,
        dialogType: DialogButtons,
        dialogButton: DialogButton,
        b: Any?
    ) {
        super.onDialogAction(dialogFragment, dialogType, dialogButton, b)
        val tag = dialogFragment.tag
        if (tag == primaryAgreementDialogTag) {
            if (dialogButton == DialogButtons.NEGATIVE) {
                viewModel.acceptAgreement()
                (activity?.applicationContext as? BaseApplication)?.startDataCollection()
            } else if (dialogButton == DialogButtons.POSITIVE) {
                // Recorded before the secondary dialog is shown, so a recreated view skips the
                // primary dialog.
                viewModel.isRejectedInPrimary = true
                dialogFragment.dismiss()
                showChineseUserSecondaryAgreementDialog()
            }
        } else if (tag == secondaryAgreementDialogTag) {
            if (dialogButton == DialogButtons.NEGATIVE) {
                viewModel.acceptAgreement()
                (activity?.applicationContext as? BaseApplication)?.startDataCollection()
            } else if (dialogButton == DialogButtons.POSITIVE) {
                dialogFragment.dismiss()
                requireActivity().finish()
            }
        }
    }

    /**
     * Clicks from views other than the two buttons are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSignUp -> {
                navigateByDirections(ActionOnlyNavDirections(R.id.action_welcomeFragment_to_signUpFragment))
            }

            R.id.btnLogin -> {
                navigateByDirections(ActionOnlyNavDirections(R.id.action_welcomeFragment_to_loginFragment))
            }
            else -> return
        }
    }

    /**
     * The dialogs live in childFragmentManager and are dismissed before the view is torn down.
     */
    override fun onDestroyView() {
        primaryDialog?.dismiss()
        secondaryDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so returning from another destination restores this status
        // bar style.
        setLightStatusBar(false)
    }
}
