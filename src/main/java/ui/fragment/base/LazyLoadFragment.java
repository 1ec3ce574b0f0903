/*
 * Fragment base that inflates its layout once, binds its views with ButterKnife and defers loading
 * data until the page is both visible and created. onActivityCreated and setUserVisibleHint each
 * set their flag and then call lazyLoad, so whichever of them comes second triggers
 * onFirstVisible. Subclasses supply the layout id, the listener and view setup, and the load
 * itself.
 */
package ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LazyLoadFragment extends Fragment {
    public boolean visibleToUser;

    public boolean viewCreated;

    public boolean dataLoaded;

    public Toolbar toolbar;

    private View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept across view recreation, so ButterKnife binding, initListener
        // and initView run once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            initListener();
            initView();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached root from its old parent lets onCreateView hand it to a new
        // container without the error for a view that already has a parent.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }


    /**
     * @return 布局layout.xml的id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 用于初始化一些Listener
     */
    public abstract void initListener();

    /**
     * 用于初始化一些View
     */
    public abstract void initView();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    public void lazyLoad() {
        // Passing force=true reloads on every visible-and-created event, for example each time the
        // user swipes back to the page. dataLoaded only limits calls to loadIfNeeded(false).
        loadIfNeeded(true);
    }

    public void loadIfNeeded(boolean force) {
        // For example, if the page becomes visible before its view exists, nothing happens.
        // onActivityCreated later sets viewCreated, and its lazyLoad call then runs the load.
        if (visibleToUser && viewCreated && (!dataLoaded || force)) {
            onFirstVisible();
            dataLoaded = true;
        }
    }

    /**
     * 可见时加载数据
     */
    public abstract void onFirstVisible();
}
