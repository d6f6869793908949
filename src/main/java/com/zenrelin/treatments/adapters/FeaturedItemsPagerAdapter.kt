/*
 * Shows featured treatments as pages of a ViewPager. instantiateItem inflates each page, fills it
 * from the FeaturedRepoModel at that position, adds it to the container and returns the view as
 * its own key object. isViewFromObject matches that key by identity, and destroyItem removes it.
 * setItems copies a given list into the adapter's own ArrayList and notifies the pager, and a tap
 * on a page passes that page's model to treatmentClickListener.
 */
package com.zenrelin.treatments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.zenrelin.china.R
import com.zenrelin.data.treatment.model.client.FeaturedRepoModel
import com.zenrelin.ui.ext.HapticFeedbackType
import com.zenrelin.ui.ext.performHapticFeedback
import com.zenrelin.ui.ext.setOnClickAction
import com.zenrelin.ui.view.TreatmentIntensityView
import app.util.Y_2
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class FeaturedItemsPagerAdapter(
  items: List<FeaturedRepoModel>,
  val treatmentClickListener: (FeaturedRepoModel) -> Unit
) : PagerAdapter() {
  val items = ArrayList<FeaturedRepoModel>()

  init {
    // The constructor argument shadows the property here, so this copies it into the adapter's own
    // list.
    this.setItems(items)
  }

  fun setItems(items: List<FeaturedRepoModel>) {
    // ArrayList equality compares element by element, so a list with equal contents (for example,
    // a rebind with the same featured items) returns early without a notify.
    if (this.items == items) return
    this.items.clear()
    if (items.isNotEmpty()) this.items.addAll(items)
    this.notifyDataSetChanged()
  }

  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    container.removeView(`object` as View)
  }

  override fun getCount(): Int = items.size

  // Lets every page be recreated after notifyDataSetChanged
  override fun getItemPosition(`object`: Any): Int = POSITION_NONE

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    // The page is inflated without attaching because the pager contract expects instantiateItem to
    // add the page to the container itself, which happens just before returning.
    val view = LayoutInflater.from(container.context).inflate(R.layout.item_featured, container, false)
    val item = items[position]
    val label = Y_2.s(view, R.id.label) as TextView
    val treatmentName = Y_2.s(view, R.id.treatmentName) as TextView
    val treatmentDuration = Y_2.s(view, R.id.treatmentDuration) as TextView
    val treatmentImage = Y_2.s(view, R.id.treatmentImage) as ImageView
    val treatmentIntensity = Y_2.s(view, R.id.treatmentIntensity) as TreatmentIntensityView
    label.text = item.label
    treatmentName.text = item.treatment.name
    treatmentDuration.text = item.treatment.duration
    treatmentIntensity.setTreatmentIntensity(item.treatment.intensity.key)
    // Loads the treatment thumbnail into the image view
    i3.a_2
        .L(treatmentImage)
        .s(item.treatment.thumbnailUrl)
        .n()
        .u(DrawableTransitionOptions())
        .F(treatmentImage)
    // The item is captured when the page is built; since getItemPosition returns POSITION_NONE, a
    // data change rebuilds the page together with its listener.
    view.setOnClickAction {
      performHapticFeedback(it, HapticFeedbackType.SELECTION)
      treatmentClickListener(item)
    }
    container.addView(view)
    return view
  }

  override fun isViewFromObject(view: View, objectConnectedWithView: Any): Boolean =
      view === objectConnectedWithView
}
