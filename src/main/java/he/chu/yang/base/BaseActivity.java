/*
 * Each subclass supplies a layout id and an init method. onCreate sets the layout and binds the
 * ButterKnife fields, and only then calls init, so init can use the bound views. Alongside this,
 * the class keeps at most one loading dialog open and shows short-lived info tips.
 */
package he.chu.yang.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout, binds its views, then calls init(); shows loading and tip dialogs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Both are this activity, set in onCreate before init runs and null before that.
     */
    protected AppCompatActivity activity;
    protected Context context;
    /**
     * The loading dialog now shown, or null when none is open.
     */
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        init();
    }

    public void showLoading(String text) {
        // Any earlier loading dialog is dismissed first, so repeated calls never leave an
        // unreachable dialog open.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(text).create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showTip(String text) {
        showInfoTip(this, getWindow().getDecorView(), text);
    }

    /**
     * An info tip that anchor dismisses after about 1.5 s; BaseFragment's tips use it too.
     */
    static void showInfoTip(Context context, View anchor, String text) {
        QMUITipDialog tip = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO).setTipWord(text).create();
        tip.show();
        // The dismiss is posted through the anchor view, so it runs on that view's thread about
        // 1500 ms later.
        anchor.postDelayed(tip::dismiss, 1500);
    }
}
