/*
 * Stand-in for ceryle's SegmentedButtonGroup (the library is not served): a row whose child views
 * are its buttons; tapping one selects it, and position is the index of the selected child.
 */
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    private static final int SELECTED_BACKGROUND = 0x333F51B5;

    private int position;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setClickable(true);
        child.setOnClickListener(v -> setPosition(indexOfChild(v)));
        showSelection();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        showSelection();
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            child.setBackgroundColor(i == position ? SELECTED_BACKGROUND : 0);
        }
    }
}
