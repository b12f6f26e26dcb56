/*
 * Shows one editable note loaded from the private preferences file app, and writes it back under
 * the key note only when save is tapped. Leaving by the back button keeps the last saved text, not
 * the edits.
 */
package he.chu.yang.activity.notepad;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.base.BaseActivity;

import uhdy.qtbg.guchy.R;

/**
 * One note, kept in the app's preferences and shown again next time.
 */
public class NotepadActivity extends BaseActivity {
    private static final String KEY = "note";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notepad;
    }

    @Override
    protected void init() {
        // The same app preferences file also holds AdPersonalizationPrefs' flag, under a different
        // key.
        SharedPreferences prefs = getSharedPreferences("app", Context.MODE_PRIVATE);
        EditText note = findViewById(R.id.note);
        // Empty text until a note has been saved once.
        note.setText(prefs.getString(KEY, ""));
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("记事本");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.top_bar_right_image).setOnClickListener(v -> {
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a new NotepadActivity reads the saved text straight away, as FeatureTabTest
            // relies on.
            prefs.edit().putString(KEY, note.getText().toString()).apply();
            Toast.makeText(this, "已保存", Toast.LENGTH_SHORT).show();
        });
    }
}
