package com.renrevia.sierrajuices.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Must end with a slash, because Retrofit resolves relative paths such as "login" against it.
 * The system property juiceapi.url points it elsewhere (the API stand-in in stubs/api).
 */
private val BASE_URL = System.getProperty("juiceapi.url", "https://juiceapi.example/API/")

//Retrofit builder
val retrofit = Retrofit.Builder()
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    .baseUrl(BASE_URL)
    .build()
