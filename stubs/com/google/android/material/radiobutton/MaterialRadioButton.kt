// Stand-in for Material Components' MaterialRadioButton (see README): the framework's RadioButton
// does the work.
package com.google.android.material.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton

/**
 * useMaterialThemeColors and Material tinting have no effect here, unlike in MaterialRadioButton.
 */
open class MaterialRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioButton(context, attrs)
