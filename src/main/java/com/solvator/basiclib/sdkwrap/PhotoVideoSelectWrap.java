/*
 * Wraps the Matisse picker behind one shared instance, so every picker launch here runs through
 * the same steps: ask FanPermissionUtils for camera and storage permissions, show a toast if that
 * fails, and on success build a Matisse request. The result comes back to the caller's
 * onActivityResult under REQUEST_PICK_PHOTO, or under REQUEST_CROP or a caller-chosen code when
 * cropping. The limit-aware variants subtract the already selected PhotoModel count from the limit
 * before asking. Some variants also hold the launch until GlobalConfig supplies a maximum file
 * size. The caller then turns the returned Intent into PhotoModel items with parseResult, or into
 * raw Uris with getResultUris, and can check such lists with containsVideo and countImages.
 */
package com.solvator.basiclib.sdkwrap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.cretin.tools.fanpermission.FanPermissionListener;
import com.cretin.tools.fanpermission.FanPermissionUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.utils.global.GlobalConfig;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Matisse框架封装
 */
public class PhotoVideoSelectWrap {
    /**
     * Request code given to Matisse.forResult by every non-crop picker in this class, video
     * pickers included, so onActivityResult cannot tell image and video pickers apart by code
     * alone.
     */
    public static final int REQUEST_PICK_PHOTO = 10088;
    /**
     * Default request code used by openCropPicker; callers needing a different code go through
     * openCropPickerForResult instead.
     */
    public static final int REQUEST_CROP = 10089;
    public static final int REQUEST_CAPTURE = 10090;

    /**
     * Lazy holder: the JVM initializes INSTANCE only when getInstance first touches this nested
     * class, and class initialization is thread-safe, so one instance is shared without explicit
     * locking.
     */
    private static final class InstanceHolder {

        private static final PhotoVideoSelectWrap INSTANCE = new PhotoVideoSelectWrap();
    }

