/*
 * Pairs a username with a password as one immutable value.
 */
package com.renrevia.sierrajuices.model

data class LoginJson(
    val username: String,
    val password: String,
)
