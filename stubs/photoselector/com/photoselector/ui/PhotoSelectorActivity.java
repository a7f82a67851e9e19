// Stand-in for the photo-selector module (com.photoselector, a vendored module that is not
// published): it hands the choice to the system's image picker and returns the pictures picked, at
// most "key_max" of them, as the "photos" list of PhotoModel (file paths), as the module did.
package com.photoselector.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.utils.FileUtil;

import java.util.ArrayList;

public class PhotoSelectorActivity extends Activity {

    private static final int PICK = 1;

    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra("key_max", 9);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<PhotoModel> photos = new ArrayList<>();
        for (Uri uri : uris) {
            if (photos.size() >= max) {
                break;
            }
            String path = FileUtil.getRealFilePath(this, uri);
            if (path != null) {
                photos.add(new PhotoModel(path));
            }
        }
        Bundle extras = new Bundle();
        extras.putSerializable("photos", photos);
        setResult(RESULT_OK, new Intent().putExtras(extras));
        finish();
    }
}
