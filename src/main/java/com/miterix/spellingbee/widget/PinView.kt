package com.miterix.spellingbee.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Answer box of the question of the day: an EditText drawn as one cell per answer character,
 * taking no more characters than it has cells.
 */
class PinView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private var cells = 0
    private val cellPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    val itemCount: Int
        get() = cells

    fun setItemCount(count: Int) {
        cells = count
        filters = arrayOf(InputFilter.LengthFilter(count))
        setEms(count * 2)
    }

    override fun onDraw(canvas: Canvas) {
        if (cells > 0) {
            val cellWidth = width.toFloat() / cells
            cellPaint.color = currentTextColor
            for (i in 0 until cells) {
                canvas.drawRect(i * cellWidth + 4, 4f, (i + 1) * cellWidth - 4, height - 4f, cellPaint)
            }
        }
        super.onDraw(canvas)
    }
}
