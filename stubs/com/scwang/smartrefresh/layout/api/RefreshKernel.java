/* Stand-in for SmartRefreshLayout 1.1's RefreshKernel: what a header may ask of the layout holding it. */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    /** Paints the area behind the header in the colour (0: leaves it as it is). */
    RefreshKernel requestDrawBackgroundFor(@NonNull RefreshHeader internal, int backgroundColor);
}
