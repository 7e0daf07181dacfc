/*
 * Stand-in for BigImageViewPager's preview screen: a full-screen pager of the images (loaded with Glide) with
 * "n/total" on top; a tap closes it, so does a vertical drag past a quarter of the screen when drag-close is
 * on, and the download button saves the current image into the folder under the external storage root.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class ImagePreviewActivity extends Activity {
    public static final String IMAGES = "images";
    public static final String INDEX = "index";
    public static final String FOLDER = "folder";
    public static final String DRAG_CLOSE = "dragClose";
    public static final String SHOW_DOWN = "showDown";

    private List<String> images;
    private ViewPager pager;
    private FrameLayout root;
    private boolean dragClose;
    private float downX;
    private float downY;
    private boolean dragging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra(IMAGES);
        dragClose = getIntent().getBooleanExtra(DRAG_CLOSE, false);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePreviewActivity.this);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(ImagePreviewActivity.this).load(images.get(position)).fitCenter().into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager);
        final TextView count = new TextView(this);
        count.setTextColor(Color.WHITE);
        count.setPadding(pad, pad, pad, pad);
        root.addView(count, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                count.setText((position + 1) + "/" + images.size());
            }
        });
        int index = Math.max(0, Math.min(getIntent().getIntExtra(INDEX, 0), images.size() - 1));
        pager.setCurrentItem(index);
        count.setText((index + 1) + "/" + images.size());
        if (getIntent().getBooleanExtra(SHOW_DOWN, true)) {
            TextView down = new TextView(this);
            down.setText("保存");
            down.setTextColor(Color.WHITE);
            down.setPadding(pad, pad, pad, pad);
            down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(images.get(pager.getCurrentItem()));
                }
            });
            root.addView(down, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);
    }

    /** A mostly vertical drag moves the pager with the finger and fades the ground; far enough, it closes. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!dragClose) {
            return super.dispatchTouchEvent(ev);
        }
        float dx = ev.getRawX() - downX;
        float dy = ev.getRawY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dy) > ViewConfiguration.get(this).getScaledTouchSlop() && Math.abs(dy) > Math.abs(dx)) {
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    pager.setTranslationY(dy);
                    root.getBackground().setAlpha(Math.max(0, 255 - Math.round(255 * Math.abs(dy) / root.getHeight())));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (Math.abs(dy) > root.getHeight() / 4f) {
                        finish();
                    } else {
                        pager.setTranslationY(0);
                        root.getBackground().setAlpha(255);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Copies the image (fetched through Glide's cache) into the folder, off the main thread, and says how it went. */
    private void save(final String url) {
        final File folder = new File(Environment.getExternalStorageDirectory(), getIntent().getStringExtra(FOLDER));
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    File source = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
                    File target = new File(folder, System.currentTimeMillis() + ".jpg");
                    if (!folder.isDirectory() && !folder.mkdirs()) {
                        throw new java.io.IOException("cannot make " + folder);
                    }
                    try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    message = "已保存到 " + target.getPath();
                } catch (Exception e) {
                    message = "保存失败";
                }
                final String text = message;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
