// Stand-in for ZXingLite 1.x (com.king.zxing, not served by the registry): hears the
// text of each scanned code. Returning true means the caller handles it; false lets CaptureHelper
// finish the activity with the text as its result ("SCAN_RESULT").
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
