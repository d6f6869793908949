package tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout listener that sees each selected or reselected tab as a TabEntry.
 */
public interface TabSelectionListener extends TabLayout.OnTabSelectedListener {
  void onTabSelected(TabEntry position);

  void onTabReselected(TabEntry position);

  @Override
  default void onTabSelected(TabLayout.Tab tab) {
    onTabSelected(new TabEntry(tab.getPosition()));
  }

  @Override
  default void onTabReselected(TabLayout.Tab tab) {
    onTabReselected(new TabEntry(tab.getPosition()));
  }

  @Override
  default void onTabUnselected(TabLayout.Tab tab) {
  }
}
