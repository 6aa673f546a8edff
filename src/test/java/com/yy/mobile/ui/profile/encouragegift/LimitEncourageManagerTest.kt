package com.yy.mobile.ui.profile.encouragegift

import com.yy.mobile.util.pref.CommonPref
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test

class LimitEncourageManagerTest {

    @Before
    fun cleanCount() {
        // Prefs persist across runs, so sending a gift clears any not-sent count left over before
        // each test.
        LimitEncourageManager.onGiftSend()
        LimitEncourageManager.setLimitDays(2)
    }

    @Test
    fun thirdSkipLimitsUntilAGiftIsSent() {
        repeat(2) {
            LimitEncourageManager.onGiftNotSend()
            assertFalse(LimitEncourageManager.isLimitShowEncourage())
        }
        LimitEncourageManager.onGiftNotSend()
        assertTrue(LimitEncourageManager.isLimitShowEncourage())
        LimitEncourageManager.onGiftSend()
        assertFalse(LimitEncourageManager.isLimitShowEncourage())
    }

    @Test
    fun countIsResetOnceTheLimitDayHasPassed() {
        repeat(3) { LimitEncourageManager.onGiftNotSend() }
        // Backdates the last skip by 3 days (86,400,000 ms each), past the 2-day limit. Checking
        // the limit then resets the count to 0.
        CommonPref.instance().putLong("last_not_send_time_stamp", System.currentTimeMillis() - 3 * 86_400_000L)
        assertFalse(LimitEncourageManager.isLimitShowEncourage())
        assertEquals(0, CommonPref.instance().getInt("encourage_gift_not_send_times"))
    }
}
