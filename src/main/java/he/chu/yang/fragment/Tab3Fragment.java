/*
 * Turns taps on four tiles into actions. Three of them post a MainEventBean with a module key on
 * the default EventBus, and imageView11 opens NotepadActivity directly. The click wiring lives in
 * the generated binding, so initView has nothing to set up.
 */
package he.chu.yang.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import he.chu.yang.activity.notepad.NotepadActivity;
import he.chu.yang.ad.AdFragment;
import he.chu.yang.entity.MainEventBean;

import org.greenrobot.eventbus.EventBus;

import uhdy.qtbg.guchy.R;

public class Tab3Fragment extends AdFragment {

    @Override
    protected void initView() {

    }

    @OnClick
    public void onViewClick(View view) {
        EventBus eventBus;
        MainEventBean mainEventBean;
        int id = view.getId();
        // Mapping: imageView9 sends "singleModule3", imageView10 sends "singleModule6", and
        // imageView12 sends "singleModule2". Any other id returns without posting, and so does
        // imageView11 after starting its activity.
        if (id != R.id.imageView9) {
            switch (id) {
                case R.id.imageView10:
                    eventBus = EventBus.getDefault();
                    mainEventBean = new MainEventBean("singleModule6");
                    break;
                case R.id.imageView11:
                    startActivity(new Intent(getActivity(), NotepadActivity.class));
                    return;
                case R.id.imageView12:
                    eventBus = EventBus.getDefault();
                    mainEventBean = new MainEventBean("singleModule2");
                    break;
                default:
                    return;
            }
        } else {
            eventBus = EventBus.getDefault();
            mainEventBean = new MainEventBean("singleModule3");
        }
        // Reached only by the three posting cases, each of which assigns both locals first.
        eventBus.post(mainEventBean);
    }

    @Override
    protected void onAdClosed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

}
