/*
 * Holds attribute id arrays shaped like Android styleable arrays. When one is passed to
 * obtainStyledAttributes, each attribute comes back at its position in the array.
 */
package app.headview;

import com.mireren.wifianalyzer.R;

public final class StyleableIds {
    public static final int[] fullIpInputLayoutAttrs = {R.attr.smallType};
    public static final int[] ipInputEditTextAttrs = {R.attr.maxValue};

    /**
     * Order matters. enabled is index 0 and the bsb attributes follow in alphabetical order, e.g.
     * bsb_max is index 11, so inserting or reordering an entry shifts every later index.
     */
    public static final int[] bubbleSeekBarAttrs = {android.R.attr.enabled, R.attr.bsb_always_show_bubble, R.attr.bsb_always_show_bubble_delay,
            R.attr.bsb_anim_duration, R.attr.bsb_auto_adjust_section_mark, R.attr.bsb_bubble_color, R.attr.bsb_bubble_radius,
            R.attr.bsb_bubble_text_color, R.attr.bsb_bubble_text_size, R.attr.bsb_hide_bubble, R.attr.bsb_is_float_type,
            R.attr.bsb_max, R.attr.bsb_min, R.attr.bsb_progress, R.attr.bsb_rtl,
            R.attr.bsb_second_track_color, R.attr.bsb_second_track_size, R.attr.bsb_section_count, R.attr.bsb_section_text_color,
            R.attr.bsb_section_text_interval, R.attr.bsb_section_text_position, R.attr.bsb_section_text_size, R.attr.bsb_seek_by_section,
            R.attr.bsb_seek_step_section, R.attr.bsb_show_progress_in_float, R.attr.bsb_show_progress_in_percent, R.attr.bsb_show_section_mark,
            R.attr.bsb_show_section_text, R.attr.bsb_show_thumb_text, R.attr.bsb_thumb_color, R.attr.bsb_thumb_radius,
            R.attr.bsb_thumb_radius_on_dragging, R.attr.bsb_thumb_text_color, R.attr.bsb_thumb_text_size, R.attr.bsb_touch_to_seek,
            R.attr.bsb_track_color, R.attr.bsb_track_size};
}
