package com.telbetia.streaming.cast.ui.player.listener

/**
 * quick access for handling player state: position & current media item index
 * */
class PlayerState {
    /**
     * Starts at zero, so an unset state points at the start of the first item.
     */
    var currentPosition: Long = 0
    var currentMediaItemIndex = 0
}
