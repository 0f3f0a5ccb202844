// Stand-in for Material Components' MaterialAlertDialogBuilder (see README): the framework's
// AlertDialog.Builder builds and shows the dialog.
package com.google.android.material.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * Unlike Material Components, no Material theme overlay or shaped background is applied.
 */
open class MaterialAlertDialogBuilder(context: Context) : AlertDialog.Builder(context)
