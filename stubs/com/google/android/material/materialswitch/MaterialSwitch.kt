// Stand-in for Material Components' MaterialSwitch (see README): the framework's Switch does the work.
package com.google.android.material.materialswitch

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

/**
 * Material attributes such as thumbIcon have no effect here, unlike in MaterialSwitch.
 */
open class MaterialSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Switch(context, attrs)
