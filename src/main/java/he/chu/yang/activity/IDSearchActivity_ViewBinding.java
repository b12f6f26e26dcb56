/*
 * ButterKnife binding for IDSearchActivity. It finds the top bar and the result text by id, casts
 * them to their field types and throws if either is missing; unbind does nothing.
 */
package he.chu.yang.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uhdy.qtbg.guchy.R;

public class IDSearchActivity_ViewBinding implements Unbinder {
  @UiThread
  public IDSearchActivity_ViewBinding(IDSearchActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
