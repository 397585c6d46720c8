/*
 * Cancel-button handler that only cancels the SweetAlertDialog it is attached to.
 */
package com.renrevia.sierrajuices

import cn.pedant.SweetAlert.SweetAlertDialog

object OtherBackListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog) {
        dialog.cancel()
    }
}
