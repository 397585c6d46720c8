package com.renrevia.sierrajuices.network

//Returns The Retrofit Object

object JuiceApi {

    /**
     * Built on first access and then reused for every later call.
     */
    val retrofitService: JuiceApiService by lazy { retrofit.create(JuiceApiService::class.java) }
}
