/*
 * Turns a JSON array response into emissions on a Flowable emitter. Each wrapper whose type is
 * 10004 has its not-show days saved, and its gift list cached in GiftConfigRepository and then
 * emitted. A null list or a failed result becomes onError.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository.EncourageGiftInfo
import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository.EncourageGiftInfoWrapper
import com.yymobile.core.utils.JsonArrayResponseCallback

import io.reactivex.FlowableEmitter

class EncourageGiftCallback(private val emitter: FlowableEmitter<List<EncourageGiftInfo>>,
                            cls: Class<EncourageGiftInfoWrapper>)
    : JsonArrayResponseCallback<EncourageGiftInfoWrapper>(cls) {

    override fun onSuccess(t: MutableList<EncourageGiftInfoWrapper>?) {
        // A null list goes to onError. An empty list emits nothing and raises no error.
        t?.let { infoesWrapper ->
            infoesWrapper.forEach {
                // Each matching wrapper overwrites the cache and emits its own list, so with two
                // matches both lists are emitted and the last one stays cached.
                if (it.type == 10004) {
                    LimitEncourageManager.setLimitDays(it.notShowDays)
                    GiftConfigRepository.curEncourageGiftInfo = it.data
                    emitter.onNext(it.data)
                }
            }
        } ?: emitter.onError(Throwable("encourage gift info is null"))
    }

    override fun onResultFailure(code: Int, message: String) {
        emitter.onError(Throwable(message))
    }
}
