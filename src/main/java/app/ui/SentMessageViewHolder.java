package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.e1_2;

import selveno.waifinder.R;

/**
 * Holds the body text of one sent message row.
 */
public final class SentMessageViewHolder extends e1_2 {
    public final TextView body;

    public SentMessageViewHolder(View view) {
        super(view);

        this.body = (TextView) view.findViewById(R.id.text_message_body);
    }
}
