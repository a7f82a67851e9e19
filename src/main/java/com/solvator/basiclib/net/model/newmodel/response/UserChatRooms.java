/*
 * Fixes Response's type parameter to a list of ChatRoom and adds no members.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.basemodel.Response;
import java.util.List;

public class UserChatRooms extends Response<List<ChatRoom>> {
}
