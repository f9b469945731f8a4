package com.mireren.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The seek bar that app.seekbar.BubbleSeekBarHolder holds; its attributes are
 * StyleableIds.bubbleSeekBarAttrs. Nothing in the app draws or reads it, so it is a plain view.
 */
class KBubbleSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs)
