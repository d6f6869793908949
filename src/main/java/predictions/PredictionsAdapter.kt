/*
 * Shows address suggestions in a RecyclerView and reports taps through a callback. Setting
 * predictions replaces the list and redraws it; each bound row gets its text, a divider unless it
 * is last, and a click handler.
 */
package predictions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.checkout.info.databinding.ItemAutocompletePredictionBinding

/**
 * The address suggestions in the checkout form's popup, a divider between them; a tap hands the
 * suggestion to [onPredictionClick].
 */
class PredictionsAdapter : RecyclerView.Adapter<PredictionsAdapter.PredictionViewHolder>() {

    var predictions: List<String> = emptyList()
        set(value) {
            field = value
            // Every row is redrawn; no difference between the old and new lists is computed.
            notifyDataSetChanged()
        }

    /**
     * Read at click time, so a callback set after binding still gets taps; while it is null, taps
     * do nothing.
     */
    var onPredictionClick: ((String) -> Unit)? = null

    class PredictionViewHolder(val binding: ItemAutocompletePredictionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PredictionViewHolder(ItemAutocompletePredictionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = predictions.size

    override fun onBindViewHolder(holder: PredictionViewHolder, position: Int) {
        val prediction = predictions[position]
        holder.binding.txtItemAutocompletePredictions.text = prediction
        // With three suggestions, positions 0 and 1 show the divider and position 2 does not.
        holder.binding.dividerItemAutocompletePredictions.isVisible = position < predictions.lastIndex
        holder.binding.btnItemAutocompletePredictions.setOnClickListener { onPredictionClick?.invoke(prediction) }
    }
}
