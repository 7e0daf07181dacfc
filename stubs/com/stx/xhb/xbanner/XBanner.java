/*
 * Stand-in for XBanner 1.2.x (com.stx.xhb.xbanner), which no registry here serves: the youth Banner stand-in
 * (a pager of image pages with dots, turning every 5 s) whose pages its XBannerAdapter fills, a tap reported
 * to the OnItemClickListener.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends Banner {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }

    private final List<Object> models = new ArrayList<>();
    private XBannerAdapter adapter;

    public XBanner(Context context) {
        this(context, null);
    }

    /** Each page's image is the page's position, handed to the XBannerAdapter with its model. */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDelayTime(5000);
        setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (adapter != null) {
                    int position = (Integer) path;
                    adapter.loadBanner(XBanner.this, models.get(position), imageView, position);
                }
            }
        });
    }

    /** Shows one page per model from the first on; the tips are not shown. */
    public void setData(List<?> models, List<String> tips) {
        this.models.clear();
        this.models.addAll(models);
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            positions.add(i);
        }
        setImages(positions);
        start();
    }

    /** Pages made before the adapter came are made again, now filled by it. */
    public void setmAdapter(XBannerAdapter adapter) {
        this.adapter = adapter;
        start();
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                listener.onItemClick(XBanner.this, position);
            }
        });
    }
}
