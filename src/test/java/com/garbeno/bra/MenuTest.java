/*
 * Asks the package manager for the app's launch intent and checks that it resolves to the menu. It
 * then starts the menu with that intent, taps each child of the layout root in turn, and checks
 * which activity each tap started.
 */
package com.garbeno.bra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the manifest's launcher is the menu, and each menu button opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void launcherMenuStartsEachScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(playactivity.class.getName(), launch.getComponent().getClassName());

        playactivity menu = Robolectric.buildActivity(playactivity.class, launch).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        // The order must match the layout's button order; the count check below fails if a button
        // is added or removed.
        Class<?>[] screens = {addactivity.class, subtract.class, multiplyactivity.class, divide.class,
                mixactivity.class, highscoreactivity.class};
        assertEquals(screens.length, buttons.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // screen that its own tap opened.
            buttons.getChildAt(i).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
