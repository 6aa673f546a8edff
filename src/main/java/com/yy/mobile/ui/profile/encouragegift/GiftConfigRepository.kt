/*
 * Keeps an in-memory copy of the encourage gift list and hands it out as a Flowable. getGiftConfig
 * returns the cached list at once when one exists, and otherwise the Flowable from Spdt's
 * SpdtEncourageGift. EncourageGiftCallback fills the cache when a type 10004 response arrives. The
 * data classes hold the response fields.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.util.DontProguardClass

import io.reactivex.Flowable

object GiftConfigRepository {

    /**
     * Stays null until EncourageGiftCallback handles a matching response. Once set, getGiftConfig
     * no longer returns Spdt's Flowable, and later server changes go unseen for the life of the
     * process.
     */
    var curEncourageGiftInfo: List<EncourageGiftInfo>? = null

    var isGiftComponentShowed = false

    fun getGiftConfig(): Flowable<List<EncourageGiftInfo>> {
        curEncourageGiftInfo?.let {
            return Flowable.just(it)
        }
        return Spdt.of(SpdtEncourageGift::class.java).encourageGiftConfig
    }

    /**
     * One element of the response array. type picks the element used, and notShowDays becomes
     * LimitEncourageManager's limitDays.
     */
    @DontProguardClass
    data class EncourageGiftInfoWrapper(
        val data: List<EncourageGiftInfo>,
        val biz: String,
        val code: Int,
        val id: Int,
        val isLastPage: Int,
        val limitNum: Int,
        val name: String,
        val sort: Int,
        val status: Int,
        val subbiz: String,
        val type: Int,
        val notShowDays: Int
    )

    @DontProguardClass
    data class EncourageGiftInfo(
        val id: Int,
        val title: String,
        val count: Int,
        val giftId: Int,
        val image: String,
        val name: String,
        val timeout: Int,
        val seqNum: Int
    )
}
