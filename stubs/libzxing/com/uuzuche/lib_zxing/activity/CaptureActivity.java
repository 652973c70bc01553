/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing): these machines have no camera, so the scanner decodes a
 * QR code (or another barcode) from a picture with zxing core. The picture is the starting Intent's data
 * (a content:// or file:// Uri, or a plain path); without one the user picks it with ACTION_GET_CONTENT.
 * Result: RESULT_OK with "result_type" 1 and "result_string" the text, or "result_type" 2 and "" when no
 * code was found; RESULT_CANCELED when no picture was given.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    /** Longest side the picture is decoded at. */
    private static final int MAX_SIDE = 1600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("请选择一张含二维码的图片");
        setContentView(hint);
        if (savedInstanceState != null) {
            return; // the picker started before a re-creation answers in onActivityResult
        }
        Uri image = getIntent().getData();
        if (image != null) {
            finishWith(image);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            finishWith(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void finishWith(Uri image) {
        String text = decode(image);
        Intent result = new Intent();
        if (text != null) {
            result.putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            result.putExtra(CodeUtils.RESULT_STRING, text);
        } else {
            result.putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            result.putExtra(CodeUtils.RESULT_STRING, "");
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /** The decoded text, or null when the picture cannot be read or holds no code. */
    private String decode(Uri image) {
        Bitmap bitmap;
        try {
            bitmap = load(image);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        LuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            // try the other binarizer below
        }
        try {
            return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private Bitmap load(Uri image) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(image)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = open(image)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private InputStream open(Uri image) throws IOException {
        if (image.getScheme() == null) {
            return new FileInputStream(image.getPath());
        }
        InputStream in = getContentResolver().openInputStream(image);
        if (in == null) {
            throw new IOException("cannot open " + image);
        }
        return in;
    }
}
