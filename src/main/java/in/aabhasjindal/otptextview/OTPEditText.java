/*
 * An EditText for digits whose own text is drawn transparent and whose caret and selection are
 * always held at the end of the text, so input can only be added or removed at the end. Each
 * constructor ends in the same init setup.
 */
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OTPEditText extends AppCompatEditText {
    public OTPEditText(Context context) {
        super(context);
        init(context);
    }

    public OTPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OTPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setCursorVisible(false);
        setTextColor(context.getResources().getColor(R.color.transparent));
        setBackgroundDrawable(null);
        // Opens the numeric keyboard.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSelectAllOnFocus(false);
        setTextIsSelectable(false);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null) {
            // A selection anywhere but the end is moved to the end. For example, tapping at index
            // 0 of "12" calls setSelection(2, 2), which calls this method again with (2, 2); that
            // call passes the check and reaches super. The early return keeps the misplaced
            // selection from going to super.
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
                return;
            }
        }

        super.onSelectionChanged(selStart, selEnd);
    }

}
