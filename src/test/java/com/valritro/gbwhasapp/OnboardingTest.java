/*
 * Walks the onboarding chain one screen at a time: each of the first five activities is built on
 * its own, must hold exactly one view in its banner container, and must start the next class in
 * the array when its button is clicked, ending at MainActivity. Only the first screen's button has
 * the id button; the others use button_next.
 */
package com.valritro.gbwhasapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;

import com.valritro.gbwhasapp.Activities.FinishActivity;
import com.valritro.gbwhasapp.Activities.MainActivity;
import com.valritro.gbwhasapp.Activities.PhoneActivity;
import com.valritro.gbwhasapp.Activities.TermsAndConditions;
import com.valritro.gbwhasapp.Activities.UserName;
import com.valritro.gbwhasapp.Activities.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each onboarding screen puts a banner in and, with no ad loaded, its button goes on. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void eachScreenShowsItsBannerAndItsButtonOpensTheNext() {
        Class<?>[] screens = {WelcomeActivity.class, TermsAndConditions.class, PhoneActivity.class,
                UserName.class, FinishActivity.class, MainActivity.class};
        // The loop stops one short, so MainActivity is only checked as a target and is never built
        // here.
        for (int i = 0; i < screens.length - 1; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(1, ((LinearLayout) screen.findViewById(R.id.banner_container)).getChildCount());
            screen.findViewById(i == 0 ? R.id.button : R.id.button_next).performClick();
            assertEquals(screens[i + 1].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
