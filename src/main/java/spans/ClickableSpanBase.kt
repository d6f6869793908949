package spans

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import com.zenrelin.china.R

/** Base of the app's text links: a clickable span drawn underlined in the app's primary colour. */
abstract class ClickableSpanBase(private val context: Context) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
    }
}
