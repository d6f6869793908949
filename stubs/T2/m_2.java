// Stand-in. Short name for a library listener that can be unregistered, kept as TaggedWrapper names
// it; only the members it uses.
package T2;

public interface m_2 {
    void unregister();
}
