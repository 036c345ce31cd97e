package selveno.waifinder.materialsearchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * A search field: the keyboard's search action hands the typed text to its listener.
 */
public class MaterialSearchBar extends EditText {
    /** Told when a search is asked for. */
    public interface OnSearchActionListener {
        void onSearchConfirmed(CharSequence text);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Single-line mode stops Enter from inserting a newline, so the keyboard offers the search
        // action.
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        // Every editor action counts as a search and is consumed, whatever actionId or event it
        // carries.
        setOnEditorActionListener((view, actionId, event) -> {
            listener.onSearchConfirmed(getText());
            return true;
        });
    }
}
