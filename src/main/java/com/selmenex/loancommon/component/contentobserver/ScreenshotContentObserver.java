/*
 * Watches the media store's external images table and, when the newest image was just added and
 * its path looks like a screenshot, shows a one-item action sheet that routes to a feedback page
 * carrying that path, then hands the path to a static listener. One static instance is created by
 * register and torn down by release. The image count from the previous change is kept so that a
 * change without new rows is ignored. The report step casts the stored context to Activity, so
 * register is expected to receive one.
 */
package com.selmenex.loancommon.component.contentobserver;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selmenex.config.Constant;
import com.selmenex.utils.LogManager;
import com.selmenex.widgets.dialog.ActionSheetDialog;

/**
 * 功能    1、监听截屏事件 并跳转意见反馈界面
 *         2、返回path_screenshot参数 保存截图路径
 */
public class ScreenshotContentObserver extends ContentObserver {

    private Context context;
    private ActionSheetDialog actionSheet;
    /**
     * Receives the path of each reported screenshot, called right after the dialog is posted to
     * the UI thread.
     */
    public interface OnScreenshotListener {
        void onScreenshot(String path);
    }

    /**
     * Shared by all register calls; a later register reuses this object and the context it was
     * first built with.
     */
    private static ScreenshotContentObserver instance;
    /**
     * Static and independent of the instance, so setListener works before or after register;
     * release clears it.
     */
    private static OnScreenshotListener screenshotListener;

    private ScreenshotContentObserver(Context context) {
        // With a null handler, onChange is delivered on a binder thread, which is why report posts
        // its dialog work with runOnUiThread.
        super(null);
        this.context = context;
    }

    /**
     * Dropping the instance lets the next register build a fresh one with a new context.
     */
    public static void release() {
        if (instance != null) {
            instance.unregister();
            instance = null;
        }
        screenshotListener = null;
    }

    public static void register(Context context) {
        if (context == null) return;
        if (instance == null) {
            instance = new ScreenshotContentObserver(context);
        }
        instance.registerObserver();
    }

    private void registerObserver() {
        // Descendants are included (true), so a change to any row under the images URI triggers
        // onChange.
        context.getApplicationContext().getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
    }

    private void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    /**
     * Zero means no count is recorded yet, so the first change only sets a baseline and still
     * checks the newest image.
     */
    private int lastImageCount;

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        LogManager.info("ScreenshotContentObserver","onChange  selfChange:"+selfChange);
        // 数据库查询
        String[] projectionArray = { MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATA };
        Cursor cursor = null;
        int currImageCount;
        try {
            // 按时间降序查询
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,//图片数据库所在路径
                    projectionArray,
                    null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " desc");

            if (cursor != null) {
                currImageCount = cursor.getCount();
                if (lastImageCount == 0) {
                    lastImageCount = currImageCount;
                } else {
                    // Example: a count of 120 then 121 goes on to the check. 121 then 121, as
                    // after an edit or delete, updates the count and returns without reporting.
                    if (lastImageCount < currImageCount) {
                        lastImageCount = currImageCount;
                    } else {
                        lastImageCount = currImageCount;
                        return;
                    }
                }
                // Sorting by modification time, newest first, puts the latest image in the first
                // row; only that row is examined.
                if (cursor.moveToFirst()) {
                    // 在查询结果中拿到所扫图片的Path
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    LogManager.info("ScreenshotContentObserver","onChange  filePath:"+path);
                    // 图片是刚添加的截图时上报
                    if (isRecent(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)))
                            && isScreenshotPath(path)) {
                        report(path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, including the early return when the count did not grow.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean isScreenshotPath(String path) {
        String lower = path.toLowerCase();
        // Lower-casing makes the English marker case-insensitive.
        return lower.contains("screenshot") || lower.contains("截屏");
    }

    //TODO 修改此处可调整判断截图时间
    private boolean isRecent(long dateAddedSec) {
        // DATE_ADDED is in seconds and is scaled to milliseconds. An image added at 1000 s and
        // checked at 1,001,200 ms gives 1200, under 1500, so it counts as recent.
        return (System.currentTimeMillis() - dateAddedSec * 1000L) < 1500L;
    }

    private void report(final String filePath) {
        LogManager.info("ScreenshotContentObserver","doReport   filePath:" + filePath+"   Activity isFinishing:"+((Activity) context).isFinishing());
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Built once per instance and reused for later reports.
                if (actionSheet == null) {
                    actionSheet = new ActionSheetDialog(context);
                    String[] strings = {"前去反馈"};
                    actionSheet.setItems(strings);
                    actionSheet.setOnItemClickListener(new ActionSheetDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String value) {
                            switch (position) {
                                case 0:
                                    Postcard postcard = ARouter.getInstance().build("/loan/mineaccount/AboutSuggestionAc");
                                    postcard.withString("path_screenshot", filePath);
                                    postcard.withString("pagetitle", Constant.pendingValue);
                                    // greenChannel skips ARouter interceptors for this route.
                                    postcard.greenChannel();
                                    postcard.navigation(context);
                                    break;
                            }
                        }
                    });
                }
                // Avoids showing the sheet a second time while it is already visible.
                if (!actionSheet.isShowing()) {
                    actionSheet.show();
                }
            }
        });
        // Runs right away on the observer's thread and does not wait for the posted dialog.
        if (screenshotListener != null) {
            screenshotListener.onScreenshot(filePath);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public static void setListener(OnScreenshotListener listener) {
        screenshotListener = listener;
    }
}
