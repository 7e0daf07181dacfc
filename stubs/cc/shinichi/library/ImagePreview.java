/*
 * Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library), which no registry here serves: collects
 * the images and options of one preview and opens ImagePreviewActivity with them.
 */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreview {
    private static ImagePreview instance = new ImagePreview();

    private Context context;
    private ArrayList<String> images = new ArrayList<>();
    private int index;
    private String folderName = "Download";
    private boolean enableDragClose;
    private boolean showDownButton = true;

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    /** Folder under the external storage root where the download button saves. */
    public ImagePreview setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setImage(String image) {
        return setImageList(Collections.singletonList(image));
    }

    public ImagePreview setImageList(List<String> images) {
        this.images = new ArrayList<>(images);
        return this;
    }

    /** Opens the preview; the next one starts from the default options again. */
    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra(ImagePreviewActivity.IMAGES, images)
                .putExtra(ImagePreviewActivity.INDEX, index)
                .putExtra(ImagePreviewActivity.FOLDER, folderName)
                .putExtra(ImagePreviewActivity.DRAG_CLOSE, enableDragClose)
                .putExtra(ImagePreviewActivity.SHOW_DOWN, showDownButton);
        context.startActivity(intent);
        instance = new ImagePreview();
    }
}
