package com.solvator.followme.business;

/**
 * No-op handler for updateChatRoomState. Both callbacks ignore their input.
 */
class ChatRoomService$17 implements ResponseHandler {
    final ChatRoomService service;
    ChatRoomService$17(ChatRoomService chatRoomService) {
        service = chatRoomService;
    }

    @Override
    public final void onSuccess(Object obj) {}

    @Override
    public final void onError(String s) {}
}
