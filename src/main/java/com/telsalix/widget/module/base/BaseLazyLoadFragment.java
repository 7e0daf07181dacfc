package com.telsalix.widget.module.base;

/**
 * A fragment that loads its data only when it is first shown (the visible page of a pager).
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {
    private boolean loaded;

    public abstract void onLazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        // Loads the first visible page, whose visible hint is set before it resumes.
        if (getUserVisibleHint() && !isHidden()) {
            load();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads pages that are already resumed when swiped into view.
        if (isVisibleToUser && isResumed()) {
            load();
        }
    }

    private void load() {
        if (!loaded) {
            // The flag is set before onLazyLoad, so a call made during it does not load twice.
            loaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset with the view, so a recreated view loads again when it is next shown.
        loaded = false;
    }
}
