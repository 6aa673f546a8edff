package com.yy.mobile.ui.profile.encouragegift

import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository.EncourageGiftInfo
import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository.EncourageGiftInfoWrapper

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.net.URL

interface SpdtEncourageGift {
    val encourageGiftConfig: Flowable<List<EncourageGiftInfo>>
}

/**
 * Requests the gift config from the URL in the [GIFT_CONFIG_URL] setting.
 */
class SpdtEncourageGiftImpl : SpdtEncourageGift {

    /**
     * This getter builds a new Flowable on each read. Each subscription reads the property again
     * and fetches again on the subscribing thread.
     */
    override val encourageGiftConfig: Flowable<List<EncourageGiftInfo>>
        get() = Flowable.create({ emitter ->
            try {
                // An unset or bad property fails here and goes to the emitter as an error, like
                // network and parse failures.
                val body = URL(System.getProperty(GIFT_CONFIG_URL)).readText()
                EncourageGiftCallback(emitter, EncourageGiftInfoWrapper::class.java).onResponse(body)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }, BackpressureStrategy.BUFFER)

    companion object {
        const val GIFT_CONFIG_URL = "encourage.gift.config.url"
    }
}
