/*
 * Sets up the about screen once in init: a black title, a back image that finishes the activity, a
 * version string fixed in code, and a click listener on the id text. The click sends whatever the
 * id text shows at that moment as the "id" extra, which IDSearchActivity reads as its search
 * keyword.
 */
package he.chu.yang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.base.BaseActivity;

import uhdy.qtbg.guchy.R;

/**
 * Shows a fixed version string, and opens the filing lookup (IDSearchActivity) when the id text is
 * tapped.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.id)
    TextView id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们").setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.back_black, R.id.top_bar_left_image).setOnClickListener(this::onBackClick);
        version.setText("V1.0.2");
        id.setOnClickListener(this::onIcpClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onIcpClick(View v) {
        startActivity(new Intent(activity, IDSearchActivity.class).putExtra("id", id.getText().toString()));
    }
}
