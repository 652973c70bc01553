/*
 * Shows one of three bundled images chosen by the "title" extra. For the 蚂蚁快工 title the user can
 * tap the image and confirm in an action sheet, and the QR code in the shown bitmap is then
 * decoded and opened. The tap handler copies the image's pixels into a ZXing luminance source on
 * the main thread. QrCodeAsyncTask decodes it on a background thread and, on success, starts
 * WebActivity with the decoded text as the url.
 */
package myyb.jxrj.com.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.widget.TitleBar;

public class MYKGActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    /**
     * Not bound through an annotation; initView assigns it with findViewById before the click
     * listener reads it.
     */
    ImageView iv;

    @Override
    protected void initTitle() {

        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);

    }

    @Override
    public void initView() {

        iv = (ImageView) findViewById(R.id.iv);
        // A missing extra yields null, and the equals calls below then throw a
        // NullPointerException.
        final String title = getIntent().getStringExtra("title");
        mTitleBar.setTitle(title);

        // Title 蚂蚁快工 loads mykg, title 软件定制流程 loads liucheng, and any other title loads apple.
        Glide.with(this).load(title.equals("蚂蚁快工") ?
                R.drawable.mykg : title.equals("软件定制流程") ?
                R.drawable.liucheng:R.drawable.apple).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the 蚂蚁快工 image starts the QR flow; taps on the other two images return at
                // once.
                if (!title.equals("蚂蚁快工"))
                    return;
                new ActionSheetDialog(MYKGActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("立即注册", ActionSheetDialog.SheetItemColor.Text,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        showLoding("");

                                        // The cast requires Glide to have finished loading a
                                        // bitmap drawable into iv; before that the drawable is not
                                        // a GlideBitmapDrawable and the cast fails.
                                        Bitmap bmp = ((GlideBitmapDrawable) iv.getDrawable()).getBitmap();

                                        int width = bmp.getWidth();
                                        int height = bmp.getHeight();
                                        // One ARGB int per pixel, stored row by row with a stride
                                        // of width; for example, a 300x300 image gives 90000
                                        // entries, which RGBLuminanceSource reduces to grey
                                        // levels.
                                        int[] pixels = new int[width * height];
                                        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

                                        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                                        // HybridBinarizer sets its black/white threshold block by
                                        // block, which handles uneven lighting better than one
                                        // global cut-off.
                                        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                                        new QrCodeAsyncTask().execute(binaryBitmap);
                                    }
                                }).show();
            }
        });
    }

    /**
     * Each execute decodes only params[0]; the BinaryBitmap is built on the main thread, and only
     * the decoding runs in the background.
     */
    class QrCodeAsyncTask extends AsyncTask<BinaryBitmap, Void, Result> {
        @Override
        protected Result doInBackground(BinaryBitmap... params) {
            // Read qrcode image
            QRCodeReader reader = new QRCodeReader();
            try {
                // The three ZXing failures are all printed and fall through to null, so
                // onPostExecute sees one outcome whether no code was found, the checksum failed or
                // the format was bad.
                Result result = reader.decode(params[0]);
                return result;
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Result result) {
            super.onPostExecute(result);
            if (result == null) {
                showErr("未能识别二维码");
            } else {
                hideLoding();
                String resultString = result.getText();
                Intent intent=new Intent(MYKGActivity.this,WebActivity.class);
                // The decoded text is passed on unchanged as the url, and no title extra is set.
                intent.putExtra("url",resultString);
                startActivity(intent);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_mykg;
    }
}
