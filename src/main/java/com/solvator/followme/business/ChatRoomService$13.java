package com.solvator.followme.business;

/**
 * No-op handler for updateMyAttentionChatRoom. Both callbacks ignore their input.
 */
class ChatRoomService$13 implements ResponseHandler {

    final ChatRoomService service;

    ChatRoomService$13(ChatRoomService chatRoomService) {
        service = chatRoomService;
    }

    @Override
    public final void onSuccess(Object obj) {}

    @Override
    public final void onError(String s) {}
}
