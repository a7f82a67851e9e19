// Stand-in for Matisse (com.zhihu.matisse, not served by the registry): where a photo
// taken from the picker is written: in a public or app-private pictures folder, under the given
// sub-directory, shared with the camera app through the FileProvider of the given authority.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
