/*
 * Mutable conversation record with metadata and an optional chat message list that stays null
 * until assigned.
 */
package com.tordara.lib_room.entity

class ConversationBean {
    var id = 0L
    var conversationId: Long = 0L
    var conversationTitle: String = ""
    var time: Long = 0L
    var conversationModel: String = ""

    var chatList: ArrayList<ChatBean>? = null
}
