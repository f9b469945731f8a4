/*
 * Holds nothing: the constructor accepts a KBubbleSeekBar but neither keeps nor uses it.
 */
package app.seekbar;

import com.mireren.views.KBubbleSeekBar;

public class BubbleSeekBarHolder {
    public BubbleSeekBarHolder(KBubbleSeekBar seekBar) {
    }
}
