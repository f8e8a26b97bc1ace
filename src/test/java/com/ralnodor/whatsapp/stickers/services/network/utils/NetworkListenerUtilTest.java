package com.ralnodor.whatsapp.stickers.services.network.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A network loss reaches only the latest listener: the one that it replaced is let go. */
@RunWith(RobolectricTestRunner.class)
public class NetworkListenerUtilTest {

    @Test
    public void aNewListenerReplacesTheEarlierOne() {
        int[] calls = {0, 0};
        NetworkListenerUtil.onNetworkDisappears(() -> calls[0]++);
        NetworkListenerUtil.onNetworkDisappears(() -> calls[1]++);

        NetworkListenerUtil.getNetworkSubject().onNext(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);
    }
}
