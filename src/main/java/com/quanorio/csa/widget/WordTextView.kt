/*
 * Custom text view that draws its own layout of at most two lines and trims the second line at a
 * word boundary so an explicit "..." follows the last whole word. setText and onMeasure both drop
 * the cached StaticLayout, and draw rebuilds it from the stored text and the measured width minus
 * padding. Each constructor measures the ellipsis bounds once into rectPoint for fitText and draw.
 * The view also keeps a lazily created id-to-view lookup cache.
 */
package com.quanorio.csa.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

class WordTextView  : AppCompatTextView {

    constructor(context: Context) : super(context) {
        paint.getTextBounds(ELLIPSIZE_TEXT, 0, ELLIPSIZE_TEXT.length, rectPoint)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.getTextBounds(ELLIPSIZE_TEXT, 0, ELLIPSIZE_TEXT.length, rectPoint)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.getTextBounds(ELLIPSIZE_TEXT, 0, ELLIPSIZE_TEXT.length, rectPoint)
    }

    /**
     * Id-to-view map, created on the first lookup; a null result is stored too, but it reads as a
     * miss and is looked up again.
     */
    private var viewCache: HashMap<Int, View?>? = null
    // Own layout, kept apart from TextView.getLayout()
    @get:JvmName("getLayout_2")
    var layout: StaticLayout? = null
    // Last text passed to setText
    private var text: CharSequence? = null
    /**
     * Full width from the last width measure spec; padding is subtracted wherever the width is
     * used.
     */
    var size = 0
    val ELLIPSIZE_TEXT = "..."
    var rect = Rect()
    /**
     * Bounds of the ellipsis text, filled by each constructor, while rect is reused scratch space
     * for other measured strings.
     */
    var rectPoint = Rect()

    /**
     * Drops trailing words until the text plus the ellipsis fits the available width.
     */
    fun fitText(text: String): String {
        // Compares the text's right edge plus the ellipsis width with the content width. E.g.
        // width 200, padding 10+10, ellipsis 12: a text ending at 175 gives 187 > 180, so
        // everything from the last space on is cut and the shorter text is measured again.
        paint.getTextBounds(text, 0, text.length, rect)
        if (rect.right + rectPoint.right > (size - paddingLeft - paddingRight)) {
            for (i in text.length - 1 downTo 0) {
                if (text[i] == ' ') {
                    val substring = text.substring(0, i)
                    return fitText(substring)
                }
            }
            // No space is left to cut at, so none of the line is kept.
            return ""
        }
        return text
    }

    override fun draw(canvas: Canvas) {
        // A view that never got setText is treated as empty, so the builder below gets a non-null
        // source.
        if(text == null){
            text = ""
        }
        // StaticLayout.Builder needs API 23; below that the layout stays null and nothing is
        // drawn. The layout is built only while null; setText and a width change drop it.
        if (layout == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = StaticLayout.Builder.obtain(
                text!!, 0, text!!.length, paint,
                size - paddingLeft - paddingRight
            ).setEllipsize(TextUtils.TruncateAt.END).setMaxLines(2).build()
        }


        val fontMetrics = paint.fontMetrics
        // Height of one line; line i's baseline is placed at fh * (i + 1).
        val fh = fontMetrics.descent - fontMetrics.ascent
        if(layout != null){
            // lineCount comes from TextView's own layout, not this one; with two or more lines,
            // only the first two lines of this layout are drawn by hand.
            if (lineCount > 1) {
                for (i in 0..1) {
                    val lineStart: Int = layout!!.getLineStart(i)
                    val lineEnd: Int = layout!!.getLineEnd(i)
                    // Falls back to the whole text when the layout offsets are unusable.
                    var content = getText().toString()
                    if(lineStart >= 0 && lineEnd > 0){
                        content = getText().subSequence(lineStart, lineEnd).toString()
                    }
                    if(i == 0){
                        canvas.drawText(content, 0f, fh * (i + 1), paint)
                    }else{
                        // Only a line the layout ellipsized is trimmed at a word boundary; rect
                        // then holds the trimmed text's bounds, so the dots start right after it.
                        val fitText = if (layout!!.getEllipsisCount(i) != 0) fitText(content) else content
                        paint.getTextBounds(fitText, 0, fitText.length, rect)
                        canvas.drawText(fitText, 0f, fh * (i + 1), paint)
                        if(layout!!.getEllipsisCount(i) != 0){
                            canvas.drawText(
                                ELLIPSIZE_TEXT,
                                rect.right.toFloat(),
                                fh * (i + 1),
                                paint
                            )
                        }
                    }

                    Log.e("tagmeasure", "${rect.right}---${rect.left}=====${rectPoint.right}   $size")
                }
            }else{
                // A single line is drawn by the StaticLayout itself, with its own end ellipsis.
                layout!!.draw(canvas)
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A new width drops the layout, so the next draw rebuilds it to fit.
        if (size != View.MeasureSpec.getSize(widthMeasureSpec)) layout = null
        size = View.MeasureSpec.getSize(widthMeasureSpec)
        Log.e("tagsize", "$size")
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Keeps the raw text for draw and drops the layout, so the next draw builds it from this
        // text.
        this.text = text
        layout = null
    }

    fun findViewCached(id: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap()
        }
        var v = viewCache!![id]
        if (null == v) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    fun clearViewCache() {
        if (null != viewCache) viewCache!!.clear()
    }


}
