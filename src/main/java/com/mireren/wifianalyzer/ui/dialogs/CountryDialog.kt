/*
 * Shows a single-choice list of countries and reports the chosen code through onCountrySelected.
 * onCreateDialog reads the stored code from shared preferences, builds and sorts the list from
 * CountryList entries, preselects the stored code and fires the callback on each item tap, while
 * the OK and Cancel buttons only close it. Nothing here writes the preference, so storing the
 * choice is left to whoever sets the callback.
 */
package com.mireren.wifianalyzer.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import app.wifi.analyzer.ui.channel.CountryList
import h.h.c.q0.pair.StringPair
import app.headview.PrefsUtils
import com.mireren.wifianalyzer.R
import com.mireren.wifianalyzer.ui.band.CountryPreference
import java.util.Locale

class CountryDialog : BaseDialogFragment() {

    companion object {
        /**
         * One shared instance, so a callback set on it stays until it is replaced.
         */
        val instance = CountryDialog()
    }

    private val tag = CountryDialog::class.java.simpleName
    var onCountrySelected: (String) -> Unit = DefaultCountryCallback.instance

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the exact locale string zh_CN defaults to CN; zh_TW or en_GB both give US.
        val defaultCountry = if ("zh_CN" == Locale.getDefault().toString()) "CN" else "US"
        val countryCode = PrefsUtils.getSharedString(context, "countryCode", defaultCountry)
        Log.e(tag,"country $countryCode")
        // Converts the known entries into country pairs and sorts them by country code
        val countryList = ArrayList<StringPair?>(org.apache.commons.collections4.CollectionUtils.collect(CountryList.countryEntries(), CountryPreference.CountryMapper()))
        countryList.sortWith(CountryNameComparator())
        Log.e(tag,countryList.toString())

        // The last entry matching the stored code is preselected, the first one if none matches
        val selectedIndex = countryList.indexOfLast { it?.first == countryCode }.coerceAtLeast(0)
        val items = Array(countryList.size) { "" }
        // Labels read "code - name", e.g. first "US" and second "United States" give "US - United
        // States"; a null pair yields "null - null".
        countryList.forEachIndexed { index, pair ->  items[index] = pair?.first + " - " + pair?.second}


        return AlertDialog.Builder(context)
            .setTitle(getString(R.string.country_set))
            .setSingleChoiceItems(items, selectedIndex) { _, which ->
                Log.e(tag,"onclick ${items[which]}")
                // Takes the text before the first hyphen, trimmed, so "US - United States" gives
                // "US".
                val code = items[which].split("-")[0].trim()
                // Called on every tap, before OK or Cancel is pressed, so Cancel does not undo a
                // choice already reported.
                onCountrySelected(code)
            }
            .setPositiveButton(android.R.string.ok, NoOpClickListener.okListener)
            .setNegativeButton(android.R.string.cancel, NoOpClickListener.cancelListener)
            .create()
    }

    private class NoOpClickListener private constructor(val id: Int) : DialogInterface.OnClickListener {


        companion object {
            val okListener = NoOpClickListener(0)
            val cancelListener = NoOpClickListener(1)
        }

        // Both buttons only close the dialog
        override fun onClick(dialog: DialogInterface?, which: Int) {
            when (id) {
                0 -> {
                }

                1 -> {
                }
            }
        }
    }

    private class DefaultCountryCallback: (String) -> Unit {

        override fun invoke(code: String) {}

        companion object {

            val instance = DefaultCountryCallback()
        }
    }

    private class CountryNameComparator : Comparator<StringPair?> {
        override fun compare(o1: StringPair?, o2: StringPair?): Int {
            // compareValues puts null pairs and null codes ahead of all the others.
            return compareValues(o1?.first, o2?.first)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
