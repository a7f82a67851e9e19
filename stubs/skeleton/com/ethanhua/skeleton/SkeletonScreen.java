// Stand-in for Skeleton (com.ethanhua.skeleton, not served by the registry): a placeholder screen
// that can be shown over, and hidden from, the view it was bound to.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
