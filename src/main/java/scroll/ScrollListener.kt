package scroll

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.treatments.databinding.FragmentTreatmentsBinding

/** Shows the header's divider once the treatments list is scrolled away from its top. */
class ScrollListener(
    private val fragment: Fragment,
    private val binding: FragmentTreatmentsBinding,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.view == null) return
        binding.dividerTreatmentsHeader.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
    }
}
