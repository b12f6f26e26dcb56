/*
 * Collects a description and a phone number. Submit is accepted when either field holds non-blank
 * text: it shows a confirmation toast and closes the screen. When both fields are blank, it warns
 * and stays open.
 */
package he.chu.yang.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.ad.AdActivity;

import uhdy.qtbg.guchy.R;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {

        topBar.setTitle("意见反馈").setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.back_black, R.id.top_bar_right_image).setOnClickListener(this::onBackClick);
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSubmit) {
            String des = editDes.getText().toString();
            String phone = editPhone.getText().toString();
            // Trimming makes input of only spaces count as empty. For example, a blank description
            // with the phone "123" is accepted.
            if (des.trim().isEmpty() && phone.trim().isEmpty()){
                Toast.makeText(context,"未输入评价及联系方式",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(context,"已提交",Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
    private void onBackClick(View v) {
        finish();
    }

}
