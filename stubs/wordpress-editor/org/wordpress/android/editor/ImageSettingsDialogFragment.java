// Stand-in for the WordPress Android editor (org.wordpress.android.editor, not served by the
// registry): the settings page of a placed picture, shown as a fragment tagged "image-settings".
package org.wordpress.android.editor;

import androidx.fragment.app.Fragment;

public class ImageSettingsDialogFragment extends Fragment {

    /** Closes the page without saving. */
    public void dismissFragment() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
