package com.telbetia.streaming.cast.data.network.model

/**
 * The theme's info block; the app reads none of its keys.
 */
class Info
