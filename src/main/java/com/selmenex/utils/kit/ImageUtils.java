/*
 * Saves an image to storage from either an http URL or a Base64 string, and scales bitmaps.
 * SaveImageTask downloads or decodes on a background thread into a new PNG file from
 * createImageFile. On the main thread it then shows the resulting message as a long Toast, and an
 * empty result shows nothing.
 */
package com.selmenex.utils.kit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.net.URL;
import java.util.Date;

@NBSInstrumented
public class ImageUtils {

    /**
     * 创建一个png格式的图片文件
     *
     * @return 图片文件
     * @throws Exception
     */
    public static File createImageFile() throws Exception {
        // The base path comes from AdrToolkit.getRootPath(). The mkdirs result is not checked, so
        // a missing directory surfaces as an IOException from createNewFile.
        File dir = new File(AdrToolkit.getRootPath() + "/Loan/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names have one-second resolution, so two saves within the same second share one file and
        // the later write overwrites it.
        String filename = DateUtil.formatDate("yyyyMMddHHmmss", new Date()) + ".png";
        File file = new File(dir, filename);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    public static class SaveImageTask extends AsyncTask<String, Void, String> {

        public SaveImageTask(Context context) {
            super();
            this.context = context;
        }

        private Context context;


        @Override
        protected String doInBackground(String... params) {
            String result = "";
            // A missing argument gives an empty result, which onPostExecute treats as nothing to
            // show.
            if (null == params || params.length <= 0) {
                return result;
            }
            String localImageURL = params[0];

            try {
                if (localImageURL != null) {
                    File saveFile = null;
                    // Any string starting with "http", https included, is downloaded. openStream
                    // does network I/O, which is why this work runs in doInBackground.
                    if (localImageURL.startsWith("http")) {
                        URL url = new URL(localImageURL);
                        saveFile = FileUtils.copyStreamToFile(url.openStream(), createImageFile());
                    } else {
                        String base64String = localImageURL;
                        // Only this exact PNG data-URI prefix is stripped. replace removes every
                        // occurrence of it, not just the leading one.
                        String header = "data:image/png;base64,";// 去掉 base64头
                        if (localImageURL.startsWith(header)) {
                            base64String = localImageURL.replace(header, "");
                        }
                        saveFile = Base64Utils.decodeToFile(base64String, createImageFile());
                    }
                    // A null from either helper leaves result empty, so a save that failed without
                    // throwing shows no message.
                    if (saveFile != null && saveFile.exists()) {
                        result = "图片已保存至：" + saveFile.getAbsolutePath();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions from the URL, the download or createImageFile end up here and yield
                // the failure message.
                result = "图片保存失败！";
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (!TextUtils.isEmpty(result)) {
                // The Toast is built from context after the background work, so that context must
                // still be usable when the task finishes.
                Toast toast = Toast.makeText(this.context, result, Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);//for gio
            }
        }
    }

    /**
     * @param bitmap
     * @param newWidth  新的宽度
     * @param newHeight 新的高度
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each factor is target size over source size. Scaling 200x100 to 100x100 gives sx 0.5 and
        // sy 1.0, and createBitmap with filtering applies them.
        float sx = (float) newWidth / width;
        float sy = (float) newHeight / height;
        matrix.postScale(sx, sy);
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return resizeBitmap;
    }
}
