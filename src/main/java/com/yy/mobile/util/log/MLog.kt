package com.yy.mobile.util.log

object MLog {
    /**
     * Writes "tag: msg" to standard output, with no level or filtering.
     */
    fun info(tag: String, msg: String) {
        println("$tag: $msg")
    }
}
