// Made-up name for androidx.transition.TransitionSet, kept as the app's code names it (the playback
// views' transitions extend it).
package base;

import androidx.transition.TransitionSet;

public class BaseComponent extends TransitionSet {
}
