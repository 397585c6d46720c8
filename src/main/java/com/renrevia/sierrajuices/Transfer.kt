/*
 * Shows a web page for the stored user inside a WebView, and sends the user back to
 * OperationSelection whenever there is no connection or the page fails. onCreate checks
 * connectivity first. It then reads userId from the UserData preferences, builds the page address,
 * shows a blocking progress dialog and starts the load. The WebViewClient callbacks dismiss that
 * dialog when the page finishes or fails. Each failure path shows the same "No Internet
 * Available." toast, starts OperationSelection and finishes this activity.
 */
package com.renrevia.sierrajuices

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

class Transfer : AppCompatActivity() {
    /**
     * Looked up on every access rather than cached, so it is only usable after setContentView in
     * onCreate.
     */
    private val webview: WebView get() = findViewById(R.id.webview)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer)
        // Without a connection the page is never requested and the dialog is never shown.
        if(!isInternetConnection()){
            Toast.makeText(applicationContext, "No Internet Available.", Toast.LENGTH_LONG).show()
            webview.visibility = View.INVISIBLE
            startActivity(Intent(this, OperationSelection::class.java))
            finish()
        }
        else {
            // A missing userId falls back to an empty string, so the query still carries emp_id,
            // just with no value.
            val userId = applicationContext.getSharedPreferences("UserData",Context.MODE_PRIVATE).getString("userId","")
            val url = "https://www.app-server.example/app/transfer.aspx?emp_id=${userId}&pass=YOUR_PASS"
            // It cannot be cancelled, so the screen stays blocked until onPageFinished or an error
            // callback dismisses it.
            val pd = ProgressDialog(this)
            pd.setMessage("Please Wait....")
            pd.setCancelable(false)
            pd.show()
            webview.scrollBarStyle=View.SCROLLBARS_INSIDE_OVERLAY
            webview.settings.builtInZoomControls=false
            webview.loadUrl(url)
            webview.settings.javaScriptEnabled = true
            webview.settings.setSupportZoom(false)
            // Only the key-up of Back is consumed, and only while the WebView has history to go
            // back to. Otherwise returning false leaves the key to the activity, whose
            // onBackPressed leaves the screen.
            webview.setOnKeyListener { v, keyCode, event ->
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.action == KeyEvent.ACTION_UP && webview.canGoBack()) {
                    webview.goBack()
                    return@setOnKeyListener true
                }
                else {false}
            }
            webview.webViewClient = object : WebViewClient() {
                // Every link is rechecked for connectivity and then loaded in this same WebView.
                // Returning true means the WebView never performs the navigation itself.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    if(!isInternetConnection()){
                        view!!.visibility = View.INVISIBLE
                        // Blanking the hidden view stops the old page from lingering while the
                        // activity closes.
                        view.loadUrl("about:blank")
                        Toast.makeText(applicationContext, "No Internet Available.", Toast.LENGTH_LONG).show()
                        val i = Intent(this@Transfer, OperationSelection::class.java)
                        startActivity(i)
                        finish()
                    }
                    else{
                        view!!.loadUrl(request!!.url.toString())
                    }
                    return true
                }
                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                    // Any resource that arrives makes the view visible again, so a view hidden
                    // earlier reappears once content loads.
                    view!!.visibility = View.VISIBLE
                }
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    view!!.visibility = View.VISIBLE
                    pd.dismiss()
                }
                // Any load error reported here, whatever its code, is treated as lost connectivity
                // and closes the screen.
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    pd.dismiss()
                    view.visibility = View.INVISIBLE
                    Toast.makeText(applicationContext, "No Internet Available.", Toast.LENGTH_LONG).show()
                    val i = Intent(this@Transfer, OperationSelection::class.java)
                    startActivity(i)
                    finish()
                }
                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    // Only the page itself failing closes the screen, not one of its images or scripts.
                    if (request!!.isForMainFrame) {
                        pd.dismiss()
                        view!!.visibility = View.INVISIBLE
                        Toast.makeText(applicationContext, "No Internet Available.", Toast.LENGTH_LONG).show()
                        val i = Intent(this@Transfer, OperationSelection::class.java)
                        startActivity(i)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Back always goes to OperationSelection, not to whatever activity lies below in the stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this,OperationSelection::class.java))
        finish()
    }

    /**
     * Returns true at the first network in CONNECTED state. A null list, or no connected network,
     * gives false.
     */
    private fun isInternetConnection():Boolean{
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        connectivityManager.allNetworkInfo?.forEach {
            if (it.state == NetworkInfo.State.CONNECTED){return true}
        }
        return false
    }
}
