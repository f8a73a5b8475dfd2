package com.ralterix.android.moneysavehelper.ui

import androidx.lifecycle.ViewModel

/**
 * Declared by MainActivity; holds no state.
 */
class TabSwitchInsertAdViewModel : ViewModel()
