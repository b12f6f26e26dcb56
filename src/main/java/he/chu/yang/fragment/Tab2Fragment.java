/*
 * Shows a feed ad. When imageView5 (bound here as TakeP) is tapped, it posts a MainEventBean
 * carrying "TakePhone" on the default EventBus.
 */
package he.chu.yang.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import he.chu.yang.ad.AdFragment;
import he.chu.yang.entity.MainEventBean;

import org.greenrobot.eventbus.EventBus;

import uhdy.qtbg.guchy.R;

public class Tab2Fragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.imageView5)
    ImageView TakeP;

    @Override
    protected void initView() {
        showAd(flFeed);
        TakeP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment does not handle the action itself. Unless a subscriber for
                // MainEventBean is registered on the default bus, nothing acts on the tap.
                EventBus.getDefault().post(new MainEventBean("TakePhone"));
            }
        });
    }

    @Override
    protected void onAdClosed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

}
