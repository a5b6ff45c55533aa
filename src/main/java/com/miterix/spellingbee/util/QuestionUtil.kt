/*
 * Supplies a data-binding adapter that lets layouts set an ImageView's picture from a file name
 * through the imageFile attribute.
 */
package com.miterix.spellingbee.util

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.miterix.spellingbee.PuzzleApplication

@BindingAdapter("imageFile")
fun setImageForQuestion(view: View, fileName: String) {
    LOG.d("Binding**", "filename:" + fileName + ",isVisible:" + (view.visibility == View.VISIBLE))
    try {
        // Views that are not an ImageView are left unchanged.
        if (view is ImageView) {
            var id: String

            val category = fileName.split(*charArrayOf())[0]
            id = if (category.contains('c')) {
                ""
            } else {
                ""
            }
            // getIdentifier looks the name up among this package's drawables at run time and
            // returns 0 when none matches.
            val imageResource: Int = PuzzleApplication.mAppContext.resources.getIdentifier(id + fileName.split(*charArrayOf())[0], "drawable", PuzzleApplication.mAppContext.packageName)
            view.setImageResource(imageResource)
        }
    } catch (e: Exception) {
        // Any exception during the lookup is logged with the file name instead of escaping the
        // binding.
        Log.e("MathPuzzle", "Filename:" + fileName + ", not found")
    }
}
