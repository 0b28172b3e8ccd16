package com.ok.common.api

import com.valsazo.http.base.tool.lib_hlyj_base.net.MeApi

/**
 * Holder of the log-upload service. The tree names no separate log host, so the batches go to
 * the backend of [HttpHelper] through its client.
 */
object HttpHelper_logSend {
    val api: MeApi = HttpHelper.api
}
