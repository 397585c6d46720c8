/*
 * Lets a ViewModelProvider build LoginViewModel with the Application given to this factory, and
 * rejects any other class.
 */
package com.renrevia.sierrajuices.login

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for constructing LoginViewModel with parameter
 */

class LoginViewModelFactory (private val application: Application) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The check also passes for supertypes of LoginViewModel, and the cast to T cannot be
        // checked at runtime.
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
