package com.zenrelin.ui.viewModels

/**
 * The view models' base under the name that the screens of the other version use.
 */
typealias BaseViewModel2 = BaseViewModel
