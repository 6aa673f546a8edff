package com.yy.mobile.util

/** Keeps a class's names from Proguard renaming. */
annotation class DontProguardClass