    public static PhotoVideoSelectWrap getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns true at the first item whose act type equals PhotoModel.VIDEO and false for an empty
     * list. Unlike countImages there is no null guard, so a null list throws NullPointerException
     * when iterated.
     */
    public boolean containsVideo(List<PhotoModel> photoModels) {
        for (PhotoModel photo : photoModels) {
            if (PhotoModel.VIDEO == photo.getActType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts every item whose act type is not VIDEO, so any other act type counts as an image.
     * Example: [image, video, image] gives 2, and a null list gives 0.
     */
    public int countImages(List<PhotoModel> photoModels) {
        if (photoModels == null) {
            return 0;
        }
        int count = 0;
        for (PhotoModel photo : photoModels) {
            if (PhotoModel.VIDEO != photo.getActType()) {
                count++;
            }
        }
        return count;

    }

    /**
     * 解析Matisse返回的数据
     *
     * @param intent 数据源
     * @return ArrayList<PhotoModel>
     */
    public ArrayList<PhotoModel> parseResult(Intent intent) {
        ArrayList<PhotoModel> result = new ArrayList<>();
        if (null != intent) {
            // Matisse hands back file paths and content Uris as two lists read from the same
            // Intent; the loop below pairs them by index and takes its length from the path list.
            List<String> paths = Matisse.obtainPathResult(intent);
            List<Uri> uris = Matisse.obtainResult(intent);
            // An empty selection returns the empty list, never null, the same as a null intent
            // does.
            if (paths.isEmpty()) {
                return result;
            }
            for (int i = 0, size = paths.size(); i < size; i++) {
                PhotoModel photoModel = new PhotoModel();
                if (uris.get(i) != null && uris.get(i).toString().contains("video")) {
                    photoModel.setActType(PhotoModel.VIDEO);
                }
                photoModel.setOriginalPath(paths.get(i));

                // Every parsed item is marked checked, so callers receive all picks as already
                // selected.
                photoModel.setChecked(true);
                result.add(photoModel);
            }
        }

        return result;
    }

    /**
     * Returns Matisse's Uri list for a non-null intent and a new empty list otherwise; no
     * PhotoModel wrapping or video detection happens here.
     */
    public List<Uri> getResultUris(Intent intent) {
        List<Uri> result = new ArrayList<>();
        if (null != intent) {
            return Matisse.obtainResult(intent);
        }
        return result;
    }

    /**
     * Mixed image and video picker with fixed caps: up to 9 images and 1 video, with camera
     * capture on. Unlike the limit variants it ignores any existing selection and does not wait
     * for a size limit.
     */
    public void openMediaPicker(final Activity activity) {
        FanPermissionUtils.with(activity)
                .addPermissions(Manifest.permission.CAMERA)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setPermissionsCheckListener(new FanPermissionListener() {
                    @Override
                    public void permissionRequestFail(String[] fail, String[] neverAskAgain,
                            String[] denyNeverAsk) {
                        // Runs when the permission check fails; only a toast is shown and no
                        // picker opens.
                        ToastUtils.show(ResUtils.getString(R.string.permission_deny_message));
                    }

                    @Override
                    public void permissionRequestSuccess() {
                        // CaptureStrategy stores camera shots under the app's external cache path
                        // and exposes them through the authority formed from the package name plus
                        // ".provider", so a FileProvider with that authority has to serve that
                        // path.
                        Matisse.from(activity)
                                // 选择 mimeType 作用范围
                                .choose(MimeType.ofAll(), true)
                                .originalEnable(false)
                                .showSingleMediaType(false)
                                .autoHideToolbarOnSingleTap(true)
                                //图片加载引擎
                                .imageEngine(new GlideEngine())
                                .theme(R.style.Matisse_Custom)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, AppUtils.getAppPackageName() + ".provider", PathUtils.getExternalAppCachePath()))
                                .maxSelectablePerMediaType(9, 1)
                                .thumbnailScale(0.85f)
                                .forResult(REQUEST_PICK_PHOTO);
                    }
                })
                .createConfig()
                .setForceAllPermissionsGranted(false)
                .buildConfig()
                .startCheckPermission();

    }

    /**
     * Opens the mixed picker sized to the room left under limit. If photos already holds limit or
     * more items, a toast showing the limit appears and neither the permission prompt nor the
     * picker opens. Example: limit 9 with 4 selected gives searchCount 5, so Matisse allows up to
     * 5 images and still 1 video. A null list counts as empty.
     */
    public void openPickerWithLimit(Activity activity, List<PhotoModel> photos, int limit) {
        if (photos != null && photos.size() >= limit) {
            ToastUtils.show(ResUtils.getStringFormat(R.string.selected_max_limit, limit));
            return;
        }
        // Final so the anonymous listener and the lambda inside it can capture the computed count.
        final int searchCount;
        if (photos != null) {
            searchCount = limit - photos.size();
        } else {
            searchCount = limit;
        }

        FanPermissionUtils.with(activity)
                .addPermissions(Manifest.permission.CAMERA)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setPermissionsCheckListener(new FanPermissionListener() {
                    @Override
                    public void permissionRequestFail(String[] fail, String[] neverAskAgain,
                            String[] denyNeverAsk) {
                        ToastUtils.show(ResUtils.getString(R.string.permission_deny_message));
                    }

                    @Override
                    public void permissionRequestSuccess() {

                        // The launch waits for GlobalConfig to deliver the maximum upload size
                        // through this callback, and that value becomes Matisse's original-size
                        // cap. Until the callback runs, nothing opens.
                        GlobalConfig.getMaxFileUploadSize(maxSize -> {
                        Matisse.from(activity)
                                // 选择 mimeType 作用范围
                                .choose(MimeType.ofAll(), true)
                                .originalEnable(false)
                                .showSingleMediaType(false)
                                .autoHideToolbarOnSingleTap(true)
                                //图片加载引擎
                                .imageEngine(new GlideEngine())
                                .theme(R.style.Matisse_Custom)
                                .countable(true)
                                .capture(true)
                                .maxOriginalSize(maxSize)//图片大小限制
                                .captureStrategy(new CaptureStrategy(true, AppUtils.getAppPackageName() + ".provider", PathUtils.getExternalAppCachePath()))
                                .maxSelectablePerMediaType(searchCount, 1)
                                .thumbnailScale(0.85f)
                                .forResult(REQUEST_PICK_PHOTO);
                        });


                    }
                })
                .createConfig()
                .setForceAllPermissionsGranted(false)
                .buildConfig()
                .startCheckPermission();
    }

    /**
     * Same flow and counting as openPickerWithLimit, but permissions are requested through the
     * fragment's host activity while Matisse starts from the fragment itself, so the result is
     * delivered to the fragment's onActivityResult.
     */
    public void openPickerFromFragment(Fragment activity, List<PhotoModel> photos, int limit) {
        if (photos != null && photos.size() >= limit) {
            ToastUtils.show(ResUtils.getStringFormat(R.string.selected_max_limit, limit));
            return;
        }
        final int searchCount;
        if (photos != null) {
            searchCount = limit - photos.size();
        } else {
            searchCount = limit;
        }

        FanPermissionUtils.with(activity.getActivity())
                .addPermissions(Manifest.permission.CAMERA)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setPermissionsCheckListener(new FanPermissionListener() {
                    @Override
                    public void permissionRequestFail(String[] fail, String[] neverAskAgain,
                            String[] denyNeverAsk) {
                        ToastUtils.show(ResUtils.getString(R.string.permission_deny_message));
                    }

                    @Override
                    public void permissionRequestSuccess() {

                        // The fragment parameter is captured here, so it is still the fragment
                        // that Matisse starts from once the size limit arrives.
                        GlobalConfig.getMaxFileUploadSize(maxSize -> {
                            Matisse.from(activity)
                                    // 选择 mimeType 作用范围
                                    .choose(MimeType.ofAll(), true)
                                    .originalEnable(false)
                                    .showSingleMediaType(false)
                                    .autoHideToolbarOnSingleTap(true)
                                    //图片加载引擎
                                    .imageEngine(new GlideEngine())
                                    .theme(R.style.Matisse_Custom)
                                    .countable(true)
                                    .capture(true)
                                    .maxOriginalSize(maxSize)//图片大小限制
                                    .captureStrategy(new CaptureStrategy(true, AppUtils.getAppPackageName() + ".provider", PathUtils.getExternalAppCachePath()))
                                    .maxSelectablePerMediaType(searchCount, 1)
                                    .thumbnailScale(0.85f)
                                    .forResult(REQUEST_PICK_PHOTO);
                        });


                    }
                })
                .createConfig()
                .setForceAllPermissionsGranted(false)
                .buildConfig()
                .startCheckPermission();
    }

    /**
     * Video-only picker: showSingleMediaType(true) lists only videos. Up to 9 can be picked, there
     * is no size cap, and existing selections are not counted.
     */
    public void openVideoPicker(final Activity activity) {
        FanPermissionUtils.with(activity)
                .addPermissions(Manifest.permission.CAMERA)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setPermissionsCheckListener(new FanPermissionListener() {
                    @Override
                    public void permissionRequestFail(String[] fail, String[] neverAskAgain,
                            String[] denyNeverAsk) {
                        // Denied permissions only produce a toast; the caller is not told that the
                        // picker never opened.
                        ToastUtils.show(ResUtils.getString(R.string.permission_deny_message));
                    }

                    @Override
                    public void permissionRequestSuccess() {
                        Matisse.from(activity)
                                // 选择 mimeType 作用范围
                                .choose(MimeType.ofVideo(), true)
                                .originalEnable(false)
                                .showSingleMediaType(true)
                                .autoHideToolbarOnSingleTap(true)
                                //图片加载引擎
                                .imageEngine(new GlideEngine())
                                .theme(R.style.Matisse_Custom)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, AppUtils.getAppPackageName() + ".provider", PathUtils.getExternalAppCachePath()))
                                .maxSelectable(9)
                                .thumbnailScale(0.85f)
                                .forResult(REQUEST_PICK_PHOTO);
                    }
                })
                .createConfig()
                .setForceAllPermissionsGranted(false)
                .buildConfig()
                .startCheckPermission();

    }

    /**
     * Same as openVideoPicker, but the cap comes from the caller. Limit is passed to maxSelectable
     * as given, with no check against an existing selection, so the caller decides how much room
     * is left.
     */
    public void openVideoPickerWithLimit(final Activity activity, int limit) {
        FanPermissionUtils.with(activity)
                .addPermissions(Manifest.permission.CAMERA)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setPermissionsCheckListener(new FanPermissionListener() {
                    @Override
                    public void permissionRequestFail(String[] fail, String[] neverAskAgain,
                            String[] denyNeverAsk) {
                        ToastUtils.show(ResUtils.getString(R.string.permission_deny_message));
                    }

                    @Override
                    public void permissionRequestSuccess() {
                        Matisse.from(activity)
                                // 选择 mimeType 作用范围
                                .choose(MimeType.ofVideo(), true)
                                .originalEnable(false)
                                .showSingleMediaType(true)
                                .autoHideToolbarOnSingleTap(true)
                                //图片加载引擎
                                .imageEngine(new GlideEngine())
                                .theme(R.style.Matisse_Custom)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, AppUtils.getAppPackageName() + ".provider", PathUtils.getExternalAppCachePath()))
                                .maxSelectable(limit)
                                .thumbnailScale(0.85f)
                                .forResult(REQUEST_PICK_PHOTO);
                    }
                })
                .createConfig()
                .setForceAllPermissionsGranted(false)
                .buildConfig()
                .startCheckPermission();

    }

    /**
     * Video picker sized by the room left. Example: maxSelectedVideos 3 with 1 already selected
     * gives searchCount 2; at 3 or more selected, a toast is shown and nothing opens. The whole
     * list size counts against the cap, whatever each item's act type. Like openPickerWithLimit it
     * waits for the upload size limit, and it passes showSingleMediaType(false).
     */
    public void openVideoPickerWithMax(Activity activity, List<PhotoModel> mSelectedPhotos,
            int maxSelectedVideos) {
        if (mSelectedPhotos != null && mSelectedPhotos.size() >= maxSelectedVideos) {
            ToastUtils.show(ResUtils.getStringFormat(R.string.selected_max_limit, maxSelectedVideos));
            return;
        }
        final int searchCount;
        if (mSelectedPhotos != null) {
            searchCount = maxSelectedVideos - mSelectedPhotos.size();
        } else {
            searchCount = maxSelectedVideos;
        }

        FanPermissionUtils.with(activity)
                .addPermissions(Manifest.permission.CAMERA)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setPermissionsCheckListener(new FanPermissionListener() {
                    @Override
                    public void permissionRequestFail(String[] fail, String[] neverAskAgain,
                            String[] denyNeverAsk) {
                        ToastUtils.show(ResUtils.getString(R.string.permission_deny_message));
                    }

                    @Override
                    public void permissionRequestSuccess() {

                        // As in the other limit variants, Matisse starts only inside this
                        // callback, after the maximum upload size is known.
                        GlobalConfig.getMaxFileUploadSize(maxSize -> {
                            Matisse.from(activity)
                                    // 选择 mimeType 作用范围
                                    .choose(MimeType.ofVideo(), true)
                                    .originalEnable(false)
                                    .showSingleMediaType(false)
                                    .autoHideToolbarOnSingleTap(true)
                                    //图片加载引擎
                                    .imageEngine(new GlideEngine())
                                    .theme(R.style.Matisse_Custom)
                                    .countable(true)
                                    .capture(true)
                                    .maxOriginalSize(maxSize)//图片大小限制
                                    .captureStrategy(new CaptureStrategy(true, AppUtils.getAppPackageName() + ".provider", PathUtils.getExternalAppCachePath()))
                                    .maxSelectable(searchCount)
                                    .thumbnailScale(0.85f)
                                    .forResult(REQUEST_PICK_PHOTO);
                        });


                    }
                })
                .createConfig()
                .setForceAllPermissionsGranted(false)
                .buildConfig()
                .startCheckPermission();

    }

    /**
     * Picks exactly one video, with camera capture on and no size limit, and returns it under
     * REQUEST_PICK_PHOTO.
     */
    public void openSingleVideoPicker(final Activity activity) {
        FanPermissionUtils.with(activity)
                .addPermissions(Manifest.permission.CAMERA)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setPermissionsCheckListener(new FanPermissionListener() {
                    @Override
                    public void permissionRequestFail(String[] fail, String[] neverAskAgain,
                            String[] denyNeverAsk) {
                        ToastUtils.show(ResUtils.getString(R.string.permission_deny_message));
                    }

                    @Override
                    public void permissionRequestSuccess() {
                        Matisse.from(activity)
                                .choose(MimeType.ofVideo(), true)
                                .originalEnable(false)
                                .showSingleMediaType(true)
                                .autoHideToolbarOnSingleTap(true)
                                .imageEngine(new GlideEngine())
                                .theme(R.style.Matisse_Custom)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true,
                                        AppUtils.getAppPackageName() + ".provider",
                                        PathUtils.getExternalAppCachePath()))
                                .maxSelectable(1)
                                .thumbnailScale(0.85f)
                                .forResult(REQUEST_PICK_PHOTO);
                    }
                })
                .createConfig()
                .setForceAllPermissionsGranted(false)
                .buildConfig()
                .startCheckPermission();

    }

    /**
     * Crop picker whose result arrives under REQUEST_CROP. Width and height set the crop aspect
     * ratio, and circleCrop chooses a circular crop frame.
     */
    public void openCropPicker(Activity activity, int width, int height, boolean circleCrop) {
        openCropPickerForResult(activity, width, height, circleCrop, REQUEST_CROP);
    }

    /**
     * Picks one image and crops it to a new .jpg in a crop subfolder of the app's external
     * pictures directory. The caller's requestCode tags the result so several crop flows can share
     * one activity.
     */
    public void openCropPickerForResult(Activity activity, int width, int height,
            boolean circleCrop, int requestCode) {
        FanPermissionUtils.with(activity)
                .addPermissions(Manifest.permission.CAMERA)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setPermissionsCheckListener(new FanPermissionListener() {
                    @Override
                    public void permissionRequestFail(String[] fail, String[] neverAskAgain,
                            String[] denyNeverAsk) {
                        ToastUtils.show(ResUtils.getString(R.string.permission_deny_message));
                    }

                    @Override
                    public void permissionRequestSuccess() {
                        // The file name is the current time formatted with the given Joda pattern,
                        // followed by ".jpg".
                        String name = DateTime.now().toString("yyyyMMddHHmmsss") + ".jpg";
                        File rootDir = new File(PathUtils.getExternalAppPicturesPath() + "/crop/");
                        // The folder is created before its path goes to Matisse so that the crop
                        // output has a parent directory. mkdir creates only the last path element,
                        // so the pictures directory itself has to exist already.
                        if (!rootDir.exists() || !rootDir.isDirectory()) {
                            rootDir.mkdir();
                        }

                        // Built from the same base path as rootDir, so the output file lands
                        // inside the folder prepared above.
                        String path = PathUtils.getExternalAppPicturesPath() + "/crop/" + name;
                        Matisse.from(activity)
                                .choose(MimeType.ofImage(), true)
                                .originalEnable(false)
                                .showSingleMediaType(true)
                                .autoHideToolbarOnSingleTap(true)
                                .imageEngine(new GlideEngine())
                                .theme(R.style.Matisse_Custom)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, AppUtils.getAppPackageName() + ".provider", PathUtils.getExternalAppCachePath()))
                                .maxSelectable(1)
                                .thumbnailScale(0.85f)
                                .isCrop(true)
                                .isCircleCrop(circleCrop)
                                .setCropAspectRatio(width, height)
                                .setCropOutputFile(new File(path))
                                .forResult(requestCode);

                    }
                })
                .createConfig()
                .setForceAllPermissionsGranted(false)
                .buildConfig()
                .startCheckPermission();
    }

    /**
     * Picks one image with camera capture on, without cropping or a size limit, and returns it
     * under REQUEST_PICK_PHOTO.
     */
    public void openSingleImagePicker(Activity activity) {
        FanPermissionUtils.with(activity)
                .addPermissions(Manifest.permission.CAMERA)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setPermissionsCheckListener(new FanPermissionListener() {
                    @Override
                    public void permissionRequestFail(String[] fail, String[] neverAskAgain,
                            String[] denyNeverAsk) {
                        ToastUtils.show(ResUtils.getString(R.string.permission_deny_message));
                    }

                    @Override
                    public void permissionRequestSuccess() {
                        Matisse.from(activity)
                                .choose(MimeType.ofImage(), true)
                                .originalEnable(false)
                                .showSingleMediaType(true)
                                .autoHideToolbarOnSingleTap(true)
                                .imageEngine(new GlideEngine())
                                .theme(R.style.Matisse_Custom)
                                .countable(true)
                                .capture(true)
                                .maxSelectable(1)
                                .captureStrategy(new CaptureStrategy(true,
                                        AppUtils.getAppPackageName() + ".provider",
                                        PathUtils.getExternalAppCachePath()))
                                .maxSelectable(1)
                                .thumbnailScale(0.85f)
                                .forResult(REQUEST_PICK_PHOTO);
                    }
                })
                .createConfig()
                .setForceAllPermissionsGranted(false)
                .buildConfig()
                .startCheckPermission();

    }

}
