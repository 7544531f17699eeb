package com.selmenex.loan;

import android.app.Activity;
import android.view.View;

import com.imassbank.loan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import loanserver.LoanServer;

/**
 * Starts the app as a device would, against the loan server stand-in on a loopback port, and walks its first
 * launch: welcome, the guide pages, the privacy policy, the main screen. Prints each screen with its visible texts.
 * Run with {@code mvn -q test -Dtest=LaunchApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        LoanServer server = AppDriver.serve();
        try {
            Activity screen = show(AppDriver.launch());
            AppDriver.idle(1000);
            screen = show(AppDriver.next(screen));
            androidx.viewpager.widget.ViewPager pages = screen.findViewById(R.id.vPager);
            for (int i = 1; i < pages.getAdapter().getCount(); i++) {
                pages.setCurrentItem(i, false);
                show(screen);
            }
            screen.findViewById(R.id.tv_btn).performClick();
            screen = show(AppDriver.next(screen));
            ((android.widget.CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
            screen.findViewById(R.id.btn_nextstep).performClick();
            screen = AppDriver.next(screen);
            Thread.sleep(1000);
            AppDriver.idle(1000);
            show(screen);
        } finally {
            server.stop();
        }
    }

    private static Activity show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + AppDriver.texts(screen));
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        return screen;
    }
}
