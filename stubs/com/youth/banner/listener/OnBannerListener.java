/* Stand-in for youth Banner 1.4.x's OnBannerListener: told which image of a Banner was tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
