/*
 * Keeps the two-way bound user name and password, sends them to the login service on click, saves
 * the returned records in the local database and reports an outcome string through response.
 * loginClick disables the button through buttonStatus, runs the request in a coroutine on the main
 * dispatcher, and re-enables the button in finally. The first returned record's category decides
 * the outcome: "central warehouse" or "buying center" give "Success" and store its emp_id in
 * shared preferences, another category gives "AnotherUser", and an empty list or a thrown
 * exception gives "Error". onCleared cancels the job so pending work stops with the model.
 */
package com.renrevia.sierrajuices.login

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renrevia.sierrajuices.database.CocoaDatabase
import com.renrevia.sierrajuices.model.LoginData
import com.renrevia.sierrajuices.model.LoginJson
import com.renrevia.sierrajuices.network.JuiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

class LoginViewModel(application: Application) : AndroidViewModel(application), Observable {
    @Bindable
    val user = MutableLiveData<String>()

    @Bindable
    val pwd = MutableLiveData<String>()

    private val _properties = MutableLiveData<LoginData>()
    val properties: LiveData<LoginData>
        get() = _properties

    private val _buttonStatus = MutableLiveData<Boolean>()
    val buttonStatus: LiveData<Boolean>
        get() = _buttonStatus

    private val _response = MutableLiveData<String>()
    val response: LiveData<String>
        get() = _response
    /**
     * Application context, used for the database and shared preferences, so the model keeps no
     * reference to a screen.
     */
    val context = application.applicationContext!!



    /**
     * Parent of every coroutine started by coroutineScope, so cancelling it in onCleared stops
     * them all.
     */
    private var viewModelJob = Job()
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    init {
        Log.i("Alex Moor", "View model created")
        // The button starts enabled and is only turned off while a login request runs.
        _buttonStatus.value = true
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
    }

    fun loginClick() {
        _buttonStatus.value = false
        Log.i("AlexMoor", "Button Clicked")
        val dao = CocoaDatabase.getInstance(context).cocoaDao

        coroutineScope.launch {
            try {

                val loginData = LoginJson(user.value.toString(), pwd.value.toString())
                val loginDeferred = JuiceApi.retrofitService.login(loginData)
                // await suspends the coroutine until the reply arrives, so the main thread is not
                // blocked.
                val list: List<LoginData> = loginDeferred.await()
                Log.i("AlexMoor", " ${list.map { it.emp_id }}")
                for (e in list) {
                    dao.insertUser(e)
                }

                val v = dao.getUser()
                println("JaneRoe Login Data From Database ${v.map { it.emp_id }} ")
                Log.i("Data Response1", " ${list.map { it.emp_id }}")
                if (list.isEmpty()) {
                    _response.value = "Error"
                    println(_response.value.toString())
                } else if (list[0].category.lowercase(Locale.getDefault()) == "central warehouse" || list[0].category.lowercase(Locale.getDefault()) == "buying center") {
                    _response.value = "Success"
                    val mSharedPreference =
                        context.getSharedPreferences("UserData", Context.MODE_PRIVATE)
                    val editor = mSharedPreference.edit()
                    editor.putString("userId", list[0].emp_id)
                    editor.apply()
                    println("JaneRoe " + _response)
                } else {
                    _response.value = "AnotherUser"
                }

            } catch (t: Exception) {
                // A failed request is logged and reported as "Error".
                Log.i("AlexMoor", "Data Response Error ${t.message}")
                _response.value = "Error"
            } finally {
                // Runs after success, error or cancellation alike, so the button is re-enabled
                // once each request ends.
                _buttonStatus.value = true
            }
        }
    }

    fun responseChange() {
        // Overwrites any earlier outcome, so observers of response receive "MultipleClick" in
        // place of it.
        _response.value = "MultipleClick"
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

}
