/*
 * Opens HistoryChatActivity for the conversation behind a clicked row. The holder's current
 * position is checked against the owner adapter's list before the item is read. That item's
 * conversation id is passed to the activity as a long extra.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smart.tools.ai.assistant.helper.act.HistoryChatActivity;

public final class ConversationClickListener implements View.OnClickListener {

    public final ConversationAdapter.ConversationViewHolder holder;

    public final ConversationAdapter owner;

    public ConversationClickListener(ConversationAdapter.ConversationViewHolder holder, ConversationAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int adapterPosition = holder.getAdapterPosition();
        // A negative position means the holder is not bound to an item. The upper bound covers a
        // list that has shrunk since the row was bound.
        if (adapterPosition < 0 || adapterPosition >= owner.conversations.size()) {
            return;
        }
        Context context = owner.context;
        Intent intent = new Intent(context, HistoryChatActivity.class);
        // The id travels as a long under this key string.
        intent.putExtra("extra_conversation_id", owner.conversations.get(adapterPosition).getConversationId());
        context.startActivity(intent);
    }
}
