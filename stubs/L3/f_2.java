// Short (minified) name for the app's decoration.SpacingDecorationBuilder, kept as the app's code
// names it: b is the top space, c the space between items, d the side space; d() builds it.
package L3;

import androidx.recyclerview.widget.RecyclerView;

import decoration.SpacingDecorationBuilder;

public final class f_2 {
    private final RecyclerView recyclerView;
    public int b;
    public int c;
    public int d;

    public f_2(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerView.ItemDecoration d() {
        SpacingDecorationBuilder builder = new SpacingDecorationBuilder(recyclerView);
        builder.setTopSpace(b);
        builder.setSpaceBetweenItems(c);
        builder.setSideSpace(d);
        return builder.build();
    }
}
