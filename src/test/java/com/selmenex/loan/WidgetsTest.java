package com.selmenex.loan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.imassbank.loan.R;
import com.selmenex.keyboardlib.SafeKeyboardUtil;
import com.selmenex.keyboardlib.SafeKeyboardView;
import com.selmenex.loan.login.FindPwdAc;
import com.selmenex.loancommon.mvpdemo.TestMvpActivity;
import com.selmenex.utils.view.ScreenUtil;
import com.selmenex.widgets.rule.ArcRulerOnDragProgress;
import com.selmenex.widgets.rule.ArcRulerProgress;
import com.selmenex.widgets.rule.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The safe keyboard, the rulers and the MVP demo. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private long time;

    /** Reached as a user does: repay tab, 密码登录, 忘记密码？. */
    @Test
    public void typingOnTheSafeKeyboardFillsTheFieldAndDeleteAndDoneWork() {
        Activity main = AppDriver.launchToMain();
        main.findViewById(R.id.rd2).performClick();
        Activity smsLogin = AppDriver.next(main);
        smsLogin.findViewById(R.id.tv_right).performClick();
        Activity pswLogin = AppDriver.next(smsLogin);
        pswLogin.findViewById(R.id.tv_forget_pwd).performClick();
        Activity page = AppDriver.next(pswLogin);
        assertTrue(page instanceof FindPwdAc);
        EditText field = page.findViewById(R.id.et_new_pwd);
        field.performClick();
        AppDriver.idle(100);
        SafeKeyboardView keyboard = find(page.getWindow().getDecorView(), SafeKeyboardView.class);
        assertTrue(SafeKeyboardUtil.getInstance().isShowing());

        for (String key : new String[]{"a", "b", "1", "删除", "2"}) {
            tap(keyboard, key);
        }
        assertEquals("ab2", field.getText().toString());
        tap(keyboard, "完成");
        assertEquals(View.GONE, keyboard.getVisibility());
        assertFalse(SafeKeyboardUtil.getInstance().isShowing());
    }

    private void tap(SafeKeyboardView view, String label) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (label.equals(String.valueOf(key.label))) {
                float x = view.getPaddingLeft() + key.x + key.width / 2f, y = view.getPaddingTop() + key.y + key.height / 2f;
                touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
                touch(view, MotionEvent.ACTION_UP, x, y, 50);
                AppDriver.idle(100);
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    /** No screen or layout holds the rulers: they are made as a layout would make them, in a plain activity. */
    @Test
    public void dragAndFlingMoveTheRulersWithinTheirBounds() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(host);
        host.setContentView(root);
        RulerView ruler = new RulerView(host, null);
        root.addView(ruler, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        ruler.setScaleBase(100);
        ruler.setMaxValue(10000);
        ruler.setCurrentValue(5000);
        List<String> stops = new ArrayList<>();
        ruler.setScrollingListener(new RulerView.OnRulerViewScrollListener<Integer>() {
            public void onValueChanged(RulerView rulerView, Integer oldValue, Integer newValue) {
            }

            public void onScrollStarted(RulerView rulerView) {
            }

            public void onScrollStopped(RulerView rulerView) {
                stops.add(String.valueOf(rulerView.getCurrentValue()));
            }
        });
        AppDriver.idle(100);
        int step = (int) (10 * host.getResources().getDisplayMetrics().density);

        // a slow drag 12 ticks to the left raises the value by 12 steps
        touch(ruler, MotionEvent.ACTION_DOWN, 300, 50, 0);
        touch(ruler, MotionEvent.ACTION_MOVE, 300 - 6 * step, 50, 400);
        touch(ruler, MotionEvent.ACTION_MOVE, 300 - 12 * step, 50, 800);
        touch(ruler, MotionEvent.ACTION_UP, 300 - 12 * step, 50, 1600);
        settle();
        assertEquals(6200, ruler.getCurrentValue());

        // a fast fling further left runs past the end and comes back to the maximum
        touch(ruler, MotionEvent.ACTION_DOWN, 300, 50, 0);
        touch(ruler, MotionEvent.ACTION_MOVE, 200, 50, 10);
        touch(ruler, MotionEvent.ACTION_MOVE, 100, 50, 20);
        touch(ruler, MotionEvent.ACTION_UP, 50, 50, 30);
        settle();
        assertEquals(10000, ruler.getCurrentValue());
        assertEquals("10000", stops.get(stops.size() - 1));

        ArcRulerOnDragProgress arc = new ArcRulerOnDragProgress(host, null);
        root.addView(arc, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<Integer> dropped = new ArrayList<>();
        arc.setOnDragListener((ArcRulerOnDragProgress.OnDragListener) dropped::add);
        arc.setArcIsCanDrag(true);
        arc.setTitle("可借额度");
        arc.setValues(3000, 0, 20000, "0", "20000");
        AppDriver.idle(1000);
        arc.draw(new Canvas(Bitmap.createBitmap(arc.getWidth(), arc.getHeight(), Bitmap.Config.ARGB_8888)));

        // the top of the arc is its middle; the radius is where the pointer runs
        int radius = ScreenUtil.dpToPx(100) + ScreenUtil.dpToPx(10) / 2;
        float top = (arc.getWidth() - 2 * radius) / 2f;
        touch(arc, MotionEvent.ACTION_DOWN, arc.getWidth() / 2, top, 0);
        touch(arc, MotionEvent.ACTION_MOVE, arc.getWidth() / 2, top, 20);
        touch(arc, MotionEvent.ACTION_UP, arc.getWidth() / 2, top, 40);
        assertEquals(java.util.Collections.singletonList(10000), dropped);

        ArcRulerProgress limit = new ArcRulerProgress(host, null);
        root.addView(limit);
        limit.setTitle("可借额度");
        limit.setCurrentValues(20000);
        AppDriver.idle(1000);
        limit.draw(new Canvas(Bitmap.createBitmap(limit.getWidth(), limit.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Runs the view's scroll messages frame by frame, as a device's clock would. */
    private static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !looper.isIdle(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            looper.runOneTask();
        }
        AppDriver.idle(1000);
    }

    /** TestMvpActivity is started by nothing in the app: started directly. */
    @Test
    public void theMvpDemoLoadsItsDataThroughPresenterAndModel() {
        Activity demo = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), TestMvpActivity.class));
        TextView result = demo.findViewById(R.id.text);
        ArrayList<View> buttons = new ArrayList<>();
        demo.getWindow().getDecorView().findViewsWithText(buttons, "获取数据", View.FIND_VIEWS_WITH_TEXT);

        buttons.get(0).performClick();
        AppDriver.idle(1000);
        assertEquals("", result.getText().toString());
        AppDriver.idle(1000);
        assertEquals("根据参数normal的请求网络数据成功", result.getText().toString());

        for (View button : buttons) {
            if ("获取数据(失败)".equals(((TextView) button).getText().toString())) {
                button.performClick();
            }
        }
        AppDriver.idle(2000);
        assertEquals("请求失败：参数有误", ShadowToast.getTextOfLatestToast());
    }

    private void touch(View view, int action, float x, float y, long at) {
        if (action == MotionEvent.ACTION_DOWN) {
            time = android.os.SystemClock.uptimeMillis();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + at, action, x, y, 0));
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
