package tabs;

/**
 * A tab of a TabLayout as the tab listeners see it: its position.
 */
public final class TabEntry {
  public final int position;

  public TabEntry(int position) {
    this.position = position;
  }
}
