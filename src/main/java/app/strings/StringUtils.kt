/*
 * Small helpers for building strings and builders, binding text to a view, making Kotlin Ref
 * holders and checking the ROM name. None keep state. The variants that take a StringBuilder
 * append to the caller's instance and return its whole contents, not just the added part.
 */
package app.strings

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.RomUtils
import com.mireren.wifianalyzer.ui.views.NameToValueCombineView
import kotlin.jvm.internal.Ref

object StringUtils {

    /**
     * Returns (t - origin) * scale + offset; for example t=5, origin=1, scale=2, offset=3 gives 11.
     */
    fun rescale(t: Float, origin: Float, scale: Float, offset: Float): Float {
        return (t - origin) * scale + offset
    }

    fun bindTextAndGetItem(
        textView: TextView?,
        expression: String,
        text: String,
        combineView: NameToValueCombineView,
        itemId: Int
    ): View? {
        // A null textView throws with a message naming expression, before any text is set or view
        // looked up.
        if (textView == null) throw NullPointerException("$expression must not be null")
        textView.text = text
        // Returns whatever findCachedView gives for itemId, which may be null.
        return combineView.findCachedView(itemId)
    }


    /**
     * Mutates the given builder: with "x" already in it, s1 "a" and s2 "b" return "xab".
     */
    @JvmStatic
    fun appendTwoAndToString(stringBuilder: StringBuilder, s1: String, s2: String): String {
        stringBuilder.append(s1).append(s2)
        return stringBuilder.toString()
    }

    @JvmStatic
    fun newBuilder(s: String): StringBuilder {
        return StringBuilder().append(s)
    }

    /**
     * The index is appended as decimal digits: "p", 3, "q" gives "p3q".
     */
    fun newBuilderFromParts(part1: String, sampleIndex: Int, part2: String): StringBuilder {
        return StringBuilder().append(part1).append(sampleIndex).append(part2)
    }

    @JvmStatic
    fun newBuilderFromTwo(s1: String, s2: String): StringBuilder {
        return StringBuilder().append(s1).append(s2)
    }

    /**
     * The argument is unused; the returned ref always starts at 0.
     */
    fun newIntRef(position: Any?): Ref.IntRef {
        return Ref.IntRef()
    }

    /**
     * The argument is unused; the returned ref always starts with a null element.
     */
    fun newObjectRef(absolutePath: Any?): Ref.ObjectRef<Any?> {
        return Ref.ObjectRef()
    }

    /**
     * Exact, case-sensitive comparison with the name RomUtils reports.
     */
    fun isRomName(romName: String): Boolean {
        return romName == RomUtils.getRomInfo().name
    }

    /**
     * Appends the view's toString to sb and returns the whole buffer.
     */
    fun appendExceptionLabel(view: RecyclerView, sb: StringBuilder): String {
        sb.append(view.toString())
        return sb.toString()
    }

    fun concatWithInt(prefix: String, value: Int): String {
        return prefix + value
    }

    fun concatIntBetween(prefix: String, value: Int, suffix: String): String {
        return prefix + value + suffix
    }

    fun concatWithFragment(prefix: String, fragment: Fragment, suffix: String): String {
        return prefix + fragment + suffix
    }

    /**
     * A null value is written as the text "null", so prefix "v=" gives "v=null".
     */
    fun concatWithObject(prefix: String, value: Any?): String {
        return prefix + value
    }

    fun concatTwo(first: String, second: String): String {
        return first + second
    }

    fun concatThree(first: String, second: String, third: String): String {
        return first + second + third
    }

    /**
     * Appends sid then s to the caller's builder: "a" plus 7 and "x" returns "a7x".
     */
    @JvmStatic
    fun appendIntAndString(stringBuilder: StringBuilder, sid: Int, s: String): String {
        stringBuilder.append(sid).append(s)
        return stringBuilder.toString()
    }
}
