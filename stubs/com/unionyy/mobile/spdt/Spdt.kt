// Stand-in for the maker's Spdt library: hands out the implementation registered for an interface.
package com.unionyy.mobile.spdt

import java.util.ServiceLoader

object Spdt {
    fun <T> of(cls: Class<T>): T = ServiceLoader.load(cls).first()
}
