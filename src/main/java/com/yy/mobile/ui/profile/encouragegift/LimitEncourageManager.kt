/*
 * Stores three values in CommonPref: how many gifts in a row went unsent, when that count reached
 * three, and a limit in days. It uses them to decide whether encouragement is held back. Callers
 * report each outcome through onGiftNotSend or onGiftSend. isLimitShowEncourage returns true after
 * three misses, until local midnight of the day the limit ends. After that midnight it clears the
 * count.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref

import java.util.Date

object LimitEncourageManager {
    private const val TAG = "LimitEncourageManager"
    private const val ENCOURAGE_GIFT_NOT_SEND_TIMES = "encourage_gift_not_send_times"
    private const val LAST_NOT_SEND_TIME_STAMP = "last_not_send_time_stamp"
    private const val ENCOURAGE_GIFT_LIMIT_DAY = "encourage_gift_limit_day"

    val limitDays: Int
        get() {
            val days =  CommonPref.instance().getInt(ENCOURAGE_GIFT_LIMIT_DAY, 0)
            MLog.info(TAG, "get limitDays = $days")
            return days
        }

    fun setLimitDays(days: Int) {
        MLog.info(TAG, "set limitDays = $days")
        // Negative days are stored as 0.
        CommonPref.instance().putInt(ENCOURAGE_GIFT_LIMIT_DAY, if (days >= 0) days else 0)
    }

    fun onGiftNotSend() {
        var notSendTimes = CommonPref.instance().getInt(ENCOURAGE_GIFT_NOT_SEND_TIMES, 0)
        // The count stops at 3, and the stamp is written only on the step to 3. Further misses do
        // not extend the hold.
        if (notSendTimes < 3) {
            ++notSendTimes
            CommonPref.instance().putInt(ENCOURAGE_GIFT_NOT_SEND_TIMES, notSendTimes)
            if (notSendTimes == 3) {
                CommonPref.instance().putLong(LAST_NOT_SEND_TIME_STAMP, System.currentTimeMillis())
            }
        }
    }

    fun onGiftSend() {
        // Only the count is cleared. The old stamp stays until the count next reaches 3.
        CommonPref.instance().putInt(ENCOURAGE_GIFT_NOT_SEND_TIMES, 0)
    }

    fun isLimitShowEncourage() : Boolean {
        val notSendTimes = CommonPref.instance().getInt(ENCOURAGE_GIFT_NOT_SEND_TIMES)
        // Example: stamp on day D at 15:00 with limitDays 2 gives D+2 at 15:00, which the setters
        // below move to D+2 at 00:00 local time. With limitDays 0, the result is that day's own
        // midnight, which is already past, so nothing is held back.
        val notLimitTimeStamp = CommonPref.instance().getLong(LAST_NOT_SEND_TIME_STAMP) + limitDays * 24L * 60 * 60 * 1000
        val notLimitNaturalDay = Date(notLimitTimeStamp).apply {
            hours = 0
            minutes = 0
            seconds = 0
        }
        // Once that midnight is past, the count is reset, so three new misses are needed to hold
        // back again.
        if (notSendTimes >= 3 && notLimitNaturalDay.before(Date(System.currentTimeMillis()))) {
            CommonPref.instance().putInt(ENCOURAGE_GIFT_NOT_SEND_TIMES, 0)
        }
        // Uses the count read before any reset.
        return notSendTimes >= 3 && notLimitNaturalDay.after(Date(System.currentTimeMillis()))
    }
}
