// Short (minified) names for RecyclerView classes, kept as the app's list adapters name them:
// K0_2 ViewHolder, f0_2 Adapter, q_2 DefaultItemAnimator, c_2 AdapterListUpdateCallback.
package androidx.recyclerview.widget

typealias K0_2 = RecyclerView.ViewHolder
typealias f0_2<VH> = RecyclerView.Adapter<VH>
typealias q_2 = DefaultItemAnimator
typealias c_2 = AdapterListUpdateCallback
