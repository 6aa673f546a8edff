package com.yy.mobile.ui.profile.encouragegift

import io.reactivex.subscribers.TestSubscriber
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.GiftConfigServer

class GiftConfigRepositoryTest {

    private fun load(json: String): TestSubscriber<List<GiftConfigRepository.EncourageGiftInfo>> {
        val server = GiftConfigServer(json)
        System.setProperty(SpdtEncourageGiftImpl.GIFT_CONFIG_URL, server.url)
        // Clears the cache so this load asks the new server instead of answering from an earlier
        // test.
        GiftConfigRepository.curEncourageGiftInfo = null
        return GiftConfigRepository.getGiftConfig().test().also { server.stop() }
    }

    @Test
    fun keepsTheEncourageGiftsAndAnswersLaterCallsFromTheCache() {
        // Only the type 10004 entry survives (gifts 11 and 12, not 1), and its notShowDays of 3
        // becomes limitDays.
        val gifts = load("""{"code":0,"data":[{"type":1,"notShowDays":9,"data":[{"giftId":1}]},
            {"type":10004,"notShowDays":3,"data":[{"giftId":11},{"giftId":12}]}]}""").values().single()
        assertEquals(listOf(11, 12), gifts.map { it.giftId })
        assertEquals(3, LimitEncourageManager.limitDays)
        // The server is already stopped, so this same list can only come from the cache.
        GiftConfigRepository.getGiftConfig().test().assertValue(gifts)
    }

    @Test
    fun errorsAndNegativeDays() {
        load("""{"code":5,"message":"busy"}""").assertError { it.message == "busy" }
        // Code 0 with no "data" is an error, not an empty list.
        load("""{"code":0}""").assertError { it.message == "encourage gift info is null" }
        // A notShowDays of -1 still yields a value, but limitDays comes out as 0.
        load("""{"code":0,"data":[{"type":10004,"notShowDays":-1,"data":[]}]}""").assertValueCount(1)
        assertEquals(0, LimitEncourageManager.limitDays)
    }
}
