package com.github.chrisbanes.photoview;

/**
 * Stand-in for PhotoView's tap listener (the PhotoView library is not served in this form): the same interface as the
 * copy bundled in PictureSelector, which PhotoView hands it on to.
 */
public interface OnPhotoTapListener extends com.luck.picture.lib.photoview.OnPhotoTapListener {
}
