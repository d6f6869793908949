package com.zenrelin.plans.view

import android.view.View
import android.widget.PopupMenu

/**
 * Gets the clicks of a [TreatmentPlanView]: its treatment rows and the items of its options menu.
 */
interface OnTreatmentPlanViewClickListener : View.OnClickListener, PopupMenu.OnMenuItemClickListener
