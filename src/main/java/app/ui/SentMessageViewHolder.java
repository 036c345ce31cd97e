/*
 * Keeps the body text view of a sent-message row, found by the same id in the sent layout.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import selveno.waifinder.R;

public final class SentMessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView body;

    public SentMessageViewHolder(View view) {
        super(view);

        this.body = view.findViewById(R.id.text_message_body);
    }
}
