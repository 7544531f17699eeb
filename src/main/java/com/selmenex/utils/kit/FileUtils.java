/*
 * Helpers for copying streams and bytes into files, and for launching a viewer activity on a file.
 * copyStreamToFile and writeBytesToFile return the file on success and null on any exception,
 * closing what they opened, while readStreamToBytes propagates IOException. openFile builds an
 * ACTION_VIEW intent from the Uri that getFileUri returns. That Uri is a FileProvider content Uri
 * from API 24 and a file Uri below it.
 */
package com.selmenex.utils.kit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.selmenex.utils.LogManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * 将InputStream 写入 文件 并关流
     *
     * @param input inputStream
     * @param file  保存的文件
     * @return file
     */
    public static File copyStreamToFile(InputStream input, File file) {
        // Null arguments return null without closing input.
        if (input == null || file == null) {
            return null;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks and stops when read returns -1 at end of stream, and also
            // on a zero-byte read.
            while ((length = input.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
            return file;
        } catch (Exception e) {
            LogManager.error(e.getMessage());
        } finally {
            // The nested finally closes input even if closing fos throws. The else branch closes
            // it when the FileOutputStream could not be opened, so input is closed on every path
            // after the null check.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    LogManager.error(e.getMessage());
                } finally {
                    try {
                        input.close();
                    } catch (IOException e) {
                        LogManager.error(e.getMessage());
                    }
                }
            } else {
                try {
                    input.close();
                } catch (IOException e) {
                    LogManager.error(e.getMessage());
                }
            }

        }
        return null;
    }

    /**
     * 读取流 ，转换成byte数组
     *
     * @param input 输入流
     * @return byte数组
     * @throws IOException
     */
    public static byte[] readStreamToBytes(InputStream input) throws IOException {
        // Reads to end of stream and closes input only on success. If read throws, the IOException
        // is rethrown and input is left for the caller to close.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            input.close();
            byte[] bytes = outputStream.toByteArray();
            outputStream.close();
            return bytes;
        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * 将bytes写到file中 并关流
     *
     * @param buffer bytes
     * @param file   file
     * @return file
     */
    public static File writeBytesToFile(byte[] buffer, File file) {
        // Any existing contents are overwritten, since the stream is opened without append.
        if (buffer == null || file == null) {
            return null;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(buffer);
            // The return value is fixed here, but the finally block still runs and closes fos.
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 调用系统the intent to open the file
     *
     * @param context  Context
     * @param file     The file you want to open
     * @param type     Mime type您要打开的文件
     */
    public static void openFile(Context context, File file, String type) throws Exception {
        // A null context returns silently, while a null file reaches getFileUri and throws.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = getFileUri(context, file);
        intent.setDataAndType(uri, type);
        // 授权临时读取Uri
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 防止非Activity调用，不加该flag会抛异常
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // startActivity throws ActivityNotFoundException when no installed app handles this Uri
        // and type.
        context.startActivity(intent);
    }

    /**
     * 获取文件的uri
     *
     * @param file 要获取uri的file对象
     * @return Uri
     */
    public static Uri getFileUri(Context context, File file) throws Exception {
        if (context == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        if (file == null) {
            throw null;
        }
        Uri uri;
        // From API 24, sharing a file Uri outside the app raises FileUriExposedException, so a
        // content Uri is needed. The authority, package name plus ".fileprovider", must match a
        // provider declared in the manifest, and the file must lie under one of its configured
        // paths, or getUriForFile throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= 24) { // android7.0
            String authority = context.getPackageName() + ".fileprovider";
            uri = FileProvider.getUriForFile(context.getApplicationContext(), authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        LogManager.debug("FileUtils  getUriForFile  uri:" + uri);
        return uri;
    }
}
