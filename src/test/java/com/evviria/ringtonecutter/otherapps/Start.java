/*
 * Runs OtherAppTest.shows against the URL from the feed system property and prints the resulting
 * rows, banners and toast.
 */
package com.evviria.ringtonecutter.otherapps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts OtherApp under Robolectric on the -Dfeed URL and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Utils.MoreAppUrl = System.getProperty("feed");
        // A hand-built OtherAppTest has fresh fields, and shows() opens its own activity.
        System.out.println(new OtherAppTest().shows());
    }
}
