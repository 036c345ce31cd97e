/*
 * Keeps the body text view of a received-message row so MessageAdapter can set its text on each
 * bind.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import selveno.waifinder.R;

public final class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView body;

    public ReceivedMessageViewHolder(View view) {
        super(view);

        this.body = view.findViewById(R.id.text_message_body);
    }
}
