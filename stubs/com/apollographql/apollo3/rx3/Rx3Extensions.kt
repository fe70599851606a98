// Stand-in for com.apollographql.apollo3:apollo-rx3-support (not served): the ApolloCall → RxJava 3
// bridges the repositories call, on kotlinx-coroutines-rx3.
package com.apollographql.apollo3.rx3

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asCoroutineDispatcher
import kotlinx.coroutines.rx3.rxFlowable as coroutineFlowable
import kotlinx.coroutines.rx3.rxSingle as coroutineSingle

/** Runs the call once per subscription and emits its response. */
fun <D : Operation.Data> ApolloCall<D>.rxSingle(scheduler: Scheduler = Schedulers.io()): Single<ApolloResponse<D>> =
    coroutineSingle(scheduler.asCoroutineDispatcher()) { execute() }

/** Emits every response the call's flow gives, then completes. */
fun <D : Operation.Data> ApolloCall<D>.rxFlowable(scheduler: Scheduler = Schedulers.io()): Flowable<ApolloResponse<D>> =
    coroutineFlowable(scheduler.asCoroutineDispatcher()) { toFlow().collect { send(it) } }
