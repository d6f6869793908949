package com.zenrelin.data.treatment
class TreatmentRepository { fun deleteAllTreatmentsFromDevice(): io.reactivex.Single<Unit> = io.reactivex.Single.just(Unit) }
