package com.ralterix.android.moneysavehelper

/**
 * App info given through Koin: the distribution channel, a setting.
 */
class AppInfo(val channel: String)
