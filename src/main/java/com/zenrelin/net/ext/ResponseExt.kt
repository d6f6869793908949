package com.zenrelin.net.ext

import com.zenrelin.commonKotlin.model.Response
import io.reactivex.Observable

/**
 * Emits Loading, then Success for each item; an error is passed to onError and ends the stream as
 * Failure.
 */
fun <T> Observable<T>.asResponse(onError: (Throwable) -> Unit): Observable<Response<T>> =
    map<Response<T>> { Response.Success(it) }
        .startWith(Response.Loading)
        .onErrorReturn { error ->
            onError(error)
            Response.Failure(error)
        }

/**
 * Maps the body of each Success; Loading and Failure pass through. Emits Loading first, and an
 * error (of the stream or of transform) ends the stream as Failure.
 */
fun <T, R> Observable<Response<T>>.mapResponse(transform: (T) -> R): Observable<Response<R>> =
    map<Response<R>> { response ->
        when (response) {
            is Response.Success -> Response.Success(transform(response.data))
            is Response.Failure -> response
            Response.Loading -> Response.Loading
        }
    }
        .startWith(Response.Loading)
        .onErrorReturn { Response.Failure(it) }

/**
 * Hands each item to onSuccess and reports the stream as Responses, its error as Failure.
 */
fun <T> Observable<T>.withNetErrors(onSuccess: (T) -> Unit): Observable<Response<T>> =
    doOnNext(onSuccess).asResponse { }

/**
 * Ends the stream with the item that handler makes of its error.
 */
fun <T> Observable<T>.onErrorReturnResult(handler: (Throwable) -> T): Observable<T> = onErrorReturn(handler)

fun <T> Observable<T>.onErrorResult(handler: (Throwable) -> T): Observable<T> = onErrorReturn(handler)

fun <T> Observable<T>.mapAccountResult(handler: (Throwable) -> T): Observable<T> = onErrorReturn(handler)
