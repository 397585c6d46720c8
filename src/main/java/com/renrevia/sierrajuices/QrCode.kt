/*
 * Scans a QR code with the back camera and returns it to the calling activity. onCreate builds a
 * detector limited to QR codes and a CameraSource that feeds it frames. The camera starts once the
 * preview surface exists, and only if the CAMERA permission is already granted. The detector's
 * processor ends the activity with RESULT_OK on the first frame that has a detection. onDestroy
 * releases the camera source.
 */
package com.renrevia.sierrajuices

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

import java.io.IOException

class QrCode : AppCompatActivity() {
    /**
     * Built in onCreate and released in onDestroy, so its lifetime matches the activity's.
     */
    internal lateinit var cameraSource: CameraSource
    private lateinit var holder: SurfaceHolder
    private lateinit var barcode: BarcodeDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code)
        val surfaceView = findViewById<SurfaceView>(R.id.cameraView);
        surfaceView.setZOrderMediaOverlay(true)
        holder = surfaceView.holder
        barcode = BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build()
        // finish() does not return from onCreate, so the code below still runs and builds
        // cameraSource, which onDestroy then releases.
        if (!barcode.isOperational()) {
            Toast.makeText(applicationContext, "Sorry, Couldn't setup the detector", Toast.LENGTH_LONG).show()
            this.finish()

        }
        // 24 fps, autofocus and the 1920x1024 preview size are requested settings for the back
        // camera.
        cameraSource = CameraSource.Builder(this, barcode).setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedFps(24.0f).setAutoFocusEnabled(true)
            .setRequestedPreviewSize(1920, 1024).build()
        findViewById<SurfaceView>(R.id.cameraView).getHolder().addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    // Without the permission the camera never starts and the preview stays empty.
                    // This activity does not ask for the permission itself.
                    if (ContextCompat.checkSelfPermission(this@QrCode, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(findViewById<SurfaceView>(R.id.cameraView).getHolder());
                    }
                } catch (e: IOException) {
                    // A failure to start the camera ends the scan, and the caller gets no result.
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Sorry, Couldn't start the camera", Toast.LENGTH_LONG).show()
                    this@QrCode.finish()
                }

            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {

            }
        })
        barcode.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
            }
            // When one frame holds several codes, only the first item in the detections array is
            // returned. The whole Barcode object goes in the "barcode" extra, not just its text.
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {

                val qrcode = detections.detectedItems
                if (qrcode.size() > 0) {
                    val intent = Intent()
                    intent.putExtra("barcode", qrcode.valueAt(0))
                    setResult(RESULT_OK, intent)
                    finish()
                }

            }
        })
    }


    /**
     * No result is set on this path, so the caller sees the default RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }
    /**
     * Releasing here frees the camera and the detector pipeline when the activity finishes by any
     * path.
     */
    override fun onDestroy() {
        cameraSource.release()
        super.onDestroy()
    }
}
