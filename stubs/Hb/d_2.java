// Short (minified) name for a plain RecyclerView.ViewHolder of a library, kept as the app's code
// names it: it holds the item view only.
package Hb;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class d_2 extends RecyclerView.ViewHolder {
    public d_2(View itemView) {
        super(itemView);
    }
}
