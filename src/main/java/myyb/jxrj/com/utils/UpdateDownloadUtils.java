/*
 * downloadFile starts a new thread for each call, and that thread runs download. download opens
 * the connection and rejects any non-2xx status. It then picks a folder, streams the body into the
 * file while posting percent updates, and checks the length. Any Exception thrown on the way,
 * including its own checks, becomes a single failed message. A run posts zero or more progress
 * messages and then ends with either the done or the failed message.
 */
package myyb.jxrj.com.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new app package on a background thread and reports to the caller's handler:
 * what=3 with the progress in percent (Integer 0..100) while loading, what=2 with the saved
 * File when done, what=1 when the download failed.
 */
public class UpdateDownloadUtils {

    public static final int DOWNLOAD_FAILED = 1;
    public static final int DOWNLOAD_DONE = 2;
    public static final int DOWNLOAD_PROGRESS = 3;

    private final Context context;
    private final Handler handler;

    public UpdateDownloadUtils(Context context, Handler handler) {
        // Keeps the application context, so the background thread holds no Activity, and the
        // folder lookups work after the screen is gone.
        this.context = context.getApplicationContext();
        this.handler = handler;
    }

    /**
     * Starts loading url into "fileName.apk" in the app's download folder and returns at once;
     * the outcome only arrives through the handler.
     */
    public void downloadFile(final String url, final String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = download(url, fileName);
                    handler.obtainMessage(DOWNLOAD_DONE, file).sendToTarget();
                } catch (Exception e) {
                    handler.obtainMessage(DOWNLOAD_FAILED).sendToTarget();
                }
            }
        }, "apk-download").start();
    }

    private File download(String url, String fileName) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setInstanceFollowRedirects(true);
        try {
            // Integer division keeps only the status class, so 200 and 206 pass while 404 gives 4
            // and fails.
            if (conn.getResponseCode() / 100 != 2) {
                throw new Exception("HTTP " + conn.getResponseCode());
            }
            long total = conn.getContentLength();
            // The app's external folder can be null, for example when shared storage is not
            // mounted, so internal storage is used instead.
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            if (!dir.exists() && !dir.mkdirs()) {
                throw new Exception("no folder " + dir);
            }
            // FileOutputStream truncates an existing file of this name, so a repeated download
            // replaces the earlier one.
            File file = new File(dir, fileName + ".apk");
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastRate = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // This uses long arithmetic so done*100 cannot overflow on large files.
                        // For example, done=4096 and total=8192 give 50. A message goes out only
                        // when the percent changes, so there are at most 101.
                        int rate = (int) (done * 100 / total);
                        if (rate != lastRate) {
                            lastRate = rate;
                            handler.obtainMessage(DOWNLOAD_PROGRESS, Integer.valueOf(rate)).sendToTarget();
                        }
                    }
                }
                out.flush();
            } finally {
                out.close();
                in.close();
            }
            // Catches a stream that ended early: for example, 900 of 1000 bytes written fails here
            // instead of reporting done.
            if (total > 0 && file.length() != total) {
                throw new Exception("incomplete download");
            }
            return file;
        } finally {
            // Runs on success and on every failure path, so the connection is always released.
            conn.disconnect();
        }
    }
}
