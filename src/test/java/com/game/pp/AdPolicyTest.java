/*
 * Tests the weighted draw in AdPolicy.selectAd and NetworkUtil.getNetworkState, first on the
 * connected network that Robolectric provides by default and then with none.
 */
package com.game.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdPolicyTest {

    @Test
    public void selectAdPicksByWeight() {
        // An empty map has total 0, so the draw returns null without calling nextInt.
        assertNull(AdPolicy.selectAd(Map.of()));
        int heavy = 0;
        for (int i = 0; i < 1000; i++) {
            // A single positive weight is always chosen.
            assertEquals("only", AdPolicy.selectAd(Map.of("only", 5)));
            if ("heavy".equals(AdPolicy.selectAd(Map.of("light", 1, "heavy", 4)))) {
                heavy++;
            }
        }
        // heavy holds 4 of 5 in weight, so it is expected in about 800 of 1000 draws; the wide
        // bounds keep chance from failing the test.
        assertTrue(heavy > 600 && heavy < 1000);
    }

    @Test
    public void networkStateIsTheActiveTypeOrMinusOne() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        assertEquals(manager.getActiveNetworkInfo().getType(), NetworkUtil.getNetworkState(context));
        assertNotEquals(-1, NetworkUtil.getNetworkState(context));
        // Clearing the active network makes the result -1.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(-1, NetworkUtil.getNetworkState(context));
    }
}
