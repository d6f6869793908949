/*
 * Shows one treatment's details and lets the user share it or start it. onViewReadyEarly hands the
 * navigation arguments to the view model, refreshes it, and wires the click, insets, layout,
 * app-bar and scroll listeners. onViewReadyLate observes the view model's LiveData to fill the
 * views, build the recommendation rows and open a share chooser. savedHeaderHeight and
 * savedScrollY are seeded from the view model and read by ConfigureContentListener and
 * ScrollRestoreListener. Every scroll writes the new offset back to the view model.
 */
package com.zenrelin.treatment.detail

import adapter.TreatmentLabelAdapter as FilterAdapter
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.marginBottom
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.zenrelin.china.R
import com.zenrelin.treatment.databinding.FragmentTreatmentBinding
import com.zenrelin.treatment.databinding.RowRecommendationBinding
import com.zenrelin.ui.ext.HapticFeedbackType
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.addOnLayoutChangeListenerAdapter
import com.zenrelin.ui.ext.getColorFromAttr
import com.zenrelin.ui.ext.handleDeepLink
import com.zenrelin.ui.ext.heightWithMargins
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.navigate
import com.zenrelin.ui.ext.observeHeightDifference
import com.zenrelin.ui.ext.performHaptic
import com.zenrelin.ui.ext.scrollToTopSmooth
import com.zenrelin.ui.ext.setClickListeners
import com.zenrelin.ui.ext.setLightStatusBar
import com.zenrelin.ui.ext.setLongClickListeners
import com.zenrelin.ui.ext.setTransition
import com.zenrelin.ui.ext.show
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import dialogs.DialogButton
import dialogs.DialogButtons
import dialogs.ErrorDialogButtons
import events.EventObserver
import com.bumptech.glide.Glide as ApiErrors
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.reflect.full.staticFunctions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class TreatmentFragment : BaseViewBindingFragment<FragmentTreatmentBinding>(),
  View.OnClickListener,
  View.OnLongClickListener {

  /**
   * These are the values to restore on a new view; null means nothing was saved.
   * ScrollRestoreListener resets savedScrollY to null once the scroll view reaches it.
   */
  var savedHeaderHeight: Int? = null
  var savedScrollY: Int? = null

  /**
   * Passed to showRequestErrorDialog for share failures and matched in onDialogAction so that its
   * positive button retries creating the deep link.
   */
  val shareDialogTag: String = "shareOpenTreatmentDetailsDeepLinkErrorDialogTag"

  private val navArgs: TreatmentFragmentArgs by navArgs()

  override val viewBinding: FragmentTreatmentBinding by ViewBindingDelegate(
      this,
      FragmentTreatmentBinding::class
  ) { inflater, container, attachToParent ->
    // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) through reflection
    FragmentTreatmentBinding::class.staticFunctions
        .first { it.name == "inflate" && it.parameters.size == 3 }
        .call(inflater, container, attachToParent) as FragmentTreatmentBinding
  }

  val viewModel: TreatmentViewModel by stateViewModel()

  val filterAdapter: Lazy<FilterAdapter> = inject()

  val interpolator = AccelerateDecelerateInterpolator()

  /**
   * Resolved lazily because requireContext throws before the fragment is attached. The result is
   * the opaque base colour for the toolbar's fading background.
   */
  private val toolbarColor: Int by lazy {
    requireContext().getColorFromAttr(android.R.attr.colorBackground)
  }

  override fun onResume() {
    super.onResume()

    setLightStatusBar(true)
  }

  override fun onViewReadyEarly() {
    val binding = viewBinding
    val viewModel = viewModel

    viewModel.args = navArgs
    viewModel.refreshContent()

    setClickListeners(
        this,
        binding.toolbarTreatmentDetail,
        binding.toolbarTreatmentDetail.btnBack!!,
        binding.btnToolbarTreatmentDetailsShare,
        binding.btnTreatmentDetailReadMore,
        binding.btnTreatmentDetailStartTreatment
    )

    setLongClickListeners(
        this,
        binding.toolbarTreatmentDetail,
    )

    // A stored 0 counts as nothing saved, so the header is then sized from layout and no scroll is
    // restored. appBarScrollOffset is used here as the header height.
    savedHeaderHeight = viewModel.appBarScrollOffset.takeIf { it != 0 }
    savedScrollY = viewModel.nestedScrollViewScrollY.takeIf { it != 0 }

    // A fresh flag for each view, so every new view is configured once, on its own first insets
    // dispatch.
    val layoutConfigured = Ref.BooleanRef()
    val configureContent = ConfigureContentListener(
        binding = binding,
        fragment = this,
        ref = layoutConfigured,
    )

    ViewCompat.setOnApplyWindowInsetsListener(requireView(), configureContent)

    // Each time the start button lays out, the content's bottom padding becomes the button's
    // heightWithMargins, so the end of the content can scroll clear of the button.
    binding.btnTreatmentDetailStartTreatment.addOnLayoutChangeListenerAdapter {
      binding.vgTreatmentDetail.updatePadding(bottom = it.heightWithMargins)
    }

    // The header's minimum height is the toolbar height plus the divider height. It is set at once
    // when both views are already laid out with a non-zero size. Otherwise a layout listener on
    // the view that is not ready sets it later.
    binding.toolbarTreatmentDetail.takeIf {
      it.isLaidOut && !it.isLayoutRequested && it.width > 0 && it.height > 0
    }?.let { toolbarDetail ->
      binding.dividerTreatmentDetail.takeIf {
        it.isLaidOut && !it.isLayoutRequested && it.width > 0 && it.height > 0
      }?.let { divider ->
        binding.vgTreatmentDetailHeader.minimumHeight = toolbarDetail.height + divider.height
      } ?: binding.dividerTreatmentDetail.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        binding.vgTreatmentDetailHeader.minimumHeight =
            toolbarDetail.height + binding.dividerTreatmentDetail.height
      }
    } ?: binding.toolbarTreatmentDetail.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
      binding.vgTreatmentDetailHeader.minimumHeight = v.height + binding.dividerTreatmentDetail.height
    }

    // The scroll view is resized only when its height differs from the reported one, which avoids
    // a needless layout request.
    observeHeightDifference(requireView(), binding.toolbarTreatmentDetail) { _, height ->
      binding.nsvTreatmentDetail.takeIf { it.height != height }?.updateLayoutParams {
        this.height = height
      }
    }

    binding.ablTreatmentDetail.addOnOffsetChangedListener(
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
          val total = appBarLayout.totalScrollRange
          // Progress is the collapsed fraction of the app bar, 0 when it is fully expanded, and a
          // zero scroll range gives 0 rather than a division by zero. For example, an offset of
          // -150 with a range of 300 gives 0.5; the interpolator keeps 0.5, so the alpha is 127.
          val progress = if (total == 0) 0f else -verticalOffset.toFloat() / total

          val fraction = interpolator.getInterpolation(progress.coerceIn(0f, 1f))
          viewBinding.toolbarTreatmentDetail.setBackgroundColor(
              ColorUtils.setAlphaComponent(toolbarColor, (fraction * 255).toInt())
          )
        }
    )

    // Each offset stored here is what savedScrollY is seeded from when the view is created again.
    binding.nsvTreatmentDetail.setOnScrollChangeListener(
        NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
          viewModel.nestedScrollViewScrollY = scrollY
        }
    )

    viewBinding.rvTreatmentDetailLabels.adapter = filterAdapter.value
  }

  override fun onViewReadyLate() {
    val loginDirection = R.id.graph_login

    val viewModel = viewModel

    observeLaunchDestination(loginDirection)

    viewModel.shouldShowLoadingLiveData.observe(viewLifecycleOwner, viewBinding.loading::setLoading)
    viewModel.treatmentLiveData.observe(viewLifecycleOwner) {
      val binding = viewBinding
      val treatment = viewModel.treatmentLiveData.value ?: return@observe

      ApiErrors.with(binding.ivTreatmentDetail)
          .load(treatment.thumbnailUrl)
          .centerCrop()
          .into(binding.ivTreatmentDetail)

      binding.toolbarTreatmentDetail.title = treatment.name
      binding.txtTreatmentDetailName.text = treatment.name
      binding.txtTreatmentDetailDuration.text = treatment.duration
      binding.tivTreatmentDetailIntensity.setTreatmentIntensity(treatment.intensity.key)
      filterAdapter.value.submitList(treatment.filters)

      binding.txtTreatmentDetailDescription.text = treatment.description

      val desc = viewBinding.txtTreatmentDetailDescription
      desc.doOnPreDraw {
        // Offers "read more" only when the description is cut off
        val layout = desc.layout ?: return@doOnPreDraw
        // Only the last laid-out line is checked for ellipsis, because a line limit cuts the text
        // there. An empty layout counts as not truncated and hides the button.
        val isTruncated = layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
        if (isTruncated) {
          binding.btnTreatmentDetailReadMore.show()
        } else {
          binding.btnTreatmentDetailReadMore.hide()
        }
      }

      // The rows are rebuilt on every emission, so the old ones are cleared first to avoid
      // duplicates.
      binding.tlTreatmentDetailRecommendedUsage.removeAllViews()
      val recommendations = viewModel.treatmentLiveData.value?.recommendations
          ?: emptyList()
      if (recommendations.isEmpty()) {
        binding.dividerTreatmentDetailRecommendedUsage.hide()
        binding.txtTreatmentDetailRecommendedUsage.hide()
        binding.tlTreatmentDetailRecommendedUsage.hide()
      } else {
        binding.dividerTreatmentDetailRecommendedUsage.show()
        binding.txtTreatmentDetailRecommendedUsage.show()
        binding.tlTreatmentDetailRecommendedUsage.show()

        val inflater = LayoutInflater.from(requireContext())
        // With three recommendations lastIndex is 2, so dividers follow rows 0 and 1 only.
        val lastIndex = recommendations.lastIndex
        // Each row is inflated with attachToParent set to true, and the divider inflate also
        // attaches, so both are added to the table in order.
        recommendations
            .mapIndexed { i, recommendation -> i to recommendation }
            .forEach { (i, recommendation) ->
              val row = RowRecommendationBinding
                  .inflate(
                      inflater,
                      binding.tlTreatmentDetailRecommendedUsage,
                      true
                  )
              row.period.text = recommendation.period
              row.description.text = recommendation.description
              // Rows are separated by dividers, none after the last one
              if (i != lastIndex) {
                inflater.inflate(R.layout.row_divider, binding.tlTreatmentDetailRecommendedUsage)
              }
            }
      }
    }

    val maxLines = viewModel.descriptionMaxLineCountLiveData
    // observeForever is not tied to the view lifecycle, so the observer removes itself on its
    // first value. Because read more stores Int.MAX_VALUE, a recreated view then shows the whole
    // description.
    maxLines.observeForever(object : Observer<Int> {
      override fun onChanged(value: Int) {
        // Applies the stored line limit once
        maxLines.removeObserver(this)
        viewBinding.txtTreatmentDetailDescription.maxLines = value
      }
    })

    viewModel.deepLinkErrorLiveData.observe(viewLifecycleOwner, EventObserver { failure ->
      showRequestErrorDialog(failure, shareDialogTag)
    })

    viewModel.deepLinkLiveData.observe(viewLifecycleOwner, EventObserver { dynamicLinkUrl: Uri ->
      val context = requireContext()

      // Plain-text share intent with the calling package and activity, shown in a chooser
      val intent = Intent()
          .setAction(Intent.ACTION_SEND)
      intent.putExtra(
          "androidx.core.app.EXTRA_CALLING_PACKAGE",
          context.packageName
      )
      intent.putExtra(
          "android.support.v4.app.EXTRA_CALLING_PACKAGE",
          context.packageName
      )
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
      // Walks the ContextWrapper chain until it finds an Activity or reaches a base context that
      // is not a wrapper. If no Activity is found, the calling-activity extras are left out.
      var activity: Activity? = null
      var contextChain: Context = context
      while (activity == null && contextChain is ContextWrapper) {
        if (contextChain is Activity) {
          activity = contextChain
        }
        contextChain = contextChain.baseContext
      }
      if (activity != null) {
        val componentName: ComponentName = activity.getComponentName()
        intent.putExtra(
            "androidx.core.app.EXTRA_CALLING_ACTIVITY",
            componentName
        )
        intent.putExtra(
            "android.support.v4.app.EXTRA_CALLING_ACTIVITY",
            componentName
        )
      }

      intent.setType("text/plain")
      intent.putExtra(Intent.EXTRA_TEXT, dynamicLinkUrl.toString() as CharSequence)
      // Only text is sent, so any stream extra, clip data and read-URI grant flag are cleared
      // before the chooser is built.
      try {
        intent.setAction(Intent.ACTION_SEND)
        intent.removeExtra(Intent.EXTRA_STREAM)
        intent.clipData = null
        intent.setFlags(intent.getFlags() and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv())

        val chooser = Intent.createChooser(intent, null)
        context.startActivity(chooser)
      } catch (e: java.lang.Exception) {
        val message = context.getString(R.string.no_share_application)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
      }
    })
  }

  override fun onClick(view: View?) {
    val binding = viewBinding
    when (view?.id) {
      R.id.btnToolbarBack -> {
        handleDeepLink()
      }
      R.id.toolbarTreatmentDetail -> {
        binding.ablTreatmentDetail.setExpanded(false)
        binding.nsvTreatmentDetail.scrollToTopSmooth()
      }
      R.id.btnToolbarTreatmentDetailsShare -> {
        viewModel.createOpenTreatmentDetailsDeepLink()
      }
      R.id.btnTreatmentDetailReadMore -> {
        // Read more acts only once: its listener is removed and the line limit is lifted. The
        // limit is also stored in the view model so the maxLines observer reapplies it after
        // recreation, and the app bar then collapses with animation.
        binding.btnTreatmentDetailReadMore.setOnClickListener(null)

        (binding.txtTreatmentDetailDescription.parent as? ViewGroup)?.setTransition(null)
        binding.txtTreatmentDetailDescription.setMaxLines(Int.MAX_VALUE)
        viewModel.descriptionMaxLineCountLiveData.value = Int.MAX_VALUE

        binding.ablTreatmentDetail.setExpanded(false, true)

        binding.btnTreatmentDetailReadMore.hide()
      }
      R.id.btnTreatmentDetailStartTreatment -> {
        // Without a loaded treatment the tap does nothing, not even haptic feedback.
        val treatment = viewModel.treatmentLiveData.value ?: return

        view?.performHaptic(HapticFeedbackType.IMPACT)

        val directions = OpenTreatmentDirections(treatment, null, navArgs.treatmentId)
        navigate(directions)
      }
    }
  }

  /**
   * A long press on the toolbar jumps to the top at once rather than smoothly, and consumes the
   * event. Any other view returns false.
   */
  override fun onLongClick(view: View?): Boolean {
    val binding = viewBinding
    when (view?.id) {
      R.id.toolbarTreatmentDetail -> {
        binding.ablTreatmentDetail.setExpanded(false)
        binding.nsvTreatmentDetail.scrollTo(0, 0)
        return true
      }
    }
    return false
  }

  override fun onDialogAction(
      dialogFragment: DialogFragment,
      dialogType: DialogButtons,
      buttonIndex: DialogButton,
      dialogArg: Any?,
  ) {
    // The base handling runs first. Of all the cases, only the positive button of the error dialog
    // tagged shareDialogTag retries creating the deep link.
    super.onDialogAction(dialogFragment, dialogType, buttonIndex, dialogArg)
    when (dialogType) {
      is ErrorDialogButtons -> when (buttonIndex) {
        DialogButtons.POSITIVE -> when {
          dialogFragment.tag == shareDialogTag -> {
            viewModel.createOpenTreatmentDetailsDeepLink()
          }
        }
        else -> {}
      }
      else -> {}
    }
  }

  companion object {
    /**
     * Subtracts the start button's height and bottom margin, the description's vertical padding
     * and three description lines from the measured height. For example, 2000 − 150 − 50 − 40.0 −
     * 180 gives 1580. A result of 0 or less is dropped, and the header is resized only when its
     * height differs.
     */
    fun updateHeaderHeight(binding: FragmentTreatmentBinding, textPadding: Double, threeLineHeight: Int, fragment: TreatmentFragment, bottom: Int) {
      val contentHeight = bottom - binding.btnTreatmentDetailStartTreatment.height
      val startBtnPadding = contentHeight - binding.btnTreatmentDetailStartTreatment.marginBottom - textPadding
      val gradientHeight = startBtnPadding - threeLineHeight
      val headerHeight = gradientHeight.roundToInt().takeIf { it > 0 }
      headerHeight?.let { height ->
        if (fragment.viewBinding.vgTreatmentDetailHeader.height != height) {
          fragment.viewBinding.vgTreatmentDetailHeader.updateLayoutParams {
            this.height = height
          }
        }
      }
    }
  }
}
