// Stand-in. Short name for appcompat ToolbarActionBar's menu click listener: c is its action bar,
// kept as TaggedWrapper names it; only the members it uses.
package h;

public class K_2 {
    public Object c;
}
