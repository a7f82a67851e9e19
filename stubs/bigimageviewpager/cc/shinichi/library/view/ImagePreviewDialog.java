// Stand-in for BigImageViewPager (cc.shinichi.library, not served by the registry): the full-screen
// preview itself, a dialog over the current screen. Pages swipe sideways; each shows its image
// (thumbnail first with a "show original" button under LoadStrategy.Default, else the original)
// in a zoomable view, with an "n/total" indicator. A tap, or a fling of an unzoomed image down (or
// up) closes it when enabled; the download button saves the current original to the gallery.
package cc.shinichi.library.view;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This stub shows the preview as a full-screen Dialog over the caller's window, where
 * BigImageViewPager opens it in its own activity.
 */
public class ImagePreviewDialog extends Dialog {

    private static final ExecutorService SAVER = Executors.newSingleThreadExecutor();

    private final List<ImageInfo> images;
    private final ImagePreview settings;
    private final boolean[] originShown;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ViewPager2 pager;
    private final TextView indicator;
    private final TextView showOrigin;
    private final RecyclerView.Adapter<PageHolder> adapter;

    public ImagePreviewDialog(Context context, List<ImageInfo> images, int start, ImagePreview settings) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.images = images;
        this.settings = settings;
        this.originShown = new boolean[images.size()];
        float density = context.getResources().getDisplayMetrics().density;
        int margin = Math.round(16 * density);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        pager = new ViewPager2(context);
        adapter = new PageAdapter();
        pager.setAdapter(adapter);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = margin * 2;
        root.addView(indicator, indicatorParams);
        indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);

        showOrigin = new TextView(context);
        showOrigin.setText(settings.getShowOriginText());
        showOrigin.setTextColor(Color.WHITE);
        showOrigin.setBackgroundColor(0x80000000);
        showOrigin.setPadding(margin, margin / 2, margin, margin / 2);
        FrameLayout.LayoutParams originParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        originParams.bottomMargin = margin * 2;
        root.addView(showOrigin, originParams);
        showOrigin.setOnClickListener(v -> {
            int position = pager.getCurrentItem();
            originShown[position] = true;
            adapter.notifyItemChanged(position);
            updateControls(position);
        });

        if (settings.isShowCloseButton()) {
            ImageView close = new ImageView(context);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
            closeParams.setMargins(margin, margin * 2, margin, margin);
            root.addView(close, closeParams);
            close.setOnClickListener(v -> dismiss());
        }
        if (settings.isShowDownButton()) {
            ImageView download = new ImageView(context);
            download.setImageResource(android.R.drawable.stat_sys_download);
            FrameLayout.LayoutParams downloadParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            downloadParams.setMargins(margin, margin, margin, margin * 2);
            root.addView(download, downloadParams);
            download.setOnClickListener(v -> saveCurrent());
        }

        setContentView(root);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateControls(position);
            }
        });
        pager.setCurrentItem(start, false);
        updateControls(start);
    }

    private boolean thumbnailFirst(int position) {
        ImageInfo info = images.get(position);
        return settings.getLoadStrategy() == ImagePreview.LoadStrategy.Default && !originShown[position]
                && info.getThumbnailUrl() != null && !info.getThumbnailUrl().equals(info.getOriginUrl());
    }

    private String urlFor(int position) {
        ImageInfo info = images.get(position);
        return thumbnailFirst(position) ? info.getThumbnailUrl() : info.getOriginUrl();
    }

    private void updateControls(int position) {
        indicator.setText((position + 1) + "/" + images.size());
        showOrigin.setVisibility(thumbnailFirst(position) ? View.VISIBLE : View.GONE);
    }

    private void toast(String text) {
        if (text != null && !text.isEmpty()) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /** Downloads the current original through Glide's cache and copies it into the gallery. */
    private void saveCurrent() {
        Context context = getContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            toast(settings.getPermissionText());
            return;
        }
        String url = images.get(pager.getCurrentItem()).getOriginUrl();
        toast(settings.getStartDownloadText());
        Glide.with(context).downloadOnly().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                Context app = context.getApplicationContext();
                SAVER.execute(() -> {
                    boolean saved = copyToGallery(app, file);
                    mainHandler.post(() -> toast(saved ? settings.getSaveSuccessText() : settings.getSaveFailText()));
                });
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                toast(settings.getSaveFailText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static boolean copyToGallery(Context context, File source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        String mime = options.outMimeType != null ? options.outMimeType : "image/jpeg";
        String extension = mime.substring(mime.indexOf('/') + 1);
        String name = "IMG_" + System.currentTimeMillis() + "." + extension;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (InputStream in = new FileInputStream(source); OutputStream out = resolver.openOutputStream(uri)) {
                    copy(in, out);
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    return false;
                }
                File target = new File(dir, name);
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, new String[]{mime}, null);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        if (out == null) {
            throw new IOException("no output stream");
        }
        byte[] buffer = new byte[16 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    private static final class PageHolder extends RecyclerView.ViewHolder {
        final SubsamplingScaleImageView image;
        final ProgressBar progress;
        CustomTarget<File> target;

        PageHolder(FrameLayout page, SubsamplingScaleImageView image, ProgressBar progress) {
            super(page);
            this.image = image;
            this.progress = progress;
        }
    }

    private final class PageAdapter extends RecyclerView.Adapter<PageHolder> {

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            FrameLayout page = new FrameLayout(context);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            SubsamplingScaleImageView image = new SubsamplingScaleImageView(context);
            image.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            image.setDoubleTapZoomDuration(settings.getZoomTransitionDuration());
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar progress = new ProgressBar(context);
            page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            if (settings.isEnableClickClose()) {
                image.setOnClickListener(v -> dismiss());
            }
            float minFling = 1500 * context.getResources().getDisplayMetrics().density / 3;
            GestureDetector flings = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                    boolean unzoomed = image.getScale() <= image.getMinScale() * 1.01f;
                    boolean vertical = Math.abs(velocityY) > 2 * Math.abs(velocityX) && Math.abs(velocityY) > minFling;
                    if (unzoomed && vertical && (velocityY > 0 ? settings.isEnableDragClose() : settings.isEnableUpDragClose())) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
            image.setOnTouchListener((v, event) -> {
                flings.onTouchEvent(event);
                return false;
            });
            return new PageHolder(page, image, progress);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            if (holder.target != null) {
                Glide.with(holder.itemView).clear(holder.target);
            }
            holder.image.recycle();
            holder.progress.setVisibility(View.VISIBLE);
            holder.target = new CustomTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                    holder.progress.setVisibility(View.GONE);
                    holder.image.setImage(ImageSource.uri(Uri.fromFile(file)));
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    holder.progress.setVisibility(View.GONE);
                    toast(settings.getLoadFailText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            };
            Glide.with(holder.itemView).downloadOnly().load(urlFor(position)).into(holder.target);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
