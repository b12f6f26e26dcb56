/*
 * Settings screen that shows a feed ad, lets the user toggle personalized ads, and opens the
 * about, feedback and privacy pages. The personalized-ad flag is stored in AdPersonalizationPrefs.
 * initView paints the toggle icon from that flag, and viewClick flips the stored flag and the icon
 * together so the two stay in step.
 */
package he.chu.yang.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.activity.AboutActivity;
import he.chu.yang.activity.FeedbackActivity;
import he.chu.yang.activity.PrivacyActivity;
import he.chu.yang.ad.AdFragment;
import he.chu.yang.ad.AdPersonalizationPrefs;

import uhdy.qtbg.guchy.R;

public class SetFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;


    @Override
    protected void initView() {
        // The icon has to be set from the stored flag each time the view is created, because a
        // later toggle click reads the flag, not the icon.
        if (AdPersonalizationPrefs.isPersonalizedAdEnabled()) {
            qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_open);
        } else {
            qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_closed);
        }
        showAd(flFeed);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }


    @OnClick
    public void viewClick(View view) {
        Intent intent;
        // Only the about and feedback cases fall through to startActivity below. Every other case
        // returns early, so intent is never read unassigned.
        switch (view.getId()) {
            case R.id.qib_about:
                intent = new Intent(activity, AboutActivity.class);
                break;
            case R.id.qib_advice:
                intent = new Intent(activity, FeedbackActivity.class);
                break;
            case R.id.qib_personalized_ad:
                String msg;
                // Example: with the flag on, a click shows the closed icon, stores false and shows
                // a toast saying personalized ads are off. The next click reverses all three.
                if (AdPersonalizationPrefs.isPersonalizedAdEnabled()) {
                    qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_closed);
                    AdPersonalizationPrefs.setPersonalizedAdEnabled(false);
                    msg = "个性化广告已关闭";
                } else {
                    qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_open);
                    AdPersonalizationPrefs.setPersonalizedAdEnabled(true);
                    msg = "个性化广告已开启";
                }
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                return;
            case R.id.qib_private:
                PrivacyActivity.show(activity, 0);
                return;
            case R.id.qib_user:
                PrivacyActivity.show(activity, 1);
                return;
            default:
                return;
        }
        startActivity(intent);
    }
}
