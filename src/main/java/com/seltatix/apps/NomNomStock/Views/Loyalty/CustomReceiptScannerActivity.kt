/*
 * Hosts a ZXing barcode capture screen for scanning a receipt. The layout supplies a
 * DecoratedBarcodeView, and a CaptureManager bound to that view is given the launching intent and
 * saved state, is told to start decoding, and then receives each lifecycle callback the activity
 * gets. The manager is created lazily because it reads the view through binding, which exists only
 * after onCreate inflates the layout.
 */
package com.seltatix.apps.NomNomStock.Views.Loyalty

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity
import com.seltatix.apps.NomNomStock.databinding.CustomReceiptCaptureLayoutBinding

class CustomReceiptScannerActivity : BaseActivity(), DecoratedBarcodeView.TorchListener {
    private lateinit var binding: CustomReceiptCaptureLayoutBinding
    /**
     * Lazy so construction waits until its first use in onCreate, after binding is inflated;
     * touching it earlier would fail because barcodeView reads binding.
     */
    private val captureManager: CaptureManager by lazy { createCaptureManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomReceiptCaptureLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.checkInEarnScanReceipt)
        barcodeView.setTorchListener(this)
        // Applies the scan options carried by the launching intent, and any saved state, before
        // decoding starts.
        captureManager.initializeFromIntent(intent, savedInstanceState)
        captureManager.decode()
        binding.backBtn.setOnClickListener {
            closeScanner(this@CustomReceiptScannerActivity,it)
        }
    }

    private fun createCaptureManager(activity: CustomReceiptScannerActivity): CaptureManager = CaptureManager(activity, activity.barcodeView)

    private val barcodeView: DecoratedBarcodeView
        get() {
            return binding.zxingBarcodeScanner
        }

    private fun closeScanner(activity: CustomReceiptScannerActivity, view: View?) = activity.finish()

    override fun onDestroy() {
        super.onDestroy()
        captureManager.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A key that the barcode view reports as handled by returning true skips the default
        // activity handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager.onSaveInstanceState(outState)
    }

    override fun onTorchOff() {
        // do nothing
    }

    override fun onTorchOn() {
        //do nothing
    }

}
