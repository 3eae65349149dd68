/*
 * Wraps Android's three View.MeasureSpec mode constants in an enum and maps a packed measure spec
 * back to its matching constant.
 */
package com.SolteTor.ImageEditor.VideoEditor.joinandcut.rangebar;

import android.view.View;

public enum MeasureSpecMode {
    AT_MOST(View.MeasureSpec.AT_MOST),
    EXACTLY(View.MeasureSpec.EXACTLY),
    UNSPECIFIED(View.MeasureSpec.UNSPECIFIED);

    private final int mModeValue;

    MeasureSpecMode(int modeValue) {
        this.mModeValue = modeValue;
    }

    public int getModeValue() {
        return mModeValue;
    }

    /**
     * Extracts the mode bits with View.MeasureSpec.getMode and scans the constants in order; the
     * result stays null if no constant has that value.
     */
    public static MeasureSpecMode getMode(int measureSpec) {
        int modeValue = View.MeasureSpec.getMode(measureSpec);
        MeasureSpecMode result = null;
        for (MeasureSpecMode m : MeasureSpecMode.values()) {
            if (m.getModeValue() == modeValue) {
                result = m;
                break;
            }
        }
        return result;
    }
}
