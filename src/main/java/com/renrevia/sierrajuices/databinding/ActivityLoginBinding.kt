package com.renrevia.sierrajuices.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renrevia.sierrajuices.R
import com.renrevia.sierrajuices.login.LoginViewModel

/**
 * The binding that data binding's generator writes for activity_login (the generator needs
 * Gradle, so it ships here like the Room *_Impl files): the two text fields are bound both ways to
 * loginViewModel.user and .pwd, the button's click to loginClick() and its enabled state to
 * buttonStatus, once loginViewModel and lifecycleOwner are both set.
 */
class ActivityLoginBinding(val root: View) {
    val userName: EditText = root.findViewById(R.id.user_name)
    val password: EditText = root.findViewById(R.id.password)
    val loginButton: Button = root.findViewById(R.id.login_button)

    var loginViewModel: LoginViewModel? = null
        set(value) {
            field = value
            bind()
        }

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bind()
        }

    private fun bind() {
        val viewModel = loginViewModel ?: return
        val owner = lifecycleOwner ?: return
        bindText(userName, viewModel.user, owner)
        bindText(password, viewModel.pwd, owner)
        loginButton.setOnClickListener { viewModel.loginClick() }
        viewModel.buttonStatus.observe(owner, Observer { loginButton.isEnabled = it })
    }

    private fun bindText(view: EditText, data: MutableLiveData<String>, owner: LifecycleOwner) {
        data.observe(owner, Observer { if (view.text.toString() != it) view.setText(it) })
        view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (data.value != s.toString()) data.value = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }
}
