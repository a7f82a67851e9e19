/*
 * Renders a string as a QR code bitmap sized to the view. setQRImageURL stores the text and either
 * draws at once or, before the view has a size, posts the work so showCode runs later.
 * Create2DCode does the encoding and can also be used on its own.
 */
package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示二维码的 ImageView：setQRImageURL 把内容编码成二维码并显示
 */
public class QRCodeImage extends AppCompatImageView {

    /**
     * Last requested text; showCode reads this field when it runs, so a delayed draw uses the
     * latest value.
     */
    private String content;

    public QRCodeImage(Context context) {
        super(context);
    }

    public QRCodeImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QRCodeImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示 url 的二维码；还没有尺寸时等布局完成后再生成
     */
    public void setQRImageURL(final String url) {
        content = url;
        if (TextUtils.isEmpty(url)) {
            setImageBitmap(null);
            return;
        }
        if (getWidth() > 0 && getHeight() > 0) {
            showCode();
        } else {
            // Runs later on the UI thread. Because showCode reads the field, a newer URL set in
            // between wins, and an emptied one draws nothing.
            post(new Runnable() {
                @Override
                public void run() {
                    showCode();
                }
            });
        }
    }

    private void showCode() {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        int size = Math.min(getWidth(), getHeight());
        // If the view is still unsized when the post runs, a 200dp square is used instead, for
        // example 550 px at density 2.75.
        if (size <= 0) {
            size = (int) (200 * getResources().getDisplayMetrics().density);
        }
        try {
            setImageBitmap(Create2DCode(content, size, size));
        } catch (WriterException e) {
            e.printStackTrace();
            setImageBitmap(null);
        }
    }

    /**
     * 生成二维码（黑码白底，无留白边）
     */
    public static Bitmap Create2DCode(String content, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // MARGIN 0 drops the quiet-zone border, so the code fills the bitmap edge to edge.
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // The bitmap takes the matrix's own size, not the requested one, so the pixel array,
        // filled row by row with stride w, matches it exactly.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
