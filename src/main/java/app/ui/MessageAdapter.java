/*
 * Shows chat messages in a RecyclerView, choosing a sent or received bubble for each message from
 * its type field. getItemViewType supplies the type and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then casts to the holder that type produced and sets the text.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.ChatMessage;
import selveno.waifinder.R;

public final class MessageAdapter extends RecyclerView.Adapter {
    public final ArrayList<ChatMessage> messages;

    public MessageAdapter(ArrayList<ChatMessage> messages) {
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Only type 1 gets the sent layout; type 0 and every other value get the received layout.
        if (viewType == 1) {
            return new SentMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_message_sent,
                    parent,
                    false
            ));
        }

        return new ReceivedMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_message_received,
                parent,
                false
        ));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMessage chatMessage = messages.get(position);

        switch (holder.getItemViewType()) {
            case 0: {
                // A null message, or one with null text, shows "..." instead.
                String body = chatMessage != null && chatMessage.text != null ? chatMessage.text : "...";
                ((ReceivedMessageViewHolder) holder).body.setText(body);

                break;
            }
            case 1: {
                String body = chatMessage != null && chatMessage.text != null ? chatMessage.text : "...";
                ((SentMessageViewHolder) holder).body.setText(body);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry counts as type 0, so it is drawn as a received message.
        return messages.get(position) != null ? messages.get(position).type : 0;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
