// Stand-in for androidx.viewbinding's ViewBinding interface (androidx.databinding:viewbinding is
// not served); not the real library. PermissionX's generated bindings implement it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
