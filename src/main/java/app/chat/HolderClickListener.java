/*
 * Click handler for a chat row that reads the holder's current adapter position from the owning
 * ChatAdapter and returns early when that position is negative.
 */
package app.chat;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {

    public final ChatAdapter.ChatViewHolder holder;

    public final ChatAdapter adapter;

    public HolderClickListener(ChatAdapter.ChatViewHolder holder, ChatAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int adapterPosition = holder.getAdapterPosition();
        // A negative position means the holder is not bound to any item in the list.
        if (adapterPosition < 0) {
            return;
        }
        adapter.chatList.size();
    }
}
