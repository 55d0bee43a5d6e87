/*
 * General event message carrying an integer code and an optional merchandise id.
 */
package com.pritefen.live.common.event.msg

import com.pritefen.live.common.event.EventHub

class PermissionFloatViewMsg(var code: Int) : EventHub.Msg() {
    /**
     * The one-argument constructor leaves this unset, and reading it then throws.
     */
    lateinit var merchandiseId: String
    constructor(code: Int, merchandiseId: String): this(code) {
        this.merchandiseId = merchandiseId
    }
}
