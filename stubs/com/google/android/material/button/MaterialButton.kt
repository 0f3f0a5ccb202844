// Stand-in for Material Components' MaterialButton (see README): the framework's Button does the work.
package com.google.android.material.button

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/**
 * Material attributes such as icon or cornerRadius have no effect here, unlike in MaterialButton.
 */
open class MaterialButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Button(context, attrs)
