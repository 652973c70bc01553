/*
 * Stand-in for TakePhoto (com.jph.takephoto): starts the camera or the gallery, then crops the picture
 * (centre cut of the crop aspect), scales its longer side down to maxPixel, compresses it as JPEG down to
 * maxSize and reports the file through the TakeResultListener. The camera writes to a file in the app's
 * cache, handed over through the FileProvider "<packageName>.fileprovider" on Android 7 and up.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 1101;
    private static final int REQUEST_GALLERY = 1102;
    /** Longest side kept when no compression is configured. */
    private static final int MAX_SIDE_UNCOMPRESSED = 2048;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri outPutUri;
    private File captureFile;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        captureFile = new File(workDir(), "capture_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", captureFile);
            } else {
                uri = Uri.fromFile(captureFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            fail("", "没有可用的相机应用");
        } catch (IllegalArgumentException e) {
            fail("", "无法为相机准备照片文件: " + e.getMessage());
        }
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        captureFile = null;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        REQUEST_GALLERY);
            } catch (ActivityNotFoundException e2) {
                fail("", "没有可用的相册应用");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        boolean fromCamera = requestCode == REQUEST_CAPTURE;
        if (resultCode != Activity.RESULT_OK) {
            if (fromCamera && captureFile != null) {
                captureFile.delete();
            }
            listener.takeCancel();
            return;
        }
        Uri source;
        if (fromCamera) {
            if (captureFile == null || !captureFile.isFile() || captureFile.length() == 0) {
                fail("", "相机没有返回照片");
                return;
            }
            source = Uri.fromFile(captureFile);
        } else {
            source = data != null ? data.getData() : null;
            if (source == null) {
                fail("", "没有选择图片");
                return;
            }
        }
        String originalPath = "file".equals(source.getScheme()) ? source.getPath() : source.toString();
        try {
            int maxPixel = compressConfig != null ? compressConfig.getMaxPixel() : MAX_SIDE_UNCOMPRESSED;
            Bitmap bitmap = decode(source, maxPixel);
            bitmap = rotate(bitmap, exifDegrees(source));
            // No crop screen is ever shown: the picture is cut to the centred aspect without the
            // user. The public TakePhoto instead opens its own crop activity or a third-party one,
            // where the user picks the area.
            bitmap = crop(bitmap);
            bitmap = scale(bitmap, maxPixel);
            byte[] jpeg = compress(bitmap);
            File out = write(jpeg);
            if (fromCamera && compressConfig != null && !compressConfig.isReserveRaw()) {
                captureFile.delete();
                originalPath = out.getPath();
            }
            listener.takeSuccess(TResult.of(new TImage(originalPath, out.getPath())));
        } catch (IOException | RuntimeException e) {
            fail(originalPath, "图片处理失败: " + e.getMessage());
        }
    }

    private void fail(String originalPath, String msg) {
        listener.takeFail(TResult.of(new TImage(originalPath, "")), msg);
    }

    /** The app's own cache folder (external if there is one): the FileProvider paths cover both. */
    private File workDir() {
        File base = activity.getExternalCacheDir();
        if (base == null) {
            base = activity.getCacheDir();
        }
        File dir = new File(base, "takephoto");
        dir.mkdirs();
        return dir;
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("无法打开 " + uri);
        }
        return in;
    }

    /** Decodes with the largest power-of-two sampling that keeps the shorter side at least target. */
    private Bitmap decode(Uri uri, int target) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("不是图片");
        }
        int shorter = Math.min(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (shorter / (sample * 2) >= target) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("图片解码失败");
        }
        return bitmap;
    }

    private int exifDegrees(Uri uri) {
        try {
            ExifInterface exif;
            if ("file".equals(uri.getScheme())) {
                exif = new ExifInterface(uri.getPath());
            } else if (Build.VERSION.SDK_INT >= 24) {
                try (InputStream in = open(uri)) {
                    exif = new ExifInterface(in);
                }
            } else {
                return 0;
            }
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The largest centred cut with the crop's aspect ratio (a square for aspect 400:400). */
    private Bitmap crop(Bitmap bitmap) {
        if (cropOptions == null) {
            return bitmap;
        }
        // Only the aspect ratio is taken from the crop options. The public TakePhoto also sizes
        // its crop result by the output width and height set there.
        int ax = cropOptions.getAspectX() > 0 ? cropOptions.getAspectX() : 1;
        int ay = cropOptions.getAspectY() > 0 ? cropOptions.getAspectY() : 1;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = (int) ((long) w * ay / ax);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * ax / ay);
        }
        cw = Math.max(1, cw);
        ch = Math.max(1, ch);
        if (cw == w && ch == h) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    private static Bitmap scale(Bitmap bitmap, int maxPixel) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int longer = Math.max(w, h);
        if (maxPixel <= 0 || longer <= maxPixel) {
            return bitmap;
        }
        int nw = Math.max(1, (int) ((long) w * maxPixel / longer));
        int nh = Math.max(1, (int) ((long) h * maxPixel / longer));
        return Bitmap.createScaledBitmap(bitmap, nw, nh, true);
    }

    /** JPEG quality 90 down in steps of 10; if quality 10 is still too big, the picture shrinks by a fifth. */
    private byte[] compress(Bitmap bitmap) {
        if (compressConfig == null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos);
            return bos.toByteArray();
        }
        int maxSize = compressConfig.getMaxSize();
        int quality = 90;
        while (true) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            if (maxSize <= 0 || bos.size() <= maxSize) {
                return bos.toByteArray();
            }
            if (quality > 10) {
                quality -= 10;
            } else if (bitmap.getWidth() > 16 && bitmap.getHeight() > 16) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 4 / 5, bitmap.getHeight() * 4 / 5, true);
            } else {
                return bos.toByteArray();
            }
        }
    }

    /** Writes to the caller's file; if that place cannot be written (e.g. scoped storage), to the app's cache. */
    private File write(byte[] jpeg) throws IOException {
        File wanted = null;
        if (outPutUri != null && outPutUri.getPath() != null
                && (outPutUri.getScheme() == null || "file".equals(outPutUri.getScheme()))) {
            wanted = new File(outPutUri.getPath());
            File parent = wanted.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try {
                writeFile(wanted, jpeg);
                return wanted;
            } catch (IOException ignored) {
                // falls through to the cache
            }
        }
        String name = wanted != null ? wanted.getName() : "crop_" + System.currentTimeMillis() + ".jpg";
        File fallback = new File(workDir(), name);
        writeFile(fallback, jpeg);
        return fallback;
    }

    private static void writeFile(File file, byte[] bytes) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
