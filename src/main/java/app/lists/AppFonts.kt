package app.lists

import android.graphics.Typeface

/** The app's two faces: regular (first, q: body text) and bold (second, r: headings). */
class AppFonts(regular: Typeface?, bold: Typeface?) : tuple.Pair<Typeface?, Typeface?>(regular, bold) {
    @JvmField
    val bodyTypeface: Typeface? = regular

    @JvmField
    val headingTypeface: Typeface? = bold
}
