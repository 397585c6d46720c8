/*
 * Login screen that binds LoginViewModel into its layout and reacts to the view model's response
 * LiveData. On "Success" it calls responseChange, opens PinGeneration and finishes. "AnotherUser"
 * and "Error" only show a toast, so the user stays on the form.
 */
package com.renrevia.sierrajuices.login

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renrevia.sierrajuices.R
import com.renrevia.sierrajuices.databinding.ActivityLoginBinding
import com.renrevia.sierrajuices.pingeneration.PinGeneration

class Login : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding : ActivityLoginBinding =DataBindingUtil.setContentView(this,R.layout.activity_login)

        val viewModelFactory = LoginViewModelFactory(application)

        val viewModel = ViewModelProviders.of(
            this, viewModelFactory).get(LoginViewModel::class.java)

        binding.loginViewModel = viewModel

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        // Any value other than these three strings is ignored.
        viewModel.response.observe(this, Observer {
            if(it == "Success"){
                Toast.makeText(this,"Login Successful", Toast.LENGTH_LONG).show()
                viewModel.responseChange()
                val intent = Intent(applicationContext, PinGeneration::class.java)
                startActivity(intent)
                finish()
            }
            if(it=="AnotherUser"){
                Toast.makeText(this,"This user is not applicable", Toast.LENGTH_LONG).show()
            }
            if(it == "Error"){
                Toast.makeText(this,"Wrong Values", Toast.LENGTH_LONG).show()
            }
        })
    }
}
