// Stand-in for the NiceSpinner library (org.angmarch.views.NiceSpinner): a text view that shows the
// selected entry of a list and, when tapped, offers the list in a popup to pick another entry.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NiceSpinner extends AppCompatTextView {
    private final List<Object> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;
    private OnSpinnerItemSelectedListener mOnSpinnerItemSelectedListener;

    public interface OnSpinnerItemSelectedListener {
        void onItemSelected(NiceSpinner parent, View view, int position, long id);
    }

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> showDropDown());
        // app:entries, a string array the layout gives
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("entries".equals(attrs.getAttributeName(i)) && attrs.getAttributeResourceValue(i, 0) != 0) {
                attachDataSource(Arrays.asList(context.getResources().getTextArray(attrs.getAttributeResourceValue(i, 0))));
            }
        }
    }

    /** Shows these entries (by their toString) and selects the first. */
    public <T> void attachDataSource(List<T> list) {
        mItems.clear();
        if (list != null) mItems.addAll(list);
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        mSelectedIndex = position;
        // An index out of range here just blanks the text and is still kept as the selection,
        // whereas the library's setSelectedIndex throws IllegalArgumentException for such an
        // index.
        setTextInternal(mItems.isEmpty() || position < 0 || position >= mItems.size() ? "" : mItems.get(position));
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /** The selected entry, null when there is none. */
    public Object getSelectedItem() {
        return mSelectedIndex >= 0 && mSelectedIndex < mItems.size() ? mItems.get(mSelectedIndex) : null;
    }

    /** Sets the shown text only; the selection stays. */
    public void setTextInternal(Object item) {
        setText(item == null ? "" : String.valueOf(item));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        mOnSpinnerItemSelectedListener = listener;
    }

    private void showDropDown() {
        if (mItems.isEmpty() || !isEnabled()) return;
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        // The popup lists every entry, including the selected one, unlike the library, whose
        // dropdown leaves out the entry already shown.
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            setSelectedIndex(position);
            if (mOnSpinnerItemSelectedListener != null) mOnSpinnerItemSelectedListener.onItemSelected(this, view, position, id);
            if (mOnItemSelectedListener != null) mOnItemSelectedListener.onItemSelected(parent, view, position, id);
        });
        popup.show();
    }
}
