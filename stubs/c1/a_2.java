// Short (minified) name for androidx.viewbinding.ViewBinding, kept as the login bindings name it.
package c1;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
}
