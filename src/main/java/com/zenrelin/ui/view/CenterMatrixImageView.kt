/*
 * Image view that, for bitmap drawables, switches to matrix scaling and builds a matrix that
 * scales the image to cover the padded content area and centers it, cropping the overflow. Other
 * drawables go back to centered-inside scaling with a reset matrix. setImageDrawable, size changes
 * and padding changes all recompute the shared fitMatrix and contentRect fields. The matrix is
 * only rebuilt once the view is attached, has a parent and has a non-zero size.
 */
package com.zenrelin.ui.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/** A variant of [ImageView] which centers the drawable if possible. */
class CenterMatrixImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val fitMatrix = Matrix()
    private val contentRect = RectF()

    init {
        scaleType = ScaleType.CENTER_INSIDE
    }

    private fun updateFitMatrix() {
        val drawable = drawable as? BitmapDrawable
        // Until these conditions hold, the previous matrix stays in place; onSizeChanged
        // recomputes it once a real size arrives.
        if (parent == null || drawable == null || !isAttachedToWindow || width == 0 || height == 0) {
            // Ignore
        } else {
            // Drawable cannot be null here
            fitMatrix.reset()

            val viewWidth = width.toFloat()
            val viewHeight = height.toFloat()
            contentRect.set(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                viewWidth - paddingRight,
                viewHeight - paddingBottom
            )

            val imageWidth = drawable.intrinsicWidth.toFloat()
            val imageHeight = drawable.intrinsicHeight.toFloat()

            // Fit height
            var scale: Float = contentRect.height() / imageHeight
            var scaledImageWidth: Float = imageWidth * scale
            var scaledImageHeight: Float = imageHeight * scale

            // Fit width if needed
            if (scaledImageWidth < contentRect.width()) {
                // For a 400x300 content area and a 200x200 image, the height fit gives scale 1.5
                // and width 300, which is short of 400, so scale becomes 2 and the scaled size
                // 400x400.
                scale = contentRect.width() / imageWidth
                scaledImageWidth = contentRect.width()
                scaledImageHeight = scaledImageWidth / (imageWidth / imageHeight)
            }

            fitMatrix.setScale(scale, scale, 0f, 0f)
            // Continuing that example, the offset is (0, -50), which centers the 400 px tall image
            // in the 300 px content height.
            fitMatrix.postTranslate(
                (contentRect.width() - scaledImageWidth) / 2f,
                (contentRect.height() - scaledImageHeight) / 2f
            )

            imageMatrix = fitMatrix
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateFitMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (drawable is BitmapDrawable) {
            // MATRIX is required for imageMatrix to take effect.
            scaleType = ScaleType.MATRIX
            updateFitMatrix()
        } else {
            // fitMatrix is still null when the superclass constructor calls this method.
            @Suppress("UNNECESSARY_SAFE_CALL")
            fitMatrix?.reset()
            imageMatrix = fitMatrix
            scaleType = ScaleType.CENTER_INSIDE
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        updateFitMatrix()
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        super.setPaddingRelative(start, top, end, bottom)
        updateFitMatrix()
    }
}
