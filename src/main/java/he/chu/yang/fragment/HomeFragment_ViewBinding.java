/*
 * Binds HomeFragment's imageView field to the imageView5 view in the inflated layout.
 */
package he.chu.yang.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uhdy.qtbg.guchy.R;

public class HomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        // Throws at bind time, rather than leaving the field null, if the layout lacks imageView5
        // or that view is not an ImageView.
        homeFragment.imageView = Utils.findRequiredViewAsType(view, R.id.imageView5, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
