package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.e1_2;

import selveno.waifinder.R;

/**
 * Holds the body text of one received message row.
 */
public final class ReceivedMessageViewHolder extends e1_2 {
    public final TextView body;

    public ReceivedMessageViewHolder(View view) {
        super(view);

        this.body = (TextView) view.findViewById(R.id.text_message_body);
    }
}
