/*
 * Finds the binding class for one of this module's layouts in two steps. INTERNAL_LAYOUT_ID_LOOKUP
 * turns an R.layout id into a constant from 1 to 24, and a switch on that constant builds the
 * binding after checking that the root view's tag names the same layout. getLayoutId goes the
 * other way, from tag string to layout id, through a HashMap in a lazily loaded holder, and
 * convertBrIdToString names BR ids through a second holder. collectDependencies returns the
 * mappers of three other modules, which cover layouts this one does not own.
 */
package com.solvator.componentchat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.databinding.ActivityAddGroupMemberBindingImpl;
import com.solvator.componentchat.databinding.ActivityApplyGroupInfoBindingImpl;
import com.solvator.componentchat.databinding.ActivityEditeGroupInfoBindingImpl;
import com.solvator.componentchat.databinding.ActivityFindTeamBindingImpl;
import com.solvator.componentchat.databinding.ActivityGroupAnnoucementBindingImpl;
import com.solvator.componentchat.databinding.ActivityGroupInfoDetailBindingImpl;
import com.solvator.componentchat.databinding.ActivityGroupMemberListBindingImpl;
import com.solvator.componentchat.databinding.ActivityGroupQrCodeBindingImpl;
import com.solvator.componentchat.databinding.ActivityGroupQrCodeShareBindingImpl;
import com.solvator.componentchat.databinding.ActivityMessageSettingBindingImpl;
import com.solvator.componentchat.databinding.ChatFollowmeActivityContactMoreBindingImpl;
import com.solvator.componentchat.databinding.ChatFollowmeActivityConversationInfoBindingImpl;
import com.solvator.componentchat.databinding.ChatFollowmeActivityGroupNotificationBindingImpl;
import com.solvator.componentchat.databinding.ChatFollowmeActivityNewConversationBindingImpl;
import com.solvator.componentchat.databinding.ChatFollowmeActivitySearchAllBindingImpl;
import com.solvator.componentchat.databinding.ChatFollowmeDialogChatContactBindingImpl;
import com.solvator.componentchat.databinding.ChatFollowmeFragmentNewConversationBindingImpl;
import com.solvator.componentchat.databinding.ChatFollowmeFragmentNewConversationSearchBindingImpl;
import com.solvator.componentchat.databinding.ChatFollowmeViewConversationInputBindingImpl;
import com.solvator.componentchat.databinding.ChatFragmentMessageMainBindingImpl;
import com.solvator.componentchat.databinding.ConversationActivityBindingImpl;
import com.solvator.componentchat.databinding.ConversationFragmentBindingImpl;
import com.solvator.componentchat.databinding.FragmentMessageListBindingImpl;
import com.solvator.componentchat.databinding.LayoutBlockedDeleteConfirmBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes and lists the mappers of the modules it
 * depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of this module's layouts". The constants must stay distinct and positive.
   */
  private static final int LAYOUT_ACTIVITYADDGROUPMEMBER = 1;

  private static final int LAYOUT_ACTIVITYAPPLYGROUPINFO = 2;

  private static final int LAYOUT_ACTIVITYEDITEGROUPINFO = 3;

  private static final int LAYOUT_ACTIVITYFINDTEAM = 4;

  private static final int LAYOUT_ACTIVITYGROUPANNOUCEMENT = 5;

  private static final int LAYOUT_ACTIVITYGROUPINFODETAIL = 6;

  private static final int LAYOUT_ACTIVITYGROUPMEMBERLIST = 7;

  private static final int LAYOUT_ACTIVITYGROUPQRCODE = 8;

  private static final int LAYOUT_ACTIVITYGROUPQRCODESHARE = 9;

  private static final int LAYOUT_ACTIVITYMESSAGESETTING = 10;

  private static final int LAYOUT_CHATFOLLOWMEACTIVITYCONTACTMORE = 11;

  private static final int LAYOUT_CHATFOLLOWMEACTIVITYCONVERSATIONINFO = 12;

  private static final int LAYOUT_CHATFOLLOWMEACTIVITYGROUPNOTIFICATION = 13;

  private static final int LAYOUT_CHATFOLLOWMEACTIVITYNEWCONVERSATION = 14;

  private static final int LAYOUT_CHATFOLLOWMEACTIVITYSEARCHALL = 15;

  private static final int LAYOUT_CHATFOLLOWMEDIALOGCHATCONTACT = 16;

  private static final int LAYOUT_CHATFOLLOWMEFRAGMENTNEWCONVERSATION = 17;

  private static final int LAYOUT_CHATFOLLOWMEFRAGMENTNEWCONVERSATIONSEARCH = 18;

  private static final int LAYOUT_CHATFOLLOWMEVIEWCONVERSATIONINPUT = 19;

  private static final int LAYOUT_CHATFRAGMENTMESSAGEMAIN = 20;

  private static final int LAYOUT_CONVERSATIONACTIVITY = 21;

  private static final int LAYOUT_CONVERSATIONFRAGMENT = 22;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 23;

  /**
   * This is the last of the 24 constants; each one from 1 to 24 has a put in the static block
   * below and a case in the switch in getDataBinder.
   */
  private static final int LAYOUT_LAYOUTBLOCKEDDELETECONFIRM = 24;

  /**
   * Capacity 24 matches the 24 puts below, one per layout. The map is filled once when the class
   * initializes and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Adding a layout here takes four matching edits: a new constant, a put in this block, a case
    // in the switch, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_add_group_member, LAYOUT_ACTIVITYADDGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_apply_group_info, LAYOUT_ACTIVITYAPPLYGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_edite_group_info, LAYOUT_ACTIVITYEDITEGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_find_team, LAYOUT_ACTIVITYFINDTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_group_annoucement, LAYOUT_ACTIVITYGROUPANNOUCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_group_info_detail, LAYOUT_ACTIVITYGROUPINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_group_member_list, LAYOUT_ACTIVITYGROUPMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_group_qr_code, LAYOUT_ACTIVITYGROUPQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_group_qr_code_share, LAYOUT_ACTIVITYGROUPQRCODESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_message_setting, LAYOUT_ACTIVITYMESSAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_followme_activity_contact_more, LAYOUT_CHATFOLLOWMEACTIVITYCONTACTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_followme_activity_conversation_info, LAYOUT_CHATFOLLOWMEACTIVITYCONVERSATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_followme_activity_group_notification, LAYOUT_CHATFOLLOWMEACTIVITYGROUPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_followme_activity_new_conversation, LAYOUT_CHATFOLLOWMEACTIVITYNEWCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_followme_activity_search_all, LAYOUT_CHATFOLLOWMEACTIVITYSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_followme_dialog_chat_contact, LAYOUT_CHATFOLLOWMEDIALOGCHATCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_followme_fragment_new_conversation, LAYOUT_CHATFOLLOWMEFRAGMENTNEWCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_followme_fragment_new_conversation_search, LAYOUT_CHATFOLLOWMEFRAGMENTNEWCONVERSATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_followme_view_conversation_input, LAYOUT_CHATFOLLOWMEVIEWCONVERSATIONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_fragment_message_main, LAYOUT_CHATFRAGMENTMESSAGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.conversation_activity, LAYOUT_CONVERSATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.conversation_fragment, LAYOUT_CONVERSATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.layout_blocked_delete_confirm, LAYOUT_LAYOUTBLOCKEDDELETECONFIRM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout from another module the lookup yields 0, the positive check fails, and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and compared with the expected layout tag. Calling setTag
      // on that root before binding replaces the tag and makes the comparison fail.
      final Object tag = view.getTag();
      if(tag == null) {
        // In this overload, a known layout whose root has no tag throws instead of returning null,
        // so a null result here always means an unknown layout id.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: it returns a new binding when the tag equals
      // "layout/<name>_0", and otherwise throws IllegalArgumentException quoting the tag it
      // received.
      switch(localizedLayoutId) {
        // Example: a view inflated from activity_add_group_member maps to 1, and with the tag
        // "layout/activity_add_group_member_0" it yields an ActivityAddGroupMemberBindingImpl
        // built on that view.
        case  LAYOUT_ACTIVITYADDGROUPMEMBER: {
          if ("layout/activity_add_group_member_0".equals(tag)) {
            return new ActivityAddGroupMemberBindingImpl(component, view);
          }
          // The message carries the received tag, which helps trace a root whose tag came from
          // another layout or from a setTag call.
          throw new IllegalArgumentException("The tag for activity_add_group_member is invalid. Received: " + tag);
        }
        // Constant 2; the cases through 24 repeat the same pattern, each with its own tag string
        // and binding class.
        case  LAYOUT_ACTIVITYAPPLYGROUPINFO: {
          if ("layout/activity_apply_group_info_0".equals(tag)) {
            return new ActivityApplyGroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_group_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITEGROUPINFO: {
          if ("layout/activity_edite_group_info_0".equals(tag)) {
            return new ActivityEditeGroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edite_group_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDTEAM: {
          if ("layout/activity_find_team_0".equals(tag)) {
            return new ActivityFindTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPANNOUCEMENT: {
          if ("layout/activity_group_annoucement_0".equals(tag)) {
            return new ActivityGroupAnnoucementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_annoucement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPINFODETAIL: {
          if ("layout/activity_group_info_detail_0".equals(tag)) {
            return new ActivityGroupInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMEMBERLIST: {
          if ("layout/activity_group_member_list_0".equals(tag)) {
            return new ActivityGroupMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_member_list is invalid. Received: " + tag);
        }
        // The comparison is exact, so the tag of activity_group_qr_code_share does not match this
        // case even though it starts with the same text.
        case  LAYOUT_ACTIVITYGROUPQRCODE: {
          if ("layout/activity_group_qr_code_0".equals(tag)) {
            return new ActivityGroupQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_qr_code is invalid. Received: " + tag);
        }
        // This is the separate share layout, constant 9, with its own tag and binding class.
        case  LAYOUT_ACTIVITYGROUPQRCODESHARE: {
          if ("layout/activity_group_qr_code_share_0".equals(tag)) {
            return new ActivityGroupQrCodeShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_qr_code_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGESETTING: {
          if ("layout/activity_message_setting_0".equals(tag)) {
            return new ActivityMessageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
        }
        // The chat_followme layouts, constants 11 to 19, follow the same rule; only the tag string
        // and the binding class differ.
        case  LAYOUT_CHATFOLLOWMEACTIVITYCONTACTMORE: {
          if ("layout/chat_followme_activity_contact_more_0".equals(tag)) {
            return new ChatFollowmeActivityContactMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_followme_activity_contact_more is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFOLLOWMEACTIVITYCONVERSATIONINFO: {
          if ("layout/chat_followme_activity_conversation_info_0".equals(tag)) {
            return new ChatFollowmeActivityConversationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_followme_activity_conversation_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFOLLOWMEACTIVITYGROUPNOTIFICATION: {
          if ("layout/chat_followme_activity_group_notification_0".equals(tag)) {
            return new ChatFollowmeActivityGroupNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_followme_activity_group_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFOLLOWMEACTIVITYNEWCONVERSATION: {
          if ("layout/chat_followme_activity_new_conversation_0".equals(tag)) {
            return new ChatFollowmeActivityNewConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_followme_activity_new_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFOLLOWMEACTIVITYSEARCHALL: {
          if ("layout/chat_followme_activity_search_all_0".equals(tag)) {
            return new ChatFollowmeActivitySearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_followme_activity_search_all is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFOLLOWMEDIALOGCHATCONTACT: {
          if ("layout/chat_followme_dialog_chat_contact_0".equals(tag)) {
            return new ChatFollowmeDialogChatContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_followme_dialog_chat_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFOLLOWMEFRAGMENTNEWCONVERSATION: {
          if ("layout/chat_followme_fragment_new_conversation_0".equals(tag)) {
            return new ChatFollowmeFragmentNewConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_followme_fragment_new_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFOLLOWMEFRAGMENTNEWCONVERSATIONSEARCH: {
          if ("layout/chat_followme_fragment_new_conversation_search_0".equals(tag)) {
            return new ChatFollowmeFragmentNewConversationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_followme_fragment_new_conversation_search is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFOLLOWMEVIEWCONVERSATIONINPUT: {
          if ("layout/chat_followme_view_conversation_input_0".equals(tag)) {
            return new ChatFollowmeViewConversationInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_followme_view_conversation_input is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFRAGMENTMESSAGEMAIN: {
          if ("layout/chat_fragment_message_main_0".equals(tag)) {
            return new ChatFragmentMessageMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_fragment_message_main is invalid. Received: " + tag);
        }
        // The activity and fragment conversation layouts have distinct tags, so a root carrying
        // the fragment's tag throws here rather than being bound as the activity.
        case  LAYOUT_CONVERSATIONACTIVITY: {
          if ("layout/conversation_activity_0".equals(tag)) {
            return new ConversationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONFRAGMENT: {
          if ("layout/conversation_fragment_0".equals(tag)) {
            return new ConversationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGELIST: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new FragmentMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        // This is the last case, constant 24. The lookup only yields 0 or 1 to 24, so the switch
        // has no default; a positive constant always either returns a binding or throws.
        case  LAYOUT_LAYOUTBLOCKEDDELETECONFIRM: {
          if ("layout/layout_blocked_delete_confirm_0".equals(tag)) {
            return new LayoutBlockedDeleteConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_blocked_delete_confirm is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this module does not own; null means this mapper has no binding
    // for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup and runs its static block, and later calls only
    // read the map. For example, "layout/conversation_fragment_0" returns
    // R.layout.conversation_fragment.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0 instead of failing on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below; each call builds new mapper instances in
    // this fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvator.basiclib.DataBinderMapperImpl());
    // Callers get a fresh list on every call; nothing is cached between calls.
    return result;
  }

  /**
   * Holder for BR id names. As a nested static class, it is initialized only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", the only name this module registers.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 24 gives a 32-slot table with a resize threshold of 24, so the 24 puts below fit
     * without resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key is the exact tag string the matching case in getDataBinder checks, mapped to the
      // same R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP. A key that drifts from its case breaks
      // one of the two lookup directions.
      sKeys.put("layout/activity_add_group_member_0", com.solvator.componentchat.R.layout.activity_add_group_member);
      sKeys.put("layout/activity_apply_group_info_0", com.solvator.componentchat.R.layout.activity_apply_group_info);
      sKeys.put("layout/activity_edite_group_info_0", com.solvator.componentchat.R.layout.activity_edite_group_info);
      sKeys.put("layout/activity_find_team_0", com.solvator.componentchat.R.layout.activity_find_team);
      sKeys.put("layout/activity_group_annoucement_0", com.solvator.componentchat.R.layout.activity_group_annoucement);
      sKeys.put("layout/activity_group_info_detail_0", com.solvator.componentchat.R.layout.activity_group_info_detail);
      sKeys.put("layout/activity_group_member_list_0", com.solvator.componentchat.R.layout.activity_group_member_list);
      sKeys.put("layout/activity_group_qr_code_0", com.solvator.componentchat.R.layout.activity_group_qr_code);
      sKeys.put("layout/activity_group_qr_code_share_0", com.solvator.componentchat.R.layout.activity_group_qr_code_share);
      sKeys.put("layout/activity_message_setting_0", com.solvator.componentchat.R.layout.activity_message_setting);
      sKeys.put("layout/chat_followme_activity_contact_more_0", com.solvator.componentchat.R.layout.chat_followme_activity_contact_more);
      sKeys.put("layout/chat_followme_activity_conversation_info_0", com.solvator.componentchat.R.layout.chat_followme_activity_conversation_info);
      sKeys.put("layout/chat_followme_activity_group_notification_0", com.solvator.componentchat.R.layout.chat_followme_activity_group_notification);
      sKeys.put("layout/chat_followme_activity_new_conversation_0", com.solvator.componentchat.R.layout.chat_followme_activity_new_conversation);
      sKeys.put("layout/chat_followme_activity_search_all_0", com.solvator.componentchat.R.layout.chat_followme_activity_search_all);
      sKeys.put("layout/chat_followme_dialog_chat_contact_0", com.solvator.componentchat.R.layout.chat_followme_dialog_chat_contact);
      sKeys.put("layout/chat_followme_fragment_new_conversation_0", com.solvator.componentchat.R.layout.chat_followme_fragment_new_conversation);
      sKeys.put("layout/chat_followme_fragment_new_conversation_search_0", com.solvator.componentchat.R.layout.chat_followme_fragment_new_conversation_search);
      sKeys.put("layout/chat_followme_view_conversation_input_0", com.solvator.componentchat.R.layout.chat_followme_view_conversation_input);
      sKeys.put("layout/chat_fragment_message_main_0", com.solvator.componentchat.R.layout.chat_fragment_message_main);
      sKeys.put("layout/conversation_activity_0", com.solvator.componentchat.R.layout.conversation_activity);
      sKeys.put("layout/conversation_fragment_0", com.solvator.componentchat.R.layout.conversation_fragment);
      sKeys.put("layout/fragment_message_list_0", com.solvator.componentchat.R.layout.fragment_message_list);
      // This is the last of the 24 entries, matching constant 24 and the last case of the switch.
      sKeys.put("layout/layout_blocked_delete_confirm_0", com.solvator.componentchat.R.layout.layout_blocked_delete_confirm);
    }
  }
}
