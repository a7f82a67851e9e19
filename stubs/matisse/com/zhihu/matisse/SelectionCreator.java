// Stand-in for Matisse (com.zhihu.matisse, not served by the registry): collects the options of one
// pick and, on forResult(), opens the system's document picker for the chosen media types (several
// items when more than one may be picked; with capture on, a camera choice that writes through the
// CaptureStrategy's FileProvider). The picker's own look (theme, thumbnail scale, image engine,
// counters, toolbar hiding, "original" toggle) belongs to the library's gallery screen, which this
// stand-in does not have: those options are kept but change nothing. When the result comes back,
// the picks are cut to the selection limits, turned into file paths (a content the provider gives
// no path for is copied into the app's cache) and, when cropping was asked for, the first image is
// cut to the centre at the requested aspect ratio and written as JPEG to the requested file.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.annotation.StyleRes;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    /** The options of the last pick started; the result intent is read against them. */
    private static volatile SelectionCreator current;
    private static WeakReference<Intent> resolvedFor = new WeakReference<>(null);
    private static List<Picked> resolved = Collections.emptyList();

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private final boolean mediaTypeExclusive;
    private Context appContext;

    private boolean showSingleMediaType;
    private boolean countable;
    private boolean autoHideToolbar;
    private boolean originalEnable;
    private int maxOriginalSize = Integer.MAX_VALUE;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private File captureFile;
    private ImageEngine imageEngine;
    @StyleRes
    private int theme;
    private float thumbnailScale = 0.5f;
    private int maxSelectable = 1;
    private int maxImageSelectable = -1;
    private int maxVideoSelectable = -1;
    private boolean crop;
    private boolean circleCrop;
    private int cropAspectX = 1;
    private int cropAspectY = 1;
    private File cropOutputFile;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    /** true: when the types are all images or all videos, only that kind is offered. */
    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        this.autoHideToolbar = enable;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        this.originalEnable = enable;
        return this;
    }

    /** Largest size (MB) of an item picked as "original". */
    public SelectionCreator maxOriginalSize(int size) {
        this.maxOriginalSize = size;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator theme(@StyleRes int themeId) {
        this.theme = themeId;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    /** Most items in one pick. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        this.maxImageSelectable = -1;
        this.maxVideoSelectable = -1;
        return this;
    }

    /** Most images and most videos in one pick, counted apart. */
    public SelectionCreator maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable) {
        this.maxImageSelectable = maxImageSelectable;
        this.maxVideoSelectable = maxVideoSelectable;
        this.maxSelectable = maxImageSelectable + maxVideoSelectable;
        return this;
    }

    /** true: the picked image is cropped (see setCropAspectRatio and setCropOutputFile). */
    public SelectionCreator isCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    /** true: the crop is meant for a round picture (the file is still the square around it). */
    public SelectionCreator isCircleCrop(boolean circleCrop) {
        this.circleCrop = circleCrop;
        return this;
    }

    public SelectionCreator setCropAspectRatio(int aspectX, int aspectY) {
        this.cropAspectX = aspectX;
        this.cropAspectY = aspectY;
        return this;
    }

    public SelectionCreator setCropOutputFile(File outputFile) {
        this.cropOutputFile = outputFile;
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        appContext = activity.getApplicationContext();

        List<String> names = new ArrayList<>();
        boolean hasImage = false;
        boolean hasVideo = false;
        for (MimeType type : mimeTypes) {
            names.add(type.toString());
            hasImage |= type.isImage();
            hasVideo |= !type.isImage();
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(hasImage && !hasVideo ? "image/*" : hasVideo && !hasImage ? "video/*" : "*/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, names.toArray(new String[0]));
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !crop && maxSelectable > 1);

        Intent launch = pick;
        captureFile = null;
        if (capture && captureStrategy != null && hasImage) {
            Intent camera = cameraIntent(activity);
            if (camera != null) {
                launch = Intent.createChooser(pick, null);
                launch.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        current = this;
        Fragment fragment = matisse.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(launch, requestCode);
        } else {
            activity.startActivityForResult(launch, requestCode);
        }
    }

    /** A camera intent writing to a new file of the capture strategy, or null without a provider. */
    private Intent cameraIntent(Activity activity) {
        File base = captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            return null;
        }
        File dir = captureStrategy.directory == null ? base : new File(base, captureStrategy.directory);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, captureStrategy.authority, file);
        } catch (IllegalArgumentException noProviderForPath) {
            return null;
        }
        captureFile = file;
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return camera;
    }

    /** One picked item: its URI and a file path holding it. */
    static final class Picked {
        final Uri uri;
        final String path;

        Picked(Uri uri, String path) {
            this.uri = uri;
            this.path = path;
        }
    }

    /**
     * The picked items of a result intent, worked out once per intent so that obtainResult and
     * obtainPathResult list the same items in the same order.
     */
    static synchronized List<Picked> resolve(Intent data) {
        if (data != null && resolvedFor.get() == data) {
            return resolved;
        }
        SelectionCreator spec = current;
        List<Picked> result = spec == null || spec.appContext == null
                ? new ArrayList<>() : spec.pickedFrom(data);
        resolvedFor = new WeakReference<>(data);
        resolved = result;
        return result;
    }

    private List<Picked> pickedFrom(Intent data) {
        Set<Uri> uris = new LinkedHashSet<>();
        if (data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    Uri uri = data.getClipData().getItemAt(i).getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
            }
            if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() && captureFile != null && captureFile.length() > 0) {
            uris.add(Uri.fromFile(captureFile));
        }

        ContentResolver resolver = appContext.getContentResolver();
        List<Picked> picked = new ArrayList<>();
        int images = 0;
        int videos = 0;
        for (Uri uri : uris) {
            if (picked.size() >= maxSelectable) {
                break;
            }
            String type = "file".equals(uri.getScheme()) ? null : resolver.getType(uri);
            boolean video = type != null && type.startsWith("video/");
            if (maxImageSelectable >= 0 && !video && images >= maxImageSelectable) {
                continue;
            }
            if (maxVideoSelectable >= 0 && video && videos >= maxVideoSelectable) {
                continue;
            }
            if (mediaTypeExclusive && ((video && images > 0) || (!video && videos > 0))) {
                continue;
            }
            String path = pathOf(uri);
            if (path == null) {
                continue;
            }
            if (video) {
                videos++;
            } else {
                images++;
            }
            picked.add(new Picked(uri, path));
        }

        if (crop && cropOutputFile != null && !picked.isEmpty()) {
            File out = cropToAspect(picked.get(0).path);
            picked.clear();
            if (out != null) {
                picked.add(new Picked(Uri.fromFile(out), out.getPath()));
            }
        }
        return picked;
    }

    /** A file path for the URI: its own, MediaStore's, or a copy in the cache folder. */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = appContext.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).canRead()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                }
            }
        } catch (RuntimeException notQueryable) {
            // Some providers reject the query; the content is copied below all the same.
        }
        File dir = new File(appContext.getCacheDir(), "matisse");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File copy = new File(dir, System.nanoTime() + "_" + (name == null ? "picked" : name.replace('/', '_')));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            copy.delete();
            return null;
        }
        return copy.getPath();
    }

    /** Cuts the centre of the image at cropAspectX:cropAspectY and writes it to cropOutputFile. */
    private File cropToAspect(String sourcePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= 2048) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(sourcePath, options);
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = (int) ((long) width * cropAspectY / Math.max(1, cropAspectX));
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * cropAspectX / Math.max(1, cropAspectY));
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        File parent = cropOutputFile.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(cropOutputFile)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        } finally {
            if (cropped != source) {
                cropped.recycle();
            }
            source.recycle();
        }
        return cropOutputFile;
    }
}
