/*
 * Shows the other-product transfer web page in a WebView, or sends the user back to
 * OperationSelection when there is no network. onCreate checks connectivity and builds the page
 * URL from the userId stored in the "UserData" preferences. It then shows a progress dialog that
 * cannot be cancelled, configures the WebView and loads the page. The WebViewClient checks
 * connectivity again on each navigation and dismisses the dialog when a page finishes. On a load
 * error, or an HTTP error for the main page, it returns to OperationSelection and finishes. The
 * back key walks the WebView history first, and the activity's own back always returns to
 * OperationSelection.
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

class OtherTransferActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_transfer)
        // When offline, the activity starts OperationSelection and finishes right after setting
        // its layout, so the WebView is never configured or loaded.
        if(!isInternetConnection())
        {
            Toast.makeText(applicationContext, "No Internet Available.", Toast.LENGTH_LONG).show()
            findViewById<WebView>(R.id.webview).visibility = View.INVISIBLE
            val i = Intent(this, OperationSelection::class.java)
            startActivity(i)
            this.finish()
        }
        else{

            // If no userId was stored, the default "" is used and the emp_id parameter in the URL
            // is left empty.
            val userId = applicationContext.getSharedPreferences("UserData", Context.MODE_PRIVATE).getString("userId","")

            //var that we will use to put into webview url
            val url="https://www.cocoa-portal.example/app/OtherProductTransfer.aspx?emp_id=${userId.toString()}&pass=YOUR_API_KEY"


            //create progress dialog object
            val progress = ProgressDialog(this)

            //set progress message
            progress.setMessage("Please Wait....")

            //set cancel able to disable
            progress.setCancelable(false)

            //show progress dialog
            progress.show()

            //draw scrollbars inside the content as an overlay
            findViewById<WebView>(R.id.webview).scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

            //disabling zooming
            findViewById<WebView>(R.id.webview).settings.builtInZoomControls = false

            //load url to web page
            findViewById<WebView>(R.id.webview).loadUrl(url)

            //allow javascript
            findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true

            //prevent default zoom controller
            findViewById<WebView>(R.id.webview).settings.setSupportZoom(false)

            //web view event
            findViewById<WebView>(R.id.webview).setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && findViewById<WebView>(R.id.webview).canGoBack()) {
                    // The back key is consumed only on key release and only when the WebView has
                    // history to go back to.
                    findViewById<WebView>(R.id.webview).goBack()
                    return@OnKeyListener true
                }
                // Returning false lets the key event continue to the activity, where onBackPressed
                // leaves the screen.
                false
            })


            //set web view client
            findViewById<WebView>(R.id.webview).webViewClient = object : WebViewClient() {

                // Returning true stops the WebView from handling the navigation itself. Online,
                // the same view loads the requested URL. Offline, the view is blanked and hidden
                // and the user is sent back to OperationSelection.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    if (!isInternetConnection()) {
                        view!!.visibility = View.INVISIBLE
                        view.loadUrl("about:blank")
                        Toast.makeText(applicationContext, "No Internet Available.", Toast.LENGTH_LONG).show()
                        val i = Intent(this@OtherTransferActivity, OperationSelection::class.java)
                        startActivity(i)
                        this@OtherTransferActivity.finish()
                    } else {
                        //pass new current url into webview
                        view!!.loadUrl(request!!.url.toString())
                    }
                    return true
                }

                // This runs for every resource, so the view becomes visible as soon as loading
                // starts, without waiting for the page to finish.
                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)

                    //showing the webview when page is loading
                    view!!.visibility = View.VISIBLE

                }

                /**
                 * on finish loading
                 */
                override fun onPageFinished(view: WebView?, url: String?) {
                    // The progress dialog shown in onCreate is dismissed here, once per finished
                    // page.
                    super.onPageFinished(view, url)

                    //showing webview when page is finish loading
                    view!!.visibility = View.VISIBLE

                    //dismis progress dialog
                    progress.dismiss()

                }

                /**
                 * error handle
                 */
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    // Any load error is reported to the user as a lost connection, whatever
                    // errorCode says. The dialog is dismissed first so that it does not outlive
                    // the finishing activity.
                    progress.dismiss()
                    view.visibility = View.INVISIBLE
                    Toast.makeText(applicationContext, "No Internet Available.", Toast.LENGTH_LONG).show()
                    val i = Intent(this@OtherTransferActivity, OperationSelection::class.java)
                    startActivity(i)
                    this@OtherTransferActivity.finish()
                }

                /**
                 * http error handle
                 */
                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    // An HTTP error on a sub-resource, such as an image, leaves the page open.
                    // Only an error on the main frame closes the screen.
                    super.onReceivedHttpError(view, request, errorResponse)
                    //only the page itself failing closes the screen, not one of its images or scripts
                    if (request!!.isForMainFrame) {
                        progress.dismiss()
                        view!!.visibility = View.INVISIBLE
                        Toast.makeText(applicationContext, "No Internet Available.", Toast.LENGTH_LONG).show()
                        val i = Intent(this@OtherTransferActivity, OperationSelection::class.java)
                        startActivity(i)
                        this@OtherTransferActivity.finish()
                    }
                }

            }

        }
    }




    /**
     * Back always opens OperationSelection and finishes this screen, so WebView history is walked
     * only through the key listener above.
     */
    override fun onBackPressed() {
        val i = Intent(this, OperationSelection::class.java)
        startActivity(i)
        this.finish()
    }
    /**
     * Scans every network the ConnectivityManager reports and returns true as soon as one is
     * CONNECTED. For example, Wi-Fi down but mobile data connected gives true. With no connected
     * network, connected stays false.
     */
    private fun isInternetConnection(): Boolean {
        var connected = false
        val manager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (manager != null) {
            val networks = manager.allNetworkInfo
            if (networks != null) {
                for (networkInfo in networks) {
                    if (networkInfo.state === NetworkInfo.State.CONNECTED) {
                        connected = true
                        break
                    }
                }
            }
        }
        return connected

    }
}
