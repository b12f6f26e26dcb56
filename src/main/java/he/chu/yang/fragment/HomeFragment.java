/*
 * Lets the user pick one image and then opens the drawing screen on it. initView registers an
 * activity-result launcher for the media picker and makes a tap on imageView5 launch it. The
 * callback passes the first picked file's path to DrawMainActivity under the "path" extra.
 */
package he.chu.yang.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParams;
import com.quexin.pickmedialib.PickerMediaResult;

import he.chu.yang.activity.draw.DrawMainActivity;
import he.chu.yang.ad.AdFragment;

import uhdy.qtbg.guchy.R;

public class HomeFragment extends AdFragment {
    @BindView(R.id.imageView5)
    ImageView imageView;
    private ActivityResultLauncher<PickerMediaParams> pickMediaLauncher;

    @Override
    protected void initView() {
        pickMediaLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public void onActivityResult(PickerMediaResult result) {
                // If the user backs out of the picker, nothing happens. Otherwise the media list
                // is assumed to be non-empty, because only item 0 is read.
                if (result.isPicked()) {
                    Intent intent = new Intent(getActivity(), DrawMainActivity.class);
                    intent.putExtra("path", result.getMediaList().get(0).getPath());
                    startActivity(intent);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerMediaParams params = new PickerMediaParams();
                params.image();
                // The picker offers images only. The request code comes back in the result, but
                // this callback does not branch on it.
                params.requestCode(1);
                pickMediaLauncher.launch(params);
            }
        });
    }

    @Override
    protected void onAdClosed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }
}
