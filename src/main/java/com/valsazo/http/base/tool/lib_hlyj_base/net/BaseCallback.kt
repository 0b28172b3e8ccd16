package com.valsazo.http.base.tool.lib_hlyj_base.net

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Rx observer of one backend call: the reply goes to onSuccess, an error to onFailure, then onFinish. */
abstract class BaseCallback<T : Any> : Observer<T> {

    abstract fun onSuccess(result: T?)

    abstract fun onFailure(msg: String)

    open fun onFinish() {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) = onSuccess(t)

    override fun onError(e: Throwable) {
        onFailure(e.message ?: e.toString())
        onFinish()
    }

    override fun onComplete() = onFinish()
}
