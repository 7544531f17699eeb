package com.selmenex.loan;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.imassbank.loan.R;
import com.selmenex.loan.lead.GuideActivity;
import com.selmenex.loan.lead.PrivacyPolicyAc;
import com.selmenex.store.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1 and 2 of the start: the skip, guide pages, privacy consent, and the later launch that skips both. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    @Test
    public void firstLaunchShowsThreeGuidePagesThenThePrivacyPolicy() {
        Activity welcome = AppDriver.launch();
        welcome.findViewById(R.id.tv_time).performClick();
        AppDriver.idle(1000);
        Activity guide = AppDriver.next(welcome);
        assertTrue(String.valueOf(guide), guide instanceof GuideActivity);
        assertNull("跳过 cancels the scheduled navigation", AppDriver.next(welcome));

        ViewPager pager = guide.findViewById(R.id.vPager);
        assertEquals(3, pager.getAdapter().getCount());
        guide.findViewById(R.id.tv_btn).performClick();
        assertNull("the button only enters from the last page", AppDriver.next(guide));

        pager.setCurrentItem(2);
        guide.findViewById(R.id.tv_btn).performClick();
        assertTrue(AppDriver.next(guide) instanceof PrivacyPolicyAc);
    }

    @Test
    public void agreeingToThePrivacyPolicyOpensMainAndLaterLaunchesGoStraightThere() {
        Activity policy = AppDriver.start(new android.content.Intent()
                .setClassName("com.imassbank.loan", PrivacyPolicyAc.class.getName()));
        CheckBox agree = policy.findViewById(R.id.cb_agree);
        Button next = policy.findViewById(R.id.btn_nextstep);
        assertFalse(next.isEnabled());
        agree.setChecked(true);
        assertTrue(next.isEnabled());
        agree.setChecked(false);
        assertFalse(next.isEnabled());

        agree.setChecked(true);
        next.performClick();
        assertEquals(1, Store.getPreferenceInt(policy, "pricacy_flag", 0));
        assertTrue(AppDriver.next(policy) instanceof MainActivity);

        Activity welcome = AppDriver.launch();
        AppDriver.idle(1000);
        Activity guide = AppDriver.next(welcome);
        assertTrue("first launch of this version shows the guide", guide instanceof GuideActivity);
        welcome = AppDriver.launch();
        AppDriver.idle(1000);
        assertTrue(AppDriver.next(welcome) instanceof MainActivity);
    }
}
