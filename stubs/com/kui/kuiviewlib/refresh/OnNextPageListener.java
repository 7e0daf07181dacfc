/* Stand-in for kuiviewlib's OnNextPageListener: asked for the next page when a RefreshRecyclerView reaches its end. */
package com.kui.kuiviewlib.refresh;

public interface OnNextPageListener {
    void onNextPage();
}
