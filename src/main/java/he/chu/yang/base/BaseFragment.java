/*
 * Each fragment supplies a layout id. onCreateView inflates that layout without attaching it and
 * binds ButterKnife to the fragment and its view. After that, onViewCreated runs initView and then
 * the optional initWidget, so both can use bound views. The hosting activity is kept from
 * onAttach, and tips go through BaseActivity's info tip.
 */
package he.chu.yang.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates the layout, binds its views, then calls initView() and initWidget().
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initWidget() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager; the container only supplies
        // layout parameters.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initWidget();
    }

    protected void showTip(View anchor, String text) {
        // getContext is null once the fragment is detached, so tips must be shown while it is
        // attached.
        BaseActivity.showInfoTip(getContext(), anchor, text);
    }
}
