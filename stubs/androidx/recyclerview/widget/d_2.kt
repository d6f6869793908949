// Short (minified) name for DiffUtil.Callback, kept as the app's list adapters name it: i old list
// size, h new list size, b items the same, a contents the same; c is DiffUtil.calculateDiff, whose
// result's h dispatches the updates.
package androidx.recyclerview.widget

abstract class d_2 : DiffUtil.Callback() {
    abstract fun i(): Int
    abstract fun h(): Int
    abstract fun b(oldItemPosition: Int, newItemPosition: Int): Boolean
    abstract fun a(oldItemPosition: Int, newItemPosition: Int): Boolean

    final override fun getOldListSize() = i()
    final override fun getNewListSize() = h()
    final override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = b(oldItemPosition, newItemPosition)
    final override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = a(oldItemPosition, newItemPosition)

    class Result(private val result: DiffUtil.DiffResult) {
        fun h(callback: ListUpdateCallback) = result.dispatchUpdatesTo(callback)
    }

    companion object {
        @JvmStatic
        fun c(callback: DiffUtil.Callback, detectMoves: Boolean) = Result(DiffUtil.calculateDiff(callback, detectMoves))
    }
}
