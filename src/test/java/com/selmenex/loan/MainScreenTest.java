package com.selmenex.loan;

import android.app.Activity;
import android.content.Intent;

import com.imassbank.loan.R;
import com.selmenex.loan.login.LoginMainAc;
import com.selmenex.widgets.viewpager.ControlScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 3 of the start: the main screen's three tabs, logged out. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void threeTabsShowAndTheRepayTabAsksALoggedOutUserToLogIn() {
        Activity main = AppDriver.launchToMain();
        assertTrue(main instanceof MainActivity);
        assertTrue(AppDriver.texts(main).containsAll(java.util.Arrays.asList("首页", "还款", "我的")));
        ControlScrollViewPager pager = main.findViewById(R.id.vPager);

        main.findViewById(R.id.rd3).performClick();
        assertEquals(2, pager.getCurrentItem());

        main.findViewById(R.id.rd2).performClick();
        Intent login = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginMainAc.class.getName(), login.getComponent().getClassName());
        assertEquals(2, pager.getCurrentItem());
    }
}
