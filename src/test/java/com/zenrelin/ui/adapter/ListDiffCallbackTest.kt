/*
 * Checks ListDiffCallback in the two modes chosen by its last argument. Mode 0 asks an adapter
 * whether items match and never reports equal contents. Mode 1 matches TreatmentPlanRepoModel
 * items by their first field and passes other items to the callback it wraps. It also checks that
 * both adapter kinds clear their recyclerView reference once a RecyclerView drops them.
 */
package com.zenrelin.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.ui.adapter.list.ListDiffCallback
import com.zenrelin.ui.adapter.list.MultiItemBaseAdapter
import com.zenrelin.ui.adapter.list.MultiItemListAdapter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import provider.ItemProvider
import viewholder.ItemViewHolder

@RunWith(RobolectricTestRunner::class)
class ListDiffCallbackTest {

    private object TextProvider : ItemProvider() {
        override val viewType = 1
        /**
         * The factory throws, so this provider supplies only a view type, and any test that
         * created view holders would fail here.
         */
        override val inflateFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = { _, _, _ -> throw UnsupportedOperationException() }
        override fun bind(holder: ItemViewHolder<*>, data: Any, position: Int) = Unit
    }

    private val adapter = object : MultiItemListAdapter(setOf(TextProvider)) {
        // Plain equality, so the string "b" matches "b".
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    @Test
    fun adapterModeAsksTheAdapterAndAlwaysRebinds() {
        val callback = ListDiffCallback(arrayListOf("a", "b"), arrayListOf("b"), adapter, 0)

        // old[1] and new[0] are both "b", so true; old[0] is "a" against "b", so false.
        assertTrue(callback.areItemsTheSame(1, 0))
        assertFalse(callback.areItemsTheSame(0, 0))
        // Even equal items report changed contents, so every kept row is rebound.
        assertFalse(callback.areContentsTheSame(1, 0))
    }

    @Test
    fun planModeMatchesPlansByIdAndLeavesOtherItemsToTheWrappedCallback() {
        val old = arrayListOf<Any>(TreatmentPlanRepoModel("p1", "Sleep", null, emptyList()), "a")
        val new = arrayListOf<Any>(TreatmentPlanRepoModel("p1", "Sleep better", null, emptyList()), "a")
        val wrapped = ListDiffCallback(old, new, adapter, 0)
        // In mode 1 the third argument is the wrapped mode-0 callback rather than an adapter.
        val callback = ListDiffCallback(old, new, wrapped, 1)

        // Both plans have "p1" as their first field, so they match although their names differ.
        assertTrue(callback.areItemsTheSame(0, 0))
        // Neither item is a plan, so the wrapped callback decides, and it finds "a" equal to "a".
        assertTrue(callback.areItemsTheSame(1, 1))
        assertFalse(callback.areItemsTheSame(0, 1))
    }

    @Test
    fun adaptersLetGoOfTheListTheyAreDetachedFrom() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        val baseAdapter = object : MultiItemBaseAdapter<Any>(TextProvider) {}
        list.adapter = adapter
        list.adapter = baseAdapter
        // Each assignment detaches the adapter before it, and null detaches the last one.
        list.adapter = null

        assertNull(adapter.recyclerView)
        assertNull(baseAdapter.recyclerView)
    }
}
