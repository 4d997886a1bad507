/*
 * Holds a client identity read from JSON: a uid and a clientState that default to empty and zero,
 * plus optional nested redirect and session objects that stay null when absent.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Identity {
    @SerializedName("uid")
    @Expose
    var uid: String = ""

    @SerializedName("clientState")
    @Expose
    var clientState: Int = 0

    @SerializedName("redir")
    @Expose
    var redir: Redir? = null

    @SerializedName("session")
    @Expose
    var session: Session? = null

    /**
     * These inner classes carry the nested JSON objects, and their fields default to empty
     * strings.
     */
    inner class Redir {
        @SerializedName("ipAddress")
        @Expose
        var ipAddress: String = ""

        @SerializedName("macAddress")
        @Expose
        var macAddress: String = ""
    }

    inner class Session {
        @SerializedName("sessionId")
        @Expose
        var sessionId: String = ""
    }
}
