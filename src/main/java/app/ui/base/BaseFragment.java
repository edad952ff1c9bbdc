package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

/**
 * A tab whose data loads the first time its view is shown (onLazyLoad), again after its view was
 * rebuilt. onVisible and onInvisible follow the tab being shown and hidden.
 */
public abstract class BaseFragment extends Fragment {

    private boolean loaded;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void onLazyLoad();

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        }
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }

    protected Context getHostContext() {
        return getActivity();
    }

    protected void showToast(String msg) {
        AppUtils.showToast(getHostContext(), msg);
    }
}
