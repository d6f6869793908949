// Short name for androidx.viewbinding.ViewBinding, kept as the app's bindings name it.
package binding;

import androidx.viewbinding.ViewBinding;

public interface ItemBinding extends ViewBinding {
}
