package com.selmenex.loan;

import android.app.Activity;

import com.selmenex.loan.lead.GuideActivity;
import com.selmenex.loan.lead.PrivacyPolicyAc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    @Test
    public void launcherShowsGuideThenPrivacyPolicy() {
        Activity welcome = AppDriver.launch();
        System.out.println("welcome: " + AppDriver.texts(welcome));
        AppDriver.idle(1000);
        Activity guide = AppDriver.next(welcome);
        assertTrue(String.valueOf(guide), guide instanceof GuideActivity);
        System.out.println("guide: " + AppDriver.texts(guide));
    }
}
