package com.selmenex.loan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a device would: starts the launcher activity and follows each activity it starts.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** The launcher intent, as the home screen sends it. */
    public static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.imassbank.loan", "com.selmenex.loan.lead.WelComeAcV349");
        return start(intent);
    }

    /** A launch after the guide has been seen and the privacy policy agreed to: it reaches {@link MainActivity}. */
    public static Activity launchToMain() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        com.selmenex.store.Store.setPreferenceInt(app, "versionCode",
                Integer.parseInt(com.selmenex.loancommon.base.BaseApp.versionCode));
        com.selmenex.store.Store.setPreferenceInt(app, "pricacy_flag", 1);
        Activity welcome = launch();
        idle(1000);
        return next(welcome);
    }

    /** Stores the loan server's session for the phone the way the app's own login does. */
    public static void logIn(loanserver.LoanServer server, String phone) {
        String[] session = server.login(phone);
        com.selmenex.loan.model.bean.UserInfo user = new com.selmenex.loan.model.bean.UserInfo();
        user.setMid(session[0]);
        user.setToken(session[1]);
        user.setMobile(phone);
        com.selmenex.loan.login.LoginSuccUtil.saveUserAndBind(org.robolectric.RuntimeEnvironment.getApplication(), user);
    }

    /** Starts a loan server stand-in on a free port and points the app at it. */
    public static loanserver.LoanServer serve() throws java.io.IOException {
        loanserver.LoanServer server = loanserver.LoanServer.start(0);
        System.setProperty("loan.baseUrl", server.baseUrl());
        return server;
    }

    /** {@link #waitFor(long, java.util.function.BooleanSupplier)} for up to 5 seconds. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        waitFor(5000, condition);
    }

    /** Lets the app and its network threads run until the condition holds; fails after the given milliseconds. */
    public static void waitFor(long millis, java.util.function.BooleanSupplier condition) {
        for (long waited = 0; !condition.getAsBoolean(); waited += 100) {
            org.junit.Assert.assertTrue("timed out", waited < millis);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle(100);
        }
    }

    /** Starts the activity an intent names, through its whole visible lifecycle. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper run for the given milliseconds of app time. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Starts the next activity the given one asked for, or returns null if it asked for none. */
    public static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** The texts a user sees on the activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
