/*
 * Edits the app's scan and display preferences in a dialog. On creation it reads each stored value
 * from PrefsUtils into the switches and into scanInterval, and sub-dialogs can change the
 * interval, country, channel and color. Everything is written back only when the save view is
 * tapped. The interval and country picked in sub-dialogs are held in scanInterval and a local
 * countryCode until then, so closing without saving stores neither. After saving, onConfirm runs
 * and the dialog dismisses itself.
 */
package com.mireren.wifianalyzer.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.headview.PrefsUtils
import com.blankj.utilcode.util.SpanUtils
import com.mireren.wifianalyzer.R

class WifiSettingsDialog : BaseDialogFragment() {
  /**
   * Holds the chosen interval between the load in onCreateDialog and the write on save; the picker
   * only yields values 1 to 5.
   */
  var scanInterval = 1
  val logTag = WifiSettingsDialog::class.java.simpleName
  /**
   * Runs after the preferences are written on save; the default does nothing.
   */
  var onConfirm: () -> Unit = DefaultConfirmAction

  /**
   * One shared dialog object, so fields such as scanInterval and onConfirm carry over between
   * showings.
   */
  companion object {
    @JvmStatic
    val instance: WifiSettingsDialog = WifiSettingsDialog()
  }
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    Log.e(logTag, "oncreatedialog")
    val v = LayoutInflater.from(context).inflate(R.layout.dialog_wifi_attribs, null)
    val colorWhite = ContextCompat.getColor(context!!, R.color.colorWhite)
    val colorGray = ContextCompat.getColor(context!!, R.color.icons_color)
    val interval = v.findViewById<TextView>(R.id.interval)//扫描间隔
    val mergaAP = v.findViewById<Switch>(R.id.mergaAP)//合并相同名称wifi
    val openWifi = v.findViewById<Switch>(R.id.openWifi)//自动打开wifi
    val closeWifi = v.findViewById<Switch>(R.id.closeWifi)//程序结束关闭wifi
    val channel = v.findViewById<TextView>(R.id.channel)//可用频道
    val mark = v.findViewById<Switch>(R.id.wifiMark)//公共wifi标记
    val barColorAlpha = v.findViewById<Switch>(R.id.barColorAlpha)//柱形图透明度
    val detailedPass = v.findViewById<Switch>(R.id.detailedPassSwitch)
    val group = v.findViewById<Switch>(R.id.groupingSwitch)
    val country = v.findViewById<TextView>(R.id.country)
    val color = v.findViewById<TextView>(R.id.color)//颜色
    val closeButton = v.findViewById<TextView>(R.id.closeButton)
    val save = v.findViewById<TextView>(R.id.filter_use)
    // Each key read here is written back under the same name on save, so a value left alone in the
    // UI is stored as shown; autoOpenWifi and barColorAlpha default to on, the rest to off.
    scanInterval = PrefsUtils.getSharedInt(context, "interval", 1)
    mergaAP.isChecked = PrefsUtils.getSharedBoolean(context, "isMergeAP", false)
    openWifi.isChecked = PrefsUtils.getSharedBoolean(context, "autoOpenWifi", true)
    closeWifi.isChecked = PrefsUtils.getSharedBoolean(context, "autoCloseWifi", false)
    mark.isChecked = PrefsUtils.getSharedBoolean(context, "isCoverPublicWifi", false)
    barColorAlpha.isChecked = PrefsUtils.getSharedBoolean(context, "barColorAlpha", true)
    detailedPass.isChecked = PrefsUtils.getSharedBoolean(context, "detailedPass", false)
    group.isChecked = PrefsUtils.getSharedBoolean(context, "Grouping", false)
    interval.setOnClickListener {
      // Labels "1" to "5". The picker index is one less than the interval, so a stored 3
      // preselects index 2, and picking index 4 sets scanInterval to 5; the choice reaches
      // preferences only on save.
      val arr = Array(5) { (it + 1).toString() }
      RangeDialog(arr, scanInterval - 1, getString(R.string.Scanning_interval)).apply {
        this@WifiSettingsDialog.fragmentManager?.run {
          // isAdded keeps a dialog that is already showing from being shown a second time.
          if (!isAdded) {
            show(this@run, "RangeDialog")
          }
        }
      }.onSelected = {
        scanInterval = it + 1
        Log.e(logTag, scanInterval.toString())

      }
    }
    channel.setOnClickListener {
      Log.e(logTag, "WifiSettingsDialog.onCreateDialog")
      ChannelDialog.INSTANCE.apply {
        if (!isAdded) {
          this@WifiSettingsDialog.fragmentManager?.run { show(this, "chanell") }
        }
      }
    }
    // Null until a country is picked, so saving without picking one leaves the stored countryCode
    // unchanged.
    var countryCode: String? = null
    country.setOnClickListener {
      fragmentManager?.run {
        CountryDialog.instance.apply {
          if (!isAdded) {
            show(this@run, "country")
            // The callback is set only when the country dialog is shown from here, and it writes
            // into the local captured above.
            onCountrySelected = {
              countryCode = it
            }
          }
        }
      }
    }
    color.setOnClickListener {
      fragmentManager?.run {
        ColorDialog.INSTANCE.apply {
          if (!isAdded) {
            show(this@run, "colorDialog")
          }
        }
      }
    }
    // Reads each switch's current checked state rather than tracking changes, so every setting is
    // rewritten on each save.
    save.setOnClickListener {
      Log.e(
        logTag,
        "${mergaAP.isChecked}" +
            "  ${openWifi.isChecked} ${closeWifi.isChecked}" +
            " ${mark.isChecked} ${barColorAlpha.isChecked}" +
            "${detailedPass.isChecked}${group.isChecked}"
      )
      PrefsUtils.putSharedInt(context, "interval", scanInterval)
      PrefsUtils.putSharedBoolean(context, "isMergeAP", mergaAP.isChecked)
      PrefsUtils.putSharedBoolean(context, "autoOpenWifi", openWifi.isChecked)
      PrefsUtils.putSharedBoolean(context, "autoCloseWifi", closeWifi.isChecked)
      PrefsUtils.putSharedBoolean(context, "isCoverPublicWifi", mark.isChecked)
      PrefsUtils.putSharedBoolean(context, "barColorAlpha", barColorAlpha.isChecked)
      PrefsUtils.putSharedBoolean(context, "detailedPass", detailedPass.isChecked)
      PrefsUtils.putSharedBoolean(context, "Grouping", group.isChecked)
      countryCode?.run {
        PrefsUtils.putSharedString(context, "countryCode", this)
      }
      // Runs after all writes, so a listener that re-reads preferences sees the new values.
      onConfirm()
      dismiss()
    }
    closeButton.setOnClickListener {
      dismiss()
    }
    // Two-line labels with the title in white and the hint line in gray.
    mark.text = SpanUtils().appendLine(getString(R.string.wifiMark)).setForegroundColor(colorWhite)
      .append(getString(R.string.publicWifi)).setForegroundColor(colorGray)
      .create()
    detailedPass.text =
      SpanUtils().appendLine(getString(R.string.detailedPass)).setForegroundColor(colorWhite)
        .append(getString(R.string.detailedPassExample)).setForegroundColor(colorGray).create()
    group.text =
      SpanUtils().appendLine(getString(R.string.grouping)).setForegroundColor(colorWhite)
        .append(getString(R.string.groupingExample)).setForegroundColor(colorGray).create()

    // The builder adds no buttons; the save and close views in the layout handle dismissal.
    return AlertDialog.Builder(context).setView(v).create()
  }

  override fun clearViewCache() {

  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
