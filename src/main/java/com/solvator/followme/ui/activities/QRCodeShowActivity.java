/*
 * Shows a QR code for the string passed in the CONTENT_PARAMETER extra and lets the user save it.
 * onCreate builds an Encoder for a square bitmap and runs DecodeTask, which encodes off the main
 * thread. DecodeTask then puts the bitmap in the ImageView and enables the save button, which
 * stays disabled until then so nothing is saved before the code is drawn. Tapping the background
 * closes the screen.
 */
package com.solvator.followme.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.basiclib.utils.FileUtil;
import com.github.yoojia.zxing.qrcode.Encoder;

public class QRCodeShowActivity extends BaseActivity implements View.OnClickListener {

   private String content;
   private Encoder encoder;
   private ImageView qrCodeImage;
   private DecodeTask decodeTask;

   private View contentView;
   private TextView saveView;

   @Override
   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.root_view:
            finish();
            break;
         case R.id.tv_save:
            // Saves the whole content container, not just the bitmap, under the name
            // followme_qrcode.
            FileUtil.saveViewToFile(contentView, "followme_qrcode");
            break;
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_show);

      Intent intent = getIntent();
      content = intent.getStringExtra("CONTENT_PARAMETER");
      qrCodeImage = (ImageView) findViewById(R.id.qrcode_image);
      contentView = findViewById(R.id.ll_content);
      saveView = (TextView) findViewById(R.id.tv_save);
      saveView.setEnabled(false);
      saveView.setOnClickListener(this);

      findViewById(R.id.root_view).setOnClickListener(this);
      // The content area gets this listener even though its id has no case, so taps on it are
      // consumed and do nothing instead of reaching root_view and closing the screen.
      contentView.setOnClickListener(this);

      WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
      Display display = windowManager.getDefaultDisplay();
      Point point = new Point();
      display.getSize(point);
      int width = point.x, height = point.y;
      // The side length is the shorter screen dimension, so the code fits in either orientation: a
      // 1080 x 1920 display gives a 1080 x 1080 bitmap.
      width = width >height? height: width;
      encoder = new Encoder.Builder()
         .setBackgroundColor(0xffffff) //white
         .setCodeColor(0xff000000)     //black
         .setOutputBitmapPadding(0)
         .setOutputBitmapWidth(width)
         .setOutputBitmapHeight(width)
         .build();

      decodeTask = new DecodeTask();
      decodeTask.execute(content);
   }

   private class DecodeTask extends AsyncTask<String ,Void, Bitmap> {
      @Override
      protected Bitmap doInBackground(String[] params) {
         String text = params[0];
         return encoder.encode(text);
      }

      @Override
      protected void onPostExecute(Bitmap bitmap) {
         qrCodeImage.setImageBitmap(bitmap);

         saveView.setEnabled(true);
      }
   }
}
